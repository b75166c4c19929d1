/*
 * Response holding the front-end category tree as a list of untyped maps, next to the base
 * response code and description.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;
import java.util.Map;

/**
 * 前台类目树形结构查询出参BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtGetDycUccCategoryatthefrontdeskQryRspBo extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 类目树（子类目在children中）
     */
    private List<Map<String, Object>> rows;
}
