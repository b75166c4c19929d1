/*
 * Holds a content model's ID, display name and table name as a serializable bean with
 * Lombok-generated accessors.
 */
package com.zenronix.dncp.api.core.cms.bo.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class CmsContentModelDataBo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 模型id
     */
    private Long cmId;

    /**
     *名称
     */
    private String cmTipsName;

    /**
     * 表名称
     */
    private String cmTableName;
}
