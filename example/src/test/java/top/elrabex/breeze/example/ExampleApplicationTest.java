/*
 * Starts the example application on a random port and drives it over HTTP with TestRestTemplate.
 * It checks the startup report, season binding by code, failure bodies, mobile masking, date
 * round-tripping and field-keyed validation messages. Failures are read as maps and must carry
 * code 500 and the expected message.
 */
package top.elrabex.breeze.example;

import static org.assertj.core.api.Assertions.assertThat;

import cn.hutool.json.JSONUtil;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.test.web.server.LocalServerPort;

/**
 * Captures console output so that the startup report can be asserted.
 */
@ExtendWith(OutputCaptureExtension.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ExampleApplicationTest {

    @LocalServerPort
    private int port;

    @Autowired
    private TestRestTemplate rest;

    @Test
    void startUpReportEndsWithTheAddress(CapturedOutput output) {
        // The address line must end with the actual random port followed by a line break, so the
        // \R fails if anything trails the port.
        assertThat(output.getOut()).contains("======== 系统信息 ========")
                .containsPattern("服务访问地址: http://\\S+:" + port + "\\R");
    }

    @Test
    void seasonsBindByCode() {
        // Code 2 binds to SUMMER, which is written as its quoted name. Code 4 hits the winter
        // rule, and unknown code 9 ends in the catch-all message.
        assertThat(rest.getForObject("/seasons/2", String.class)).isEqualTo("\"SUMMER\"");
        assertFail("/seasons/4", "冬季暂停营业");
        assertFail("/seasons/9", "系统繁忙!");
    }

    @Test
    void memberIsMaskedAndRoundTrips() {
        // joinedAt is read and written in the yyyy-MM-dd HH:mm:ss form, and the season is accepted
        // and returned by name.
        Map<?, ?> member = post("""
                {"name": "张三", "mobile": "13812345678", "joinedAt": "2026-12-17 10:20:30", "season": "AUTUMN"}""");
        assertThat(member.get("mobile")).isEqualTo("138****5678");
        assertThat(member.get("joinedAt")).isEqualTo("2026-12-17 10:20:30");
        assertThat(member.get("season")).isEqualTo("AUTUMN");
        // An 11-digit number keeps its first three and last four digits, while the 5-digit 12345
        // comes back unchanged.
        assertThat(post("{\"name\": \"李四\", \"mobile\": \"12345\"}").get("mobile")).isEqualTo("12345");
    }

    @Test
    void blankNameIsReportedByField() {
        Map<?, ?> result = post("{\"name\": \" \"}");
        assertThat(result.get("code")).isEqualTo(500);
        // The message is itself a JSON object keyed by field name, so name must be its only key.
        assertThat(JSONUtil.parseObj(result.get("message")).keySet()).containsExactly("name");
    }

    private void assertFail(String path, String message) {
        Map<?, ?> result = rest.getForObject(path, Map.class);
        assertThat(result.get("code")).isEqualTo(500);
        assertThat(result.get("message")).isEqualTo(message);
    }

    private Map<?, ?> post(String json) {
        // The JSON text is parsed into a Hutool object first, so the template sends it as a JSON
        // body.
        return rest.postForObject("/members", JSONUtil.parseObj(json), Map.class);
    }
}
