/*
 * Column table row carrying ownership, project and audit fields. columnType and parentId are
 * strings, matching DncpColumnManagerBusiReqBO. getChildFlag, when set, asks a query to include
 * child columns as well, and orderBy gives the sort order.
 */
package com.zenronix.dncp.dao.po;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 栏目表PO
 */
@Data
public class DncpColumnPO implements Serializable {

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
     * 栏目状态
     */
    private Integer columnStatus;

    /**
     * 父栏目ID
     */
    private String parentId;

    /**
     * 栏目缩略图
     */
    private String thumbnail;

    /**
     * 是否自定义
     */
    private Integer customFlag;

    /**
     * 拥有者
     */
    private String owner;

    /**
     * 项目编码
     */
    private String projectCode;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 创建人
     */
    private String creator;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 更新人
     */
    private String updater;

    /**
     * 是否同时查询子栏目，用于查询
     */
    private Boolean getChildFlag;

    /**
     * 排序
     */
    private String orderBy;
}
