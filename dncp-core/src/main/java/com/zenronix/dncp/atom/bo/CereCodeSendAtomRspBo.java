/*
 * Verification-code response adding the generated code to the DncpRspBaseBO fields; equals and
 * hashCode also compare the superclass fields.
 */
package com.zenronix.dncp.atom.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 验证码发送应答
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CereCodeSendAtomRspBo extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 验证码
     */
    private String code;
}
