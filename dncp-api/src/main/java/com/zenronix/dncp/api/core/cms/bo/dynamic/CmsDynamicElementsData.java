/*
 * Pairs an element type with a single CmsDynamicElementsDataData payload, one level below
 * CmsDynamicElements.
 */
package com.zenronix.dncp.api.core.cms.bo.dynamic;

import lombok.Data;

import java.io.Serializable;

@Data
public class CmsDynamicElementsData implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 元素类型 */
    private String type;
    /** 表单数据 */
    private CmsDynamicElementsDataData data;
}
