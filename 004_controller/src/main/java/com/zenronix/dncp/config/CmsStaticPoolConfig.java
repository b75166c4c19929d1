package com.zenronix.dncp.config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * CMS栏目静态化线程池（CmsContentStaticServiceImpl按分页提交静态化任务）
 */
@Configuration
public class CmsStaticPoolConfig {

    @Bean(name = "cmsInitStaticPool", destroyMethod = "shutdown")
    public ExecutorService cmsInitStaticPool() {
        return Executors.newFixedThreadPool(4);
    }
}
