/*
 * Groups form element data under a type name, holding a list of CmsDynamicElementsData entries.
 */
package com.zenronix.dncp.api.core.cms.bo.dynamic;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class CmsDynamicElements implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 元素类型 */
    private String type;
    /** 元素数据 */
    private List<CmsDynamicElementsData> data;
}
