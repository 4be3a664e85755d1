/*
 * A runtime exception that carries its message plus a flag marking whether its stack trace should
 * be printed.
 */
package top.elrabex.breeze.exception;

import lombok.Getter;

/**
 * Api异常
 */
@Getter
public class ApiException extends RuntimeException {

    /**
     * 是否打印异常堆栈
     */
    private final boolean printStacks;

    public ApiException(final String message, final boolean printStacks) {
        super(message);
        this.printStacks = printStacks;
    }
}
