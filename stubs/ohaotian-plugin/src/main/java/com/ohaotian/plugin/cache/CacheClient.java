/*
 * Stand-in for com.ohaotian.plugin.cache.CacheClient of the private ohaotian plugin framework, which no registry
 * serves. Hands every call on to Redis through Spring Data Redis; values are kept as strings.
 */
package com.ohaotian.plugin.cache;

import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.core.StringRedisTemplate;

public class CacheClient {

    private final StringRedisTemplate redis;

    public CacheClient(StringRedisTemplate redis) {
        this.redis = redis;
    }

    public Object get(String key) {
        return redis.opsForValue().get(key);
    }

    /** Sets the value, expiring after the given seconds (kept without expiry where seconds < 1). */
    public void set(String key, Object value, int seconds) {
        if (seconds > 0) {
            redis.opsForValue().set(key, String.valueOf(value), seconds, TimeUnit.SECONDS);
        } else {
            redis.opsForValue().set(key, String.valueOf(value));
        }
    }

    public void delete(String key) {
        redis.delete(key);
    }

    public void expire(String key, int seconds) {
        redis.expire(key, seconds, TimeUnit.SECONDS);
    }

    /** Adds one to the counter under the key and returns the new value. */
    public Long getIncr(String key) {
        return redis.opsForValue().increment(key);
    }
}
