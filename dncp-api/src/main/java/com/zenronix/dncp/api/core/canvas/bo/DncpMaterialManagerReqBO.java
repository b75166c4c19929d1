/*
 * Request for a material management action chosen by the operateType string; it can name one
 * material by id with its attributes, several by materialIdList, or a whole materialList, plus a
 * group and material type.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpMaterialDataBO;
import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Lombok generates accessors and toString, and because callSuper is true, equals and hashCode also
 * include the DncpReqBaseBO fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpMaterialManagerReqBO extends DncpReqBaseBO {

    /**
     * 序列化版本号
     * 用于Java序列化机制，确保类的版本兼容性
     */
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
