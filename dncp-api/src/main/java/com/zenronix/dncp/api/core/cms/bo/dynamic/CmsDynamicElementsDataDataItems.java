/*
 * Serializable description of one dynamic form item: its component type, label, bound field name
 * and a nested extension object.
 */
package com.zenronix.dncp.api.core.cms.bo.dynamic;

import lombok.Data;

import java.io.Serializable;

@Data
public class CmsDynamicElementsDataDataItems implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 组件类型 */
    private String type;
    /** 标签 */
    private String label;
    /** 字段名 */
    private String prop;
    /** 扩展属性 */
    private CmsDynamicElementsDataDataItemsExtend extend;
}
