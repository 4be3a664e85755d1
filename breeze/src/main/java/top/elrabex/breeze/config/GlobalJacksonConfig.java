/*
 * Customizes Spring Boot's Jackson object mapper builder. Enums are written using their toString()
 * value, and LocalDateTime is written and read with a single "yyyy-MM-dd HH:mm:ss" pattern.
 */
package top.elrabex.breeze.config;

import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalDateTimeDeserializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalDateTimeSerializer;

import java.time.format.DateTimeFormatter;

import org.springframework.boot.autoconfigure.jackson.Jackson2ObjectMapperBuilderCustomizer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 全局 Jackson 序列化配置
 */
@Configuration("commonGlobalJacksonConfig")
public class GlobalJacksonConfig {

    /**
     * The customizer is applied to the auto-configured builder, so these settings add to Spring
     * Boot's Jackson defaults rather than replacing them.
     */
    @Bean
    public Jackson2ObjectMapperBuilderCustomizer customizer() {
        return builder -> {

            // 枚举类以toString()返回值进行序列化
            builder.featuresToEnable(SerializationFeature.WRITE_ENUMS_USING_TO_STRING);

            // 日期/时间
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            // Registering the serializer and deserializer with the same formatter keeps round
            // trips consistent. For example, 2024-03-05T08:09:10 is written as "2024-03-05
            // 08:09:10" and parses back to the same value.
            builder.serializers(new LocalDateTimeSerializer(dateTimeFormatter));
            builder.deserializers(new LocalDateTimeDeserializer(dateTimeFormatter));
        };
    }

}
