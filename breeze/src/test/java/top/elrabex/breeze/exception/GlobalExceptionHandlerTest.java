/*
 * Calls GlobalExceptionHandler's methods directly, with no Spring context, and checks that each
 * returns a code-500 failure carrying no data.
 */
package top.elrabex.breeze.exception;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

import top.elrabex.breeze.common.RestResult;

class GlobalExceptionHandlerTest {

    private final GlobalExceptionHandler handler = new GlobalExceptionHandler();

    @Test
    void exceptionsBecomeFailures() {
        assertFail(handler.apiException(new ApiException("接口超时", true)), "接口超时");
        assertFail(handler.handlerExceptions(new IllegalStateException("状态错误")), "状态错误");
        // BusinessException.of fills the {} placeholder with its argument, so the expected message
        // is 缺少 id.
        assertFail(handler.businessException(BusinessException.of("缺少 {}", "id")), "缺少 id");
        // The generic exception's own text is not passed through; the catch-all answers with the
        // fixed 系统繁忙! message.
        assertFail(handler.handleAllExceptions(new Exception("内部细节")), "系统繁忙!");
    }

    private static void assertFail(RestResult<?> result, String message) {
        assertThat(result.getCode()).isEqualTo(500);
        assertThat(result.getMessage()).isEqualTo(message);
        assertThat(result.getData()).isNull();
    }
}
