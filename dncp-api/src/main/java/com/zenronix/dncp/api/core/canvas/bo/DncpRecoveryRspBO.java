/*
 * Answers a recycle bin restore call with only the inherited response fields and adds nothing.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 回收站恢复返回信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpRecoveryRspBO extends DncpRspBaseBO {
    private static final long serialVersionUID = 1L;
}
