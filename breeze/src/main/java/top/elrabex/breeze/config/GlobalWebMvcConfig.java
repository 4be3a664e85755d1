/*
 * Registers, under the bean name commonGlobalWebMvcConfig, a converter factory with Spring MVC so
 * that request strings bind to CodeEnum types.
 */
package top.elrabex.breeze.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.format.FormatterRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import top.elrabex.breeze.factory.CodeToEnumConverterFactory;

@Configuration(value = "commonGlobalWebMvcConfig")
public class GlobalWebMvcConfig implements WebMvcConfigurer {

    @Override
    public void addFormatters(FormatterRegistry registry) {
        // Spring consults this factory for every CodeEnum subtype target, so one registration
        // covers every such enum.
        registry.addConverterFactory(new CodeToEnumConverterFactory());
    }
}
