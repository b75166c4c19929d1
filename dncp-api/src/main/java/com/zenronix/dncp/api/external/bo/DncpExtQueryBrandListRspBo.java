/*
 * Response listing brands as brand ID and name records, unpaged, alongside the base response code
 * and description fields.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 供应商品牌列表出参BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtQueryBrandListRspBo extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 品牌列表
     */
    private List<LdUccCmsBrandBo> rows;
}
