/*
 * Response object with the shop and supplier display fields and the shop id, added on top of the
 * base response; Lombok's equals and hashCode also compare the base fields.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtGetSupperInfoRspBO extends DncpRspBaseBO {

    private static final long serialVersionUID = -3049204794311036099L;
    private String logoUrl;//Logo图片
    private String contractPhone;//联系电话
    private String businessScope;//主营商品
    private String shopName;//店铺名称
    private String supplierName;//供应商名称
    private Long shopId;

}
