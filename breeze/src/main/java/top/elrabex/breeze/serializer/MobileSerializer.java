/*
 * Jackson serializer for String values that masks strings passing Hutool's mobile-number check and
 * writes every other value through unchanged.
 */
package top.elrabex.breeze.serializer;

import cn.hutool.core.lang.Validator;
import cn.hutool.core.util.DesensitizedUtil;
import cn.hutool.core.util.StrUtil;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * 手机号序列化脱敏
 */
public class MobileSerializer extends JsonSerializer<String> {

    /**
     * Jackson calls this once per String value bound to this serializer; the blank check
     * short-circuits first, so isMobile never sees blank input.
     */
    @Override
    public void serialize(String value,
                          JsonGenerator gen,
                          SerializerProvider serializers) throws IOException {

        // 空值或非手机号原样输出
        if (StrUtil.isBlank(value) || !Validator.isMobile(value)) {
            // Invalid values are written unmasked, and writeString(null) emits JSON null.
            gen.writeString(value);
            // Returning here skips the masked write below, so each call writes exactly one value.
            return;
        }
        // Masks the middle digits, e.g. 13812345678 becomes 138****5678.
        gen.writeString(DesensitizedUtil.mobilePhone(value));
    }
}
