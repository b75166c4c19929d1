/*
 * Paged response of suppliers; the generic base holds the supplier rows, total records, total
 * pages and page number.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供应商分页查询响应参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtQrySupplierPageListRspBO extends DncpRspPageBaseBO<DncpExtSupplierDataBO> {

    private static final long serialVersionUID = 1L;
}
