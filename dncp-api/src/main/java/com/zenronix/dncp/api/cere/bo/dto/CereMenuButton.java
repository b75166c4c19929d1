/*
 * Models one menu-permission tree node. It points to its parent through permissionPid, and it
 * nests sub-menus and buttons as lists of the same type.
 */
package com.zenronix.dncp.api.cere.bo.dto;

import lombok.Data;

import java.util.List;

/**
 * Lombok generates accessors, equals, hashCode and toString. On a deep tree, equals and hashCode
 * recurse through children and buttons.
 */
@Data
public class CereMenuButton {

    /**
     * 功能：主键的ID
     */
    private Long permissionId;

    /**
     * 功能：父id标识
     */
    private Long permissionPid;

    /**
     * 功能：资源类型
     */
    private String resourceType;

    /**
     * 路由路径
     */
    private String path;

    /**
     * 功能：权限名称及按钮名称
     */
    private String permissionName;

    /**
     * 功能：图标
     */
    private String icon;

    /**
     * 路由对象的部分配置，用来配置页面路由项
     */

    private CereMeta cereMeta;

    /**
     * 子节点
     */
    private List<CereMenuButton> children;

    /**
     * 按钮权限集合
     */
    private List<CereMenuButton> buttons;

    /**
     * 按钮路由信息
     */
    private List<String> buttonPaths;

}
