/*
 * Page cover response with no fields of its own; everything comes from DncpRspBaseBO.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 页面封面设置业务响应BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpPageCoverBusiRspBO extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;
}
