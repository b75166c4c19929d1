/*
 * Component-management response returning a component id beside the DncpRspBaseBO fields, which
 * equality also compares.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description: 组件管理响应对象
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class DncpComponentManagerBusiRspBO extends DncpRspBaseBO {
    private static final long serialVersionUID = 1L;

    /**
     * 组件ID
     */
    private Long componentId;
}
