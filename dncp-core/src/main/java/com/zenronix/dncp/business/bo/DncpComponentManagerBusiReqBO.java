/*
 * Component-management request in which operateType names the operation. A component is addressed
 * either by a single componentId or, for operations on several at once, by componentIdList. The
 * remaining fields describe the component: type and status are Integer codes, while name, code,
 * version, scope and source are strings. Equality also compares the DncpReqBaseBO fields.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description: 组件管理请求对象
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class DncpComponentManagerBusiReqBO extends DncpReqBaseBO {
    private static final long serialVersionUID = 1L;

    /**
     * 操作类型
     */
    private String operateType;

    /**
     * 组件ID列表
     */
    private List<Long> componentIdList;

    /**
     * 组件ID
     */
    private Long componentId;

    /**
     * 组件名称
     */
    private String componentName;

    /**
     * 组件编码
     */
    private String componentCode;

    /**
     * 组件类型
     */
    private Integer componentType;

    /**
     * 组件版本
     */
    private String componentVersion;

    /**
     * 组件作用域
     */
    private String componentScope;

    /**
     * 组件状态
     */
    private Integer componentStatus;

    /**
     * 组件来源
     */
    private String componentSource;
}
