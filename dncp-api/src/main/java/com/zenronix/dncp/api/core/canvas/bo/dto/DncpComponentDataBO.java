/*
 * Serializable data holder for one component record: identifiers, type, scope and status codes,
 * version, source, and audit fields. Lombok's @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.zenronix.dncp.api.core.canvas.bo.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class DncpComponentDataBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long componentId;
    private String componentName;
    private String componentCode;
    /**
     * The paired Desc field holds text for this code. Nothing here keeps the two consistent, so
     * callers must set both.
     */
    private Integer componentType;
    private String componentTypeDesc;
    private String componentVersion;
    private String componentScope;
    private String componentScopeDesc;
    private Integer componentStatus;
    private String componentSource;
    private String lastOperator;
    private Date lastOperationTime;
    private Date createTime;
    private String creator;
    private Date updateTime;
    private String updater;
}
