package com.zenronix.dncp.constants;

/**
 * @description: 常量
 */
public final class Const {
    /**
     * 当前项目所在路径
     */
    public static String PROJECT_PATH;
}
