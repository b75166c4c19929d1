/*
 * Writes a code and message into a response object's respCode and respDesc fields through
 * reflection, keeping values that are already set; a null object is ignored.
 */
package com.zenronix.dncp.utils;

import com.zenronix.dncp.base.DncpRspBaseBO;

import java.lang.reflect.Field;

/**
 * 用于给出参对象返回编码和描述
 *
 */
public class DncpRspBuildUtil {

    /**
     * 方法描述：
     * 通过反射给rspBo的respCode和respDesc赋值
     *
     * @param code
     * @param msg
     */
    public static void buildRspInfo(Object obj, String code, String msg) throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException {
        if (obj == null) {
            return;
        }
        Field f;
        if (obj instanceof DncpRspBaseBO) {
            f = DncpRspBaseBO.class.getDeclaredField("respCode");
            f.setAccessible(true);
            // For DncpRspBaseBO instances respDesc is written only when respCode was null, so a
            // preset code keeps its existing description.
            if (null == f.get(obj)) {
                f.set(obj, code);
                f = DncpRspBaseBO.class.getDeclaredField("respDesc");
                f.setAccessible(true);
                f.set(obj, msg);
            }
        } else {
            try {
                Class<?> cls = obj.getClass();
                // Other objects are searched only in their direct superclass; if a field is
                // missing there the exception is swallowed, leaving the object untouched or, when
                // only respDesc is missing, with just the code set.
                cls = cls.getSuperclass();

                f = cls.getDeclaredField("respCode");
                if (f != null) {
                    f.setAccessible(true);
                    if (null == f.get(obj)) {
                        f.set(obj, code);
                    }
                }

                f = cls.getDeclaredField("respDesc");
                if (f != null) {
                    f.setAccessible(true);
                    if (null == f.get(obj)) {
                        f.set(obj, msg);
                    }
                }
            } catch (java.lang.NoSuchFieldException e) {

            }

        }

    }

}
