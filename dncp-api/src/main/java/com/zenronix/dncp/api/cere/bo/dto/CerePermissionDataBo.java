/*
 * One node of the permission tree, with the same flat fields as the permission query answer.
 * permissionPid records the parent's ID, while childs holds nested nodes of this same type, so the
 * tree can be walked downward or matched upward by ID.
 */
package com.zenronix.dncp.api.cere.bo.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 权限树节点
 */
@Data
public class CerePermissionDataBo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 权限ID
     */
    private Long permissionId;

    /**
     * 父权限ID
     */
    private Long permissionPid;

    /**
     * 权限标识
     */
    private String permission;

    /**
     * 权限名称
     */
    private String permissionName;

    /**
     * 权限地址
     */
    private String permissionUri;

    /**
     * 描述
     */
    private String describe;

    /**
     * 图标
     */
    private String icon;

    /**
     * 资源类型 catalog/menu/button
     */
    private String resourceType;

    /**
     * 排序
     */
    private Integer sort;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 路由路径
     */
    private String path;

    /**
     * 访问地址
     */
    private String accessUrl;

    /**
     * 所属项目
     */
    private Long project;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * 子节点
     */
    private List<CerePermissionDataBo> childs;
}
