/*
 * Material-management request in which operateType names the operation. It can address one
 * material by materialId, several by materialIdList, or a group by groupId. It also carries the
 * descriptive fields of a single material, all as strings: name, size, path, video format, picture
 * size and thumbnail. A batch can instead arrive as materialList entries of DncpMaterialDataBO.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpMaterialDataBO;
import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 素材管理业务请求BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpMaterialManagerBusiReqBO extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 操作类型
     */
    private String operateType;

    /**
     * 分组ID
     */
    private Long groupId;

    /**
     * 物料类型
     */
    private Integer materialType;

    /**
     * 物料ID
     */
    private Long materialId;

    /**
     * 物料ID列表
     */
    private List<Long> materialIdList;

    /**
     * 物料名称
     */
    private String materialName;

    /**
     * 物料大小
     */
    private String materialSize;

    /**
     * 物料路径
     */
    private String materialPath;

    /**
     * 视频格式
     */
    private String videoFormat;

    /**
     * 图片尺寸
     */
    private String pictureSize;

    /**
     * 缩略图
     */
    private String thumbnail;

    /**
     * 物料列表
     */
    private List<DncpMaterialDataBO> materialList;
}
