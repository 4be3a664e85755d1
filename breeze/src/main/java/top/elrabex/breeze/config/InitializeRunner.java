/*
 * Runs once after the application starts and logs a block of operating-system and JVM memory
 * figures. When the embedded web server has published its port, it also logs the host address and
 * port. All the figures come from Hutool's SystemUtil and the JVM Runtime, and the output goes
 * only to the log. The condition annotation registers this runner only when no other bean of this
 * type exists.
 */
package top.elrabex.breeze.config;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.extra.spring.SpringUtil;
import cn.hutool.system.OsInfo;
import cn.hutool.system.SystemUtil;

import lombok.extern.slf4j.Slf4j;

import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;

/**
 * 服务启动初始化
 */
@Slf4j
@ConditionalOnMissingBean(InitializeRunner.class)
public class InitializeRunner implements ApplicationRunner {

    @Override
    public void run(ApplicationArguments args) {

        OsInfo osInfo = SystemUtil.getOsInfo();

        Runtime runtime = Runtime.getRuntime();

        log.info("");
        log.info("======== 系统信息 ========");
        log.info("操作系统: {}", osInfo.getName());
        log.info("操作系统架构: {}", osInfo.getArch());
        log.info("操作系统版本: {}", osInfo.getVersion());
        log.info("处理器核心数: {}", runtime.availableProcessors());
        // Integer division truncates toward zero, so 1,600,000,000 bytes is logged as 1525 MB.
        log.info("JVM最大可用内存: {} MB", runtime.maxMemory() / 1024 / 1024);
        log.info("JVM当前分配的内存: {} MB", runtime.totalMemory() / 1024 / 1024);
        log.info("JVM空闲内存: {} MB", runtime.freeMemory() / 1024 / 1024);
        // Used memory is the allocated heap minus its free part, so it can never exceed the
        // "current allocated" figure logged above.
        log.info("JVM已用内存: {} MB", (runtime.totalMemory() - runtime.freeMemory()) / 1024 / 1024);
        log.info("系统临时目录: {}", SystemUtil.get("java.io.tmpdir"));
        log.info("==========================");
        log.info("");

        // The property is read at run time because the embedded server sets it only after it binds
        // its port. Without a web server the value is blank and the address line is skipped.
        String port = SpringUtil.getProperty("local.server.port");
        String ipAddress = SystemUtil.getHostInfo().getAddress();
        if (CharSequenceUtil.isNotBlank(port)) {
            log.info("服务访问地址: http://{}:{}", ipAddress, port);
        }
    }

}
