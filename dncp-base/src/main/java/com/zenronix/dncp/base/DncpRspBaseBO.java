/*
 * Base response holding the return code and description that DncpResponseAdvice fills through
 * DncpRspBuildUtil.
 */
package com.zenronix.dncp.base;

import java.io.Serializable;

import lombok.Data;

/**
 * 返回基础对象
 */
@Data
public class DncpRspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 返回编码
     */
    private String respCode;

    /**
     * 返回描述
     */
    private String respDesc;
}
