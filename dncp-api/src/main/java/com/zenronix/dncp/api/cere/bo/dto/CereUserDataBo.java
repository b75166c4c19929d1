/*
 * One row of a user list, with masked phone and email, the owning unit's ID and display name, a
 * state code and timestamps. Unlike CereUserRspBo, it carries no roles and no password expiry.
 */
package com.zenronix.dncp.api.cere.bo.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 用户列表行
 */
@Data
public class CereUserDataBo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    private Long platformUserId;

    /**
     * 用户名
     */
    private String username;

    /**
     * 昵称
     */
    private String name;

    /**
     * 手机号(脱敏)
     */
    private String phone;

    /**
     * 邮箱(脱敏)
     */
    private String email;

    /**
     * 所属单位
     */
    private String companyId;

    /**
     * 所属单位名称
     */
    private String companyName;

    /**
     * 状态
     */
    private Integer state;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改时间
     */
    private Date updateTime;
}
