/*
 * Carries user search and maintenance input: a keyword, the user's profile fields, assigned role
 * IDs, a verification code and RSA-encrypted password fields. Phone and email arrive encrypted
 * with the public key. decrypt() replaces them in place with plain text, using the configured
 * private key, and leaves password and newPassword untouched.
 */
package com.zenronix.dncp.api.cere.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;
import com.zenronix.dncp.config.RsaProperties;
import com.zenronix.dncp.utils.RsaUtils;

import java.util.List;

import cn.hutool.core.util.StrUtil;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户管理请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CereUserReqBo extends DncpReqPageBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 请求IP
     */
    private String dncpIp;

    /**
     * 检索关键字(用户名、昵称、手机号)
     */
    private String search;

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
     * 手机号(RSA公钥加密)
     */
    private String phone;

    /**
     * 邮箱(RSA公钥加密)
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
     * 原密码(RSA公钥加密)
     */
    private String password;

    /**
     * 新密码(RSA公钥加密)
     */
    private String newPassword;

    /**
     * 验证码
     */
    private String code;

    /**
     * 用私钥解密手机号、邮箱
     */
    public CereUserReqBo decrypt() throws Exception {
        // Null or empty values are skipped, so an unset phone stays as it is; any decryption
        // failure propagates as the declared Exception.
        if (StrUtil.isNotEmpty(phone)) {
            phone = RsaUtils.decryptByPrivateKey(RsaProperties.privateKey, phone);
        }
        if (StrUtil.isNotEmpty(email)) {
            email = RsaUtils.decryptByPrivateKey(RsaProperties.privateKey, email);
        }
        // Returns this for chaining. Because the fields are overwritten, call it only once per
        // object: a second call would treat plain text as ciphertext.
        return this;
    }
}
