/*
 * Paged response of commodity pools; the generic base carries pool info rows together with record
 * total, page total and page number.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 查询商品池列表接口出参BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtQueryCpCommodityPoolsListRspBo extends DncpRspPageBaseBO<DycEstoreCpCommodityPoolsInfoBO> {

    private static final long serialVersionUID = 1L;
}
