/*
 * Request for component management that carries an operateType string, a list of component ids,
 * and the fields of a single component: id, name, code, type, version, scope, status and source.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DncpComponentManagerReqBO extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * Held as a free-form String; nothing in this class restricts its values.
     */
    private String operateType;

    private List<Long> componentIdList;

    private Long componentId;

    private String componentName;

    private String componentCode;

    private Integer componentType;

    private String componentVersion;

    private String componentScope;

    private Integer componentStatus;

    private String componentSource;
}
