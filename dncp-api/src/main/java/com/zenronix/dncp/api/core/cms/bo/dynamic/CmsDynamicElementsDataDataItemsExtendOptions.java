/*
 * Serializable value and label pair for one option of a dynamic form item, with Lombok-generated
 * accessors.
 */
package com.zenronix.dncp.api.core.cms.bo.dynamic;

import lombok.Data;

import java.io.Serializable;

@Data
public class CmsDynamicElementsDataDataItemsExtendOptions implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 选项值 */
    private String value;
    /** 选项文字 */
    private String label;
}
