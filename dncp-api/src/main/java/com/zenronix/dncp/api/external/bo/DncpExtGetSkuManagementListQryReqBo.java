/*
 * Paged request for the SKU management list, filtering by supplier org, status, SKU code, SKU name
 * and source; page number 1 and page size 10 are inherited defaults.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 查询商品列表信息入参BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtGetSkuManagementListQryReqBo extends DncpReqPageBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 供应商ID
     */
    private Long supplierOrgId;
    /**
     * sku商品状态
     */
    private Integer status;
    /**
     * SKU编码
     */
    private String skuCode;
    /**
     * SKU名称
     */
    private String skuName;
    /**
     * 商品sku来源
     */
    private Integer skuSource;
}
