/*
 * Paged response for searching goods in a commodity pool, reusing the SKU management list record
 * as its row type.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 查询商品池下的列表信息(对外接口) 出参BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtSearchGoodsRspBo extends DncpRspPageBaseBO<DycUccSkuManagementListQryBO> {

    private static final long serialVersionUID = 1L;
}
