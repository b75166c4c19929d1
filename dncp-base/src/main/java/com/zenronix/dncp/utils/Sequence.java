/*
 * Hands out long IDs from a single lazily created Hutool Snowflake that the whole class shares.
 * nextId goes through initInstance, which uses double-checked locking on the volatile field, so
 * only one instance is built even when first calls run concurrently.
 */
package com.zenronix.dncp.utils;

import cn.hutool.core.lang.Snowflake;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.RandomUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 主键生成器
 */
public class Sequence {

    private final static Logger log = LoggerFactory.getLogger(Sequence.class);

    /**
     * 单例
     */
    private volatile static Snowflake snowflake = null;

    /**
     * 初始化
     */
    private static Snowflake initInstance() {
        if (snowflake == null) {
            synchronized (Sequence.class) {
                if (snowflake == null) {
                    // Worker and data-center IDs are each drawn once from 0 to 15 and then stay
                    // fixed for the life of the instance.
                    long workId = RandomUtil.randomLong(16L);
                    long dataCenterId = RandomUtil.randomLong(16L);
                    snowflake = IdUtil.createSnowflake(workId, dataCenterId);
                }
            }
        }
        return snowflake;
    }

    /**
     * 防止直接new出对象
     */
    private Sequence() {
    }

    /**
     * 获取主键id
     *
     * @return id
     */
    public static long nextId() {
        return initInstance().nextId();
    }

}
