/*
 * Paged request for suppliers filtered by organisation name, with page number 1 and page size 10
 * as inherited defaults.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供应商分页查询请求参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtQrySupplierPageListReqBO extends DncpReqPageBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 供应商名称
     */
    private String orgName;
}
