/*
 * Turns exceptions thrown from controllers into RestResult failure responses. Spring routes each
 * exception to the handler with the closest declared type, so Exception is only the fallback.
 * ApiException, BusinessException and the two argument/state exceptions pass their message through
 * to the client. Validation failures become a JSON map of field to message. Anything else is
 * logged with its stack trace and answered with a generic busy message.
 */
package top.elrabex.breeze.exception;

import cn.hutool.json.JSONUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import top.elrabex.breeze.common.RestResult;

@Slf4j
@RestControllerAdvice
@Component(value = "commonGlobalExceptionHandler")
public class GlobalExceptionHandler {

    @SuppressWarnings("rawtypes")
    @ExceptionHandler(value = ApiException.class)
    public RestResult<?> apiException(ApiException ex) {
        // When isPrintStacks is true, the whole exception object is logged rather than only its
        // message.
        log.error("捕获到 API 异常: {}", ex.isPrintStacks() ? ex : ex.getMessage());
        return RestResult.fail(ex.getMessage());
    }

    @SuppressWarnings("rawtypes")
    @ExceptionHandler(value = BusinessException.class)
    public RestResult<?> businessException(BusinessException ex) {
        // The two flags are checked independently, so both, either or neither log line may be
        // written.
        if (ex.printStacks()) {
            log.warn("捕获到 业务异常", ex);
        }

        if (ex.printLog()) {
            log.warn("捕获到 业务异常 异常: {}", ex.getMessage());
        }
        return RestResult.fail(ex.getMessage());
    }

    @SuppressWarnings("rawtypes")
    @ExceptionHandler(value = IllegalArgumentException.class)
    public RestResult<?> handlerExceptions(IllegalArgumentException ex) {
        // Assertion helpers that throw this type reach the client with their message unchanged.
        log.warn("断言异常: ", ex);
        return RestResult.fail(ex.getMessage());
    }

    @SuppressWarnings("rawtypes")
    @ExceptionHandler(value = IllegalStateException.class)
    public RestResult<?> handlerExceptions(IllegalStateException ex) {
        log.warn("断言异常: ", ex);
        return RestResult.fail(ex.getMessage());
    }

    @SuppressWarnings("rawtypes")
    @ExceptionHandler(value = BindException.class)
    public RestResult<?> handleValidationExceptions(BindException ex) {
        // Only field errors are collected; global (object-level) errors are not included in the
        // response.
        BindingResult bindingResult = ex.getBindingResult();
        List<FieldError> fieldErrors = bindingResult.getFieldErrors();

        Map<String, String> errors = new HashMap<>();
        for (FieldError error : fieldErrors) {
            // A field with several errors keeps only the last one put, e.g. two errors on "name"
            // leave one entry.
            errors.put(error.getField(), error.getDefaultMessage());
        }
        return RestResult.fail(JSONUtil.toJsonStr(errors));
    }

    @SuppressWarnings("rawtypes")
    @ExceptionHandler(value = Exception.class)
    public RestResult<?> handleAllExceptions(Exception ex) {
        // The real cause is kept in the log only; the client sees a fixed message.
        log.error("全局异常: ", ex);
        return RestResult.fail("系统繁忙!");
    }
}
