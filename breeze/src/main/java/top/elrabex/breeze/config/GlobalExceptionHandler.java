/*
 * Turns exceptions escaping REST controllers into failed RestResult responses, logging each with
 * its stack trace; only IllegalArgumentException passes its own message to the client.
 */
package top.elrabex.breeze.config;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import top.elrabex.breeze.common.RestResult;
import top.elrabex.breeze.exception.ApiException;

@RestControllerAdvice
@ConditionalOnMissingBean(GlobalExceptionHandler.class)
public class GlobalExceptionHandler {

    private final static Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    @ExceptionHandler(value = {ApiException.class})
    public RestResult<String> apiException(ApiException ex) {
        log.info("Api异常: ", ex);
        // The client sees only the generic busy text.
        return RestResult.fail("系统繁忙!");
    }

    @ExceptionHandler(value = {IllegalArgumentException.class})
    public RestResult<String> handlerExceptions(IllegalArgumentException ex) {
        log.info("断言异常: ", ex);
        return RestResult.fail(ex.getMessage());
    }

    /**
     * Spring picks the closest matching type, so this catches only exceptions the handlers above
     * miss.
     */
    @ExceptionHandler(value = {Exception.class})
    public RestResult<String> handleAllExceptions(Exception ex) {
        log.info("全局异常: ", ex);
        return RestResult.fail("系统繁忙!");
    }
}
