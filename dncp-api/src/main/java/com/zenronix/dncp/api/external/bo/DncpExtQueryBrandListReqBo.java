/*
 * Paged brand list request with a brand name, a supplier id and a supplier shop id; Lombok's
 * equality also compares the paged base fields.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtQueryBrandListReqBo extends DncpReqPageBaseBO {

    private static final long serialVersionUID = 1L;
    private String brandName;
    private Long supplierId;
    private Long supplierShopId;

}
