/**
 * Makes parameters and return values in this package non-null by default.
 */
@NonNullApi
package top.elrabex.breeze.factory;

import org.springframework.lang.NonNullApi;
