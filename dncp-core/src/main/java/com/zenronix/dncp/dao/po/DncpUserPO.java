/*
 * Carries one platform user: login name, stored password, nickname, phone, email, company, state,
 * a token, password expiry, and create and update times. Lombok @Data generates getters, setters,
 * equals, hashCode and toString over every field. The last three fields are not table columns;
 * they carry role IDs, a search keyword and a sort order alongside the user data.
 */
package com.zenronix.dncp.dao.po;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 平台用户
 */
@Data
public class DncpUserPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 用户名
     */
    private String username;

    /**
     * 密码(EncryptUtil 加密)
     */
    private String password;

    /**
     * 昵称
     */
    private String name;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 所属单位
     */
    private String companyId;

    /**
     * 状态 1-生效
     */
    private Integer state;

    /**
     * 关联用户编码
     */
    private String token;

    /**
     * 密码到期时间
     */
    private Date passwordExpTime;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * 角色ID(非表字段)
     */
    private List<Long> roleIds;

    /**
     * 检索关键字: 用户名、昵称、手机号(非表字段)
     */
    private String search;

    /**
     * 排序(非表字段)
     */
    private String orderBy;
}
