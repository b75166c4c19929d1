package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文件分组查询请求BO
 * <p>
 * 文件分组查询功能的请求参数封装。
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpMaterialGroupQueryReqBO extends DncpReqBaseBO {

    /**
     * 序列化版本号
     * <p>用于Java序列化机制。</p>
     */
    private static final long serialVersionUID = 1L;

    /**
     * 分组名称
     */
    private String groupName;

    /**
     * 物料类型
     */
    private Integer materialType;
}
