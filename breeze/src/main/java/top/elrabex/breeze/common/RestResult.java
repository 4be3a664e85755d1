package top.elrabex.breeze.common;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 统一响应结果
 */
@Getter
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class RestResult<T> {

    private final Integer code;

    private final String message;

    private final T data;

    /**
     * 返回一个失败结果
     *
     * @param message 错误信息
     * @return 失败结果, code 为 500, 无数据
     */
    public static <T> RestResult<T> fail(String message) {
        return new RestResult<>(500, message, null);
    }
}
