/*
 * Holds response codes and messages: '0000' success, '8888' failure, '0001' missing required
 * parameters, '2001' canvas manager business error.
 */
package com.zenronix.dncp.constants;

/**
 * Codes are four-digit strings, so their leading zeros stay; compare them as text.
 */
public class DncpRspConstants {
    /**
     * 处理成功code
     */
    public static final String CODE_SUCCESS = "0000";

    /**
     * 处理成功message
     */
    public static final String MESSAGE_SUCCESS = "成功";

    /**
     * 处理失败CODE
     */
    public static final String CODE_FAILURE = "8888";

    /**
     * 处理失败MESSAGE
     */
    public static final String MESSAGE_FAILURE = "失败";

    /**
     * 参数为空或者必填参数为空
     */
    public static final String REQUIRED_PARAMETER_EMPTY = "0001";

    /**
     * 画布管理平台错误码
     */
    public static final String CANVAS_MANAGER_BUSI_FAILURE = "2001";
}
