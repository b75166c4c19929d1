/*
 * Paged request for the shop home page list with two text fields; Lombok's equals and hashCode
 * also compare the paged base fields.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtQryShopHomePageListReqBo extends DncpReqPageBaseBO {

    private static final long serialVersionUID = -3263508357949803103L;

    private String shopOrSupplierName;


    private String brandName;

}
