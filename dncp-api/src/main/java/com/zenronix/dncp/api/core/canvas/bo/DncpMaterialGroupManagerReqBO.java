/*
 * Carries one material group maintenance call: operateType chooses the operation, and the group's
 * ID, name and material type describe its target.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 素材分组管理请求BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpMaterialGroupManagerReqBO extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 操作类型
     */
    private String operateType;

    /**
     * 组别ID
     */
    private Long groupId;

    /**
     * 组别名称
     */
    private String groupName;

    /**
     * 素材类型
     */
    private Integer materialType;
}
