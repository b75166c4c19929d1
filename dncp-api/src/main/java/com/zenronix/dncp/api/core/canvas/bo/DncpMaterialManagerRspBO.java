package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 文件管理响应BO
 * <p>
 * 文件管理功能的响应数据封装，返回文件操作结果。
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpMaterialManagerRspBO extends DncpRspBaseBO {

    /**
     * 序列化版本号
     * <p>用于Java序列化机制。</p>
     */
    private static final long serialVersionUID = 1L;

    /**
     * 文件ID
     */
    private Long materialId;

    /**
     * 文件ID列表
     */
    private List<Long> materialIdList;
}
