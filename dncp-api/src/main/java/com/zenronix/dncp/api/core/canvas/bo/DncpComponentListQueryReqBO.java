/*
 * Requests the components enabled for a project, carrying only the inherited request fields.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 项目启用组件列表查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpComponentListQueryReqBO extends DncpReqBaseBO {
    private static final long serialVersionUID = 1L;
}
