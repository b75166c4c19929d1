/*
 * Filters a paged component query by name, type, status and a modification-time window from
 * timeStart to timeEnd; each field is a nullable wrapper, so an unset filter stays null.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * @Description: 组件分页查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpComponentPageQueryReqBO extends DncpReqPageBaseBO {
    private static final long serialVersionUID = 1L;
    //组件名称
    private String componentName;
    //组件类型
    private Integer componentType;
    //组件状态
    private Integer componentStatus;
    //修改时间起
    private Date timeStart;
    //修改时间止
    private Date timeEnd;
}
