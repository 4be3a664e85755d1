/*
 * Sample CodeEnum that has four seasons with integer codes, and caches its code map when the class
 * loads.
 */
package top.elrabex.breeze.enums;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * 示例枚举
 */
@Getter
@RequiredArgsConstructor
public enum ExampleEnum implements CodeEnum {

    SPRING(1, "春季"),
    SUMMER(2, "夏季"),
    AUTUMN(3, "秋季"),
    WINTER(4, "冬季");

    private final Integer code;

    private final String desc;

    static {
        CodeEnum.initMap(ExampleEnum.class);
    }

    /**
     * For example, fromCode(2) looks up "2" and returns SUMMER, while fromCode(5) throws
     * IllegalArgumentException.
     */
    public static ExampleEnum fromCode(Integer code) {
        return CodeEnum.fromCode(ExampleEnum.class, code.toString());
    }

}
