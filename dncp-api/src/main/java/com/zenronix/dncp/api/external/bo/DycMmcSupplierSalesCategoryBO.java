/*
 * Serializable pair of catalog ID and catalog name describing one sales category of a supplier.
 */
package com.zenronix.dncp.api.external.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 供应商销售类目
 */
@Data
public class DycMmcSupplierSalesCategoryBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 类目ID
     */
    private Long catalogId;
    /**
     * 类目名称
     */
    private String catalogName;
}
