/*
 * Carries login and password recovery input: the username, the RSA-encrypted password and new
 * password, a verification code, a remember-me flag, the client IP and an existing token.
 * decrypt() turns both password fields into plain text in place, using the configured private key.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import com.zenronix.dncp.config.RsaProperties;
import com.zenronix.dncp.utils.RsaUtils;

import cn.hutool.core.util.StrUtil;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 登录、找回密码请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpLoginReqBO extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 用户名
     */
    private String username;

    /**
     * 密码(RSA公钥加密)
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
     * 记住登录
     */
    private Boolean rememberMe;

    /**
     * 请求IP
     */
    private String dncpIp;

    /**
     * 登录token
     */
    private String tokenStr;

    /**
     * 用私钥解密密码、新密码
     */
    public DncpLoginReqBO decrypt() throws Exception {
        // Null or empty values are skipped, so a plain login without a new password decrypts only
        // password; failures propagate as the declared Exception.
        if (StrUtil.isNotEmpty(password)) {
            password = RsaUtils.decryptByPrivateKey(RsaProperties.privateKey, password);
        }
        if (StrUtil.isNotEmpty(newPassword)) {
            newPassword = RsaUtils.decryptByPrivateKey(RsaProperties.privateKey, newPassword);
        }
        // Returns this for chaining. Call it only once, since a second call would treat the plain
        // text as ciphertext.
        return this;
    }
}
