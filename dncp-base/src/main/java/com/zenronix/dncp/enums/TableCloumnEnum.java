package com.zenronix.dncp.enums;

/**
 * 自定义模型表字段的数据库列类型
 */
public enum TableCloumnEnum {
    /** 日期时间 */
    DATETIME,
    /** 小数 */
    FLOAT,
    /** 整型 */
    INT,
    /** 长文本 */
    LONGTEXT,
    /** 字符串 */
    VARCHAR,
    /** 文本 */
    TEXT
}
