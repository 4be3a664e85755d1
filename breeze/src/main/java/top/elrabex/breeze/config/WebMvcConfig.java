/*
 * Adds a custom converter factory to Spring MVC's conversion setup, so values bound from web
 * requests can be converted through it.
 */
package top.elrabex.breeze.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.format.FormatterRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import top.elrabex.breeze.factory.CodeToEnumConverterFactory;

/**
 * The explicit bean name replaces the default name Spring would derive from the class name.
 */
@Configuration(value = "commonWebMvcConfig")
public class WebMvcConfig implements WebMvcConfigurer {

    @Override
    public void addFormatters(FormatterRegistry registry) {

        // One factory registration covers every target subtype it supports, instead of one
        // converter per target type.
        registry.addConverterFactory(new CodeToEnumConverterFactory());
    }
}
