/*
 * Request naming one canvas and one page by id; Lombok generates the accessors, and equals and
 * hashCode also compare the inherited DncpReqBaseBO fields.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DncpCanvasStaticReqBO extends DncpReqBaseBO {
    
    private static final long serialVersionUID = 1L;

    private Long canvasId;

    private Long pageId;
}
