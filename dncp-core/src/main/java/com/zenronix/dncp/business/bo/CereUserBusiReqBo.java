/*
 * User-management request holding profile fields, state, the role ids to assign, and both the old
 * and the new password for password changes. Unlike most business requests here it extends no base
 * BO, so it holds only these fields and is directly Serializable.
 */
package com.zenronix.dncp.business.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 用户管理业务请求
 */
@Data
public class CereUserBusiReqBo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    private Long platformUserId;

    /**
     * 用户名
     */
    private String platformUsername;

    /**
     * 昵称
     */
    private String platformName;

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
    private String relUserCode;

    /**
     * 角色ID
     */
    private List<Long> roleIds;

    /**
     * 原密码
     */
    private String password;

    /**
     * 新密码
     */
    private String newPassword;
}
