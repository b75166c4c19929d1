/*
 * One column row that keeps each code next to its display text: columnType with columnTypeDesc,
 * and columnStatus with columnStatusDesc. It also holds a text parentId, and childColum holds
 * nested columns of the same type, which lets one answer carry a whole column tree.
 */
package com.zenronix.dncp.api.core.canvas.bo.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 栏目数据BO
 */
@Data
public class DncpColumnDataBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 栏目ID
     */
    private Long columnId;

    /**
     * 栏目名称
     */
    private String columnName;

    /**
     * 栏目类型
     */
    private String columnType;

    /**
     * 栏目类型描述
     */
    private String columnTypeDesc;

    /**
     * 栏目状态
     */
    private Integer columnStatus;

    /**
     * 栏目状态描述
     */
    private String columnStatusDesc;

    /**
     * 父栏目ID
     */
    private String parentId;

    /**
     * 栏目缩略图
     */
    private String thumbnail;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 子栏目
     */
    private List<DncpColumnDataBO> childColum;
}
