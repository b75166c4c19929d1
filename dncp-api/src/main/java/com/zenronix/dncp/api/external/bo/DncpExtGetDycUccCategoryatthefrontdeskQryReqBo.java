/*
 * Request for the front-end category tree, adding only a sort direction code to the base request's
 * caller fields.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 前台类目树形结构查询入参BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtGetDycUccCategoryatthefrontdeskQryReqBo extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 排序：1-升序，2-降序
     */
    private Integer order;
}
