/*
 * Request carrying a single column id, with Lombok accessors and equality that includes the
 * DncpReqBaseBO fields.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DncpColumnListQueryReqBO extends DncpReqBaseBO {
    
    private static final long serialVersionUID = 1L;

    private Long columnId;
}
