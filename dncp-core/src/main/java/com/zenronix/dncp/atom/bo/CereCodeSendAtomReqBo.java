/*
 * Serializable request saying where to send a verification code and which kind; the kind is a
 * CereCacheKeyEnum constant, so only that enum's values are possible.
 */
package com.zenronix.dncp.atom.bo;

import com.zenronix.dncp.enums.CereCacheKeyEnum;

import java.io.Serializable;

import lombok.Data;

/**
 * 验证码发送请求
 */
@Data
public class CereCodeSendAtomReqBo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 手机号, 为空时按用户名取用户手机号
     */
    private String phone;

    /**
     * 用户名(或用户ID)
     */
    private String userName;

    /**
     * 验证码类型
     */
    private CereCacheKeyEnum codeType;

    /**
     * 请求IP
     */
    private String dncpIp;
}
