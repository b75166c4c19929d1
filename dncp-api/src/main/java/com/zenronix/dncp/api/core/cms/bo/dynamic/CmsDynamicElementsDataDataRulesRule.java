/*
 * Serializable validation rule for a dynamic form field: whether it is required and the message to
 * show.
 */
package com.zenronix.dncp.api.core.cms.bo.dynamic;

import lombok.Data;

import java.io.Serializable;

@Data
public class CmsDynamicElementsDataDataRulesRule implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 是否必填 */
    private Boolean required;
    /** 提示信息 */
    private String message;
}
