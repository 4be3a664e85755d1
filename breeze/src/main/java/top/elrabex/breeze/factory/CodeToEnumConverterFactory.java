/*
 * Gives Spring one String-to-enum converter per CodeEnum subtype, built on first request and
 * cached. Each converter delegates lookup to CodeEnum.fromCode.
 */
package top.elrabex.breeze.factory;

import cn.hutool.core.map.MapUtil;

import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.springframework.core.convert.converter.Converter;
import org.springframework.core.convert.converter.ConverterFactory;

import top.elrabex.breeze.enums.CodeEnum;

public class CodeToEnumConverterFactory implements ConverterFactory<String, CodeEnum> {

    private final Map<Class<?>, Converter<String, ?>> CONVERTERS = MapUtil.newConcurrentHashMap();

    @SuppressWarnings("unchecked")
    @Override
    public <T extends CodeEnum> Converter<String, T> getConverter(Class<T> targetType) {
        // computeIfAbsent on the concurrent map creates at most one converter per class, even
        // under concurrent calls. The cast holds because each key maps to the converter built for
        // that class.
        return (Converter<String, T>) CONVERTERS.computeIfAbsent(targetType, key -> new CodeEnumConverter<>(targetType));
    }

    @RequiredArgsConstructor
    public static class CodeEnumConverter<T extends CodeEnum> implements Converter<String, T> {

        private final Class<T> enumType;

        @Override
        public T convert(String source) {
            return CodeEnum.fromCode(enumType, source);
        }
    }
}
