/*
 * Answers a page cover setting call with only the inherited response fields.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 页面封面设置响应BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpPageCoverRspBO extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;
}
