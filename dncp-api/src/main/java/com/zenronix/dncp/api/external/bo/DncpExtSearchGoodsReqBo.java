/*
 * Paged goods-search request carrying a sort column and supplier IDs; Lombok's equality also
 * compares the inherited paging fields.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 查询商品池下的列表信息(对外接口) 入参BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtSearchGoodsReqBo extends DncpReqPageBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 排序字段
     */
    private Long orderByColumn;

    /**
     * 供应商ID
     */
    private List<Long> supplierIds;
    /**
     * Identifies the commodity pool whose goods are searched.
     */
    private Long poolId;
}
