/*
 * Unchecked exception for business errors, with a formatted message and two fluent flags,
 * printStacks and printLog, for whoever handles it.
 */
package top.elrabex.breeze.exception;

import cn.hutool.core.util.StrUtil;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * 业务异常
 */
@Getter
@Setter
@Accessors(fluent = true, chain = true)
public class BusinessException extends RuntimeException {

    /**
     * 是否打印异常堆栈
     */
    private boolean printStacks = false;

    /**
     * 是否打印异常信息
     */
    private boolean printLog = true;

    /**
     * 返回一个业务异常
     *
     * @param errorMsg 错误信息
     * @param params   错误信息中的占位参数
     * @return 业务异常
     */
    public static BusinessException of(final String errorMsg, final Object... params) {
        // StrUtil.format fills each {} in order, so of("user {} missing", 7) gives "user 7
        // missing".
        return new BusinessException(StrUtil.format(errorMsg, params));
    }

    /**
     * The fluent setters return this, so calls chain as in of(msg).printStacks(true).
     */
    public BusinessException(final String message) {
        super(message);
    }
}
