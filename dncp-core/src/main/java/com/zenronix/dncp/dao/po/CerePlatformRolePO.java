/*
 * Role row with name, description and timestamps. It also carries a search keyword and an orderBy
 * value that are used only in queries. Role-to-permission and user-to-role links are kept in
 * separate association rows.
 */
package com.zenronix.dncp.dao.po;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 平台角色
 */
@Data
public class CerePlatformRolePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 角色ID
     */
    private Long roleId;

    /**
     * 角色名称
     */
    private String roleName;

    /**
     * 角色描述
     */
    private String roleDescribe;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * 检索关键字: 角色名称(非表字段)
     */
    private String search;

    /**
     * 排序(非表字段)
     */
    private String orderBy;
}
