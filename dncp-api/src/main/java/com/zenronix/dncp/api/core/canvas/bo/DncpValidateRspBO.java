/*
 * Response that returns the check result as a string beside the shared response base fields, with
 * the base fields included in equality.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DncpValidateRspBO extends DncpRspBaseBO {
    private static final long serialVersionUID = 1L;
    /**
     * 校验结果
     */
    private String validateResult;
}
