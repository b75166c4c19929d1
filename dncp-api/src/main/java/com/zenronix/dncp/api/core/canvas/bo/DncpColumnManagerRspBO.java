/*
 * Response that carries back one column id alongside the DncpRspBaseBO fields, with
 * Lombok-generated accessors, equals and hashCode.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DncpColumnManagerRspBO extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    private Long columnId;
}
