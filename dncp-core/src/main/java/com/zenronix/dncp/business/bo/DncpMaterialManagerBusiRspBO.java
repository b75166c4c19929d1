/*
 * Material-management response returning one material id or a list of ids, matching the single and
 * batch forms of the request.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 素材管理业务响应BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpMaterialManagerBusiRspBO extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 素材ID
     */
    private Long materialId;

    /**
     * 素材ID列表
     */
    private List<Long> materialIdList;
}
