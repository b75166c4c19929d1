package com.zenronix.dncp;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * 启动类
 */
@EnableAsync
@SpringBootApplication
@MapperScan("com.zenronix.dncp.dao")
public class DncpApplication {

    public static void main(String[] args) {
        SpringApplication.run(DncpApplication.class, args);
    }

    /**
     * 静态化等异步任务线程池
     */
    @Bean("dncpExecutor")
    public Executor dncpExecutor() {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        executor.setCorePoolSize(4);
        executor.setMaxPoolSize(8);
        executor.setQueueCapacity(200);
        executor.setThreadNamePrefix("dncp-");
        return executor;
    }

    /**
     * CMS栏目静态化线程池（按分页提交静态化任务）
     */
    @Bean(name = "cmsInitStaticPool", destroyMethod = "shutdown")
    public ExecutorService cmsInitStaticPool() {
        return Executors.newFixedThreadPool(4);
    }
}
