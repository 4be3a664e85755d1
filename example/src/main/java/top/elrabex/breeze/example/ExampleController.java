/*
 * Exposes two demo endpoints. A GET binds a season from the path and rejects winter with a
 * business exception. A POST validates a member body and echoes it back, so the serialization of
 * its mobile, time and enum fields can be observed.
 */
package top.elrabex.breeze.example;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotBlank;

import java.time.LocalDateTime;

import lombok.Data;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import top.elrabex.breeze.enums.ExampleEnum;
import top.elrabex.breeze.exception.BusinessException;
import top.elrabex.breeze.serializer.MobileSerializer;

/**
 * 示例接口
 */
@RestController
public class ExampleController {

    @GetMapping("/seasons/{season}")
    public ExampleEnum season(@PathVariable ExampleEnum season) {
        if (season == ExampleEnum.WINTER) {
            // The exception is thrown rather than returned, so the error response carries a
            // message built from the season's description; the test expects 冬季暂停营业.
            throw BusinessException.of("{}暂停营业", season.getDesc());
        }
        return season;
    }

    @PostMapping("/members")
    public Member member(@Valid @RequestBody Member member) {
        return member;
    }

    @Data
    public static class Member {

        @NotBlank
        private String name;

        /**
         * Only the outgoing JSON is masked; the test expects 13812345678 to be written as
         * 138****5678.
         */
        @JsonSerialize(using = MobileSerializer.class)
        private String mobile;

        private LocalDateTime joinedAt;

        private ExampleEnum season;
    }
}
