/*
 * Stand-in for the auto-configuration of the private ohaotian plugin framework: registers the paging interceptor,
 * the file client (root folder from plugin.file.root) and the cache client.
 */
package com.ohaotian.plugin;

import com.ohaotian.plugin.cache.CacheClient;
import com.ohaotian.plugin.db.PageInterceptor;
import com.ohaotian.plugin.file.FileClient;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.core.StringRedisTemplate;

@Configuration(proxyBeanMethods = false)
public class PluginAutoConfiguration {

    @Bean
    @ConditionalOnMissingBean
    public PageInterceptor pageInterceptor() {
        return new PageInterceptor();
    }

    @Bean
    @ConditionalOnMissingBean
    public FileClient fileClient(@Value("${plugin.file.root:files}") String root) {
        return new FileClient(root);
    }

    @Bean
    @ConditionalOnMissingBean
    public CacheClient cacheClient(StringRedisTemplate redis) {
        return new CacheClient(redis);
    }
}
