/*
 * Returns the login result next to the inherited response fields: a token, a password expiry
 * status code, the user's profile fields and the IDs of the user's roles. The profile fields
 * mirror CereUserRspBo but hold role IDs directly rather than role entries.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 登录应答
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpLoginRspBO extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 登录token
     */
    private String token;

    /**
     * 密码状态: 1-有效期超过7天 2-7天内到期 3-1天内到期或已过期
     */
    private Integer passwordState;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 用户名
     */
    private String username;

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
     * 角色ID
     */
    private List<Long> roleIds;
}
