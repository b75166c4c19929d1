/*
 * Request for supplier information, keyed by shop ID on top of the base request's user, owner,
 * project and org fields.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 查询供应商信息请求参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtGetSupperInfoReqBO extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 店铺ID
     */
    private Long shopId;
}
