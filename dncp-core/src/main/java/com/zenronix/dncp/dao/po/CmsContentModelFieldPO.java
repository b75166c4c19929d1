/*
 * Describes one field of a content model, such as its column name, prompt text, type code, default
 * and length, and links to its model through fieldCmid.
 */
package com.zenronix.dncp.dao.po;

import java.io.Serializable;

import lombok.Data;

@Data
public class CmsContentModelFieldPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 字段id */
    private Long fieldId;
    /** 字段提示文字 */
    private String fieldTipsName;
    /** 字段名 */
    private String fieldFieldName;
    /** 字段类型 */
    private Integer fieldType;
    /** 字段默认值 */
    private String fieldDefault;
    /** 模型id */
    private Long fieldCmid;
    /** 是否可为空 0必填 */
    private Integer fieldIsNull;
    /** 字段长度 */
    private Integer fieldLength;
}
