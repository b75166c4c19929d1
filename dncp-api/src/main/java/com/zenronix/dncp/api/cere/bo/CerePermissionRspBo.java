/*
 * Holds permission data for several views in one type: a single permission's flat fields, the
 * user's menu tree as CereMenuButton entries, the whole permission tree as CerePermissionDataBo
 * nodes, and the permission IDs a role already holds. maxSort carries the largest sort value. The
 * flat fields match the maintenance request, except that accessUrl takes the place of controller
 * and project and the two timestamps are added.
 */
package com.zenronix.dncp.api.cere.bo;

import com.zenronix.dncp.api.cere.bo.dto.CereMenuButton;
import com.zenronix.dncp.api.cere.bo.dto.CerePermissionDataBo;
import com.zenronix.dncp.base.DncpRspBaseBO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 权限查询应答
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CerePermissionRspBo extends DncpRspBaseBO {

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
     * 用户菜单树
     */
    private List<CereMenuButton> cereMenuButtons;

    /**
     * 最大排序值
     */
    private Integer maxSort;

    /**
     * 全部权限树
     */
    private List<CerePermissionDataBo> permissions;

    /**
     * 角色已有的权限ID
     */
    private List<Long> ids;
}
