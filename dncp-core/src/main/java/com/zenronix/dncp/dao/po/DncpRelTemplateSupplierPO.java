/*
 * Ties a template ID to its creator and to a supplier organisation by ID and name, along with a
 * free flag and a state value; Lombok @Data generates the accessors.
 */
package com.zenronix.dncp.dao.po;

import lombok.Data;

import java.io.Serializable;

/**
 * 模板供应商关系表PO
 */
@Data
public class DncpRelTemplateSupplierPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 模板ID
     */
    private Long templateId;

    /**
     * 模板创建者
     */
    private String templateCreateId;

    /**
     * 供应商机构ID
     */
    private String templateSupplierId;

    /**
     * 供应商名称
     */
    private String templateSupplierName;

    /**
     * 模板免费标识
     */
    private Integer freeFlag;

    /**
     * 状态，1有效 0失效
     */
    private Integer state;
}
