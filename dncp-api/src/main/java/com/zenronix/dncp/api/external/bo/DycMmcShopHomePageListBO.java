/*
 * Holds what a supplier's shop home page shows: supplier and shop identity, logo and shop-sign
 * image URLs, business scope, and nested brand and sales category lists. Java serialization of an
 * instance succeeds only if the list implementations and their element types are themselves
 * Serializable.
 */
package com.zenronix.dncp.api.external.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @description: 供应商店铺首页
 **/
@Data
public class DycMmcShopHomePageListBO implements Serializable {

    /**
     * Serialized instances only deserialize against a class that declares this same value.
     */
    private static final long serialVersionUID = -3933519262012414969L;

    /**
     * 品牌信息
     */
    List<LdUccCmsBrandBo> brands;

    /**
     * 供应商id
     */
    private Long supplierId;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 店铺id
     */
    private Long shopId;

    /**
     * 店铺名称
     */
    private String shopName;

    /**
     * 店铺logo
     */
    private String shopLogoUrl;

    /**
     * 店招图
     */
    private String shipSignUrl;

    /**
     * 供应商销售类目
     */
    private List<DycMmcSupplierSalesCategoryBO> mmcSupplierSalesCategoryBOs;

    /**
     * 供应商经营范围信息
     */
    private String businessScope;

}
