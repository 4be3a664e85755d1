/*
 * Lets an enum be looked up by its code through a shared cache keyed by enum class. Each class
 * maps the toString() of every constant's code to that constant. The map for a class is filled
 * either eagerly by initMap or lazily on its first fromCode call. An unknown code, or a class with
 * no enum constants, raises IllegalArgumentException.
 */
package top.elrabex.breeze.enums;

import cn.hutool.core.map.MapUtil;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * 带 code 的枚举，可按 code 查找枚举常量
 */
@FunctionalInterface
public interface CodeEnum extends Serializable {

    static <T extends CodeEnum> void initMap(Class<T> enumClass) {
        CLASS_TO_ENUM_MAP.put(enumClass, getEnumMap(enumClass));
    }

    /**
     * Lookup is by string, so an Integer code 3 must be passed as "3" to match the stored key.
     */
    static <T extends CodeEnum> T fromCode(Class<T> enumClass, String code) {
        Map<String, CodeEnum> codeMap = CLASS_TO_ENUM_MAP.get(enumClass);
        if (Objects.isNull(codeMap)) {
            codeMap = getEnumMap(enumClass);
            CLASS_TO_ENUM_MAP.put(enumClass, codeMap);
        }
        CodeEnum codeEnum = codeMap.get(code);
        if (Objects.isNull(codeEnum)) {
            throw new IllegalArgumentException("无效的状态: " + code);
        }
        return enumClass.cast(codeEnum);
    }

    /**
     * getEnumConstants returns null for a class that is not an enum, which is caught here. If two
     * constants share a code, the later one overwrites the earlier one in the map.
     */
    private static <T extends CodeEnum> Map<String, CodeEnum> getEnumMap(Class<T> enumClass) {
        T[] enumConstants = enumClass.getEnumConstants();
        if (Objects.isNull(enumConstants)) {
            throw new IllegalArgumentException("没有找到类的枚举常量: " + enumClass);
        }
        Map<String, CodeEnum> map = MapUtil.newConcurrentHashMap();
        for (T enumConstant : enumConstants) {
            map.put(enumConstant.getCode().toString(), enumConstant);
        }
        return map;
    }

    /**
     * 获取当前枚举的code
     * @return 当前枚举的Code
     */
    Serializable getCode();

    // 枚举类 -> (code 字符串 -> 枚举常量) 的缓存
    Map<Class<? extends CodeEnum>, Map<String, CodeEnum>> CLASS_TO_ENUM_MAP = MapUtil.newConcurrentHashMap();

}
