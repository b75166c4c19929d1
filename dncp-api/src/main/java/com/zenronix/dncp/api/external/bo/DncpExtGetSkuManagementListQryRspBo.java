/*
 * Paged response of the SKU management list; the generic base supplies rows, totals and page
 * number, typed to the SKU list record.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 查询商品列表信息出参BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtGetSkuManagementListQryRspBo extends DncpRspPageBaseBO<DncpExtDycUccSkuManagementListQryBO> {

    private static final long serialVersionUID = 1L;
}
