/*
 * Request carrying a single code value to be checked, plus the shared request base fields.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 检验的请求BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpValidateReqBO extends DncpReqBaseBO {
    private static final long serialVersionUID = 1L;
    /**
     * Lombok names the accessors for this field getPCode and setPCode.
     */
    private String pCode;
}
