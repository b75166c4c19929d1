/*
 * Carries one content column's ID, title, type, code and usage flag as a serializable bean whose
 * getters, setters, equals, hashCode and toString Lombok generates.
 */
package com.zenronix.dncp.api.core.cms.bo.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class CmsColumnNodeDataBo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 数据ID
     */
    private Long columnId;

    /**
     * 栏目名称
     */
    private String columnTitle;

    /**
     * 栏目类型
     */
    private Integer columnType;

    /**
     * 栏目标识符
     */
    private String columnCode;

    /**
     * 是否使用该栏目
     */
    private Integer whetherToUse;
}
