/*
 * Starts the example Spring Boot application, whose component scan of this package picks up
 * ExampleController.
 */
package top.elrabex.breeze.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 示例应用, 通过自动配置加载 breeze
 */
@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
