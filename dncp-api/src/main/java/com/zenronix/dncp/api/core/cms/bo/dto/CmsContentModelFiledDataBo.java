/*
 * Describes one field of a content model, linked to that model through fieldCmid, as a
 * serializable bean with Lombok-generated accessors and equality.
 */
package com.zenronix.dncp.api.core.cms.bo.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class CmsContentModelFiledDataBo implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * 字段id
     */
    private Long fieldId;
    /**
     * 字段名称
     */
    private String fieldTipsName;
    /**
     * 字段名
     */
    private String fieldFieldName;
    /**
     * 字段类型
     */
    private Integer fieldType;
    /**
     * 字段类型字符串
     */
    private String fieldTypeString;
    /**
     * 字段默认值
     */
    private String fieldDefault;
    /**
     * 字段模型ID
     */
    private Long fieldCmid;

    /**
     * Primitive int, so an unset value reads as 0 rather than null, unlike the boxed fields above.
     */
    private int fieldIsNull;
    private int fieldLength;
}
