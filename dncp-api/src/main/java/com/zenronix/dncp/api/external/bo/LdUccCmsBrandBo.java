/*
 * Serializable brand record holding brand ID and brand name, with Lombok-generated accessors,
 * equals and hashCode.
 */
package com.zenronix.dncp.api.external.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 品牌信息
 */
@Data
public class LdUccCmsBrandBo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 品牌ID
     */
    private Long brandId;
    /**
     * 品牌名称
     */
    private String brandName;
}
