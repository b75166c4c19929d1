/*
 * Request for a paged commodity-pool list query, filtered by pool name and code; Lombok's equality
 * also compares the inherited paging fields.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 查询商品池列表接口入参BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtQueryCpCommodityPoolsListReqBo extends DncpReqPageBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 商品池名称
     */
    private String poolName;

    /**
     * 商品池code
     */
    private String poolCode;

}
