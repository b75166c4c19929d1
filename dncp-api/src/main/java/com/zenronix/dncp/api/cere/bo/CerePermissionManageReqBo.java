/*
 * Carries the input for creating or editing one permission node (catalog, menu or button) on top
 * of the common request base. Lombok's @Data supplies the accessors, and because callSuper is
 * true, equals and hashCode also compare the inherited base fields.
 */
package com.zenronix.dncp.api.cere.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 权限(菜单)维护请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CerePermissionManageReqBo extends DncpReqBaseBO {

    /**
     * Pinned so that serialized instances stay compatible when fields are added.
     */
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
     * 访问地址(控制器地址, 多个以逗号分隔)
     */
    private String controller;
}
