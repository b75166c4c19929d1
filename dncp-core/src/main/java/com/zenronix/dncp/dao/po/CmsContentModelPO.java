/*
 * Content model row naming a model and the table that holds its content; model fields refer to its
 * cmId.
 */
package com.zenronix.dncp.dao.po;

import java.io.Serializable;

import lombok.Data;

@Data
public class CmsContentModelPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 模型id */
    private Long cmId;
    /** 模型名称 */
    private String cmTipsName;
    /** 模型表名 */
    private String cmTableName;
}
