/*
 * Response for the supplier shop home page query: an unpaged list of shop home page records plus
 * the base response code and description.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 供应商店铺首页查询出参BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtQryShopHomePageListRspBo extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 店铺列表
     */
    private List<DycMmcShopHomePageListBO> rows;
}
