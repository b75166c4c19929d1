package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpMaterialGroupDataBO;
import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 文件分组查询响应BO
 * <p>
 * 文件分组查询功能的响应数据封装，返回查询到的文件分组列表。
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpMaterialGroupQueryRspBO extends DncpRspBaseBO {

    /**
     * 序列化版本号
     * <p>用于Java序列化机制。</p>
     */
    private static final long serialVersionUID = 1L;

    /**
     * 文件分组列表
     */
    private List<DncpMaterialGroupDataBO> groupList;
}
