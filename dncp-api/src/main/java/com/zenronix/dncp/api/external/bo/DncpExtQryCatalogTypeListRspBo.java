/*
 * Response listing catalog levels as untyped maps instead of a typed BO, returned unpaged next to
 * the base response code and description.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;
import java.util.Map;

/**
 * 商品类目层级查询出参BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtQryCatalogTypeListRspBo extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 类目层级（catalogLevel、catalogLevelName）
     */
    private List<Map<String, Object>> rows;
}
