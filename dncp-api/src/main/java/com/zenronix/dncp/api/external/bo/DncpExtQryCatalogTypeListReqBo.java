/*
 * Request for the catalog level list; it carries only the inherited caller fields and adds none of
 * its own.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商品类目层级查询入参BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtQryCatalogTypeListReqBo extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;
}
