/*
 * Creates DncpRspBaseBO subclasses through their no-argument constructor and sets code and
 * description, with shortcuts for code 0000 (成功) and 8888 (失败).
 */
package com.zenronix.dncp.utils;

import com.zenronix.dncp.base.DncpRspBaseBO;

/**
 * 返回对象工具类
 *
 */
public class DncpRspUtil {
    /**
     * 获取通用返回对象
     * @param rspCode
     * @param rspDesc
     * @param tClass
     * @return
     */
    public static <T extends DncpRspBaseBO> T getRspBo(String rspCode, String rspDesc, Class<T> tClass) {
        try {
            T rspBo = tClass.newInstance();
            rspBo.setRespCode(rspCode);
            rspBo.setRespDesc(rspDesc);
            return rspBo;
        } catch (Exception e) {
            // Any failure to instantiate, such as an abstract class or no accessible no-argument
            // constructor, becomes an IllegalArgumentException carrying the cause's message.
            throw new IllegalArgumentException("GluttonRspUtil创建rsp对象异常：" + e.getMessage());
        }
    }
    /**
     * 0000-成功
     */
    public static <T extends DncpRspBaseBO> T getSuccessRspBo(Class<T> tClass) {
        return getRspBo("0000", "成功", tClass);
    }
    /**
     * 8888-失败
     */
    public static <T extends DncpRspBaseBO> T getFailRspBo(Class<T> tClass) {
        return getRspBo("8888", "失败", tClass);
    }
}
