/*
 * One material record: name, size, path, numeric material type, video format, picture size,
 * thumbnail, owning group ID and creation time. Size and picture size are stored as text, not
 * numbers.
 */
package com.zenronix.dncp.api.core.canvas.bo.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 素材数据BO
 */
@Data
public class DncpMaterialDataBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 素材ID
     */
    private Long materialId;

    /**
     * 素材名称
     */
    private String materialName;

    /**
     * 素材大小
     */
    private String materialSize;

    /**
     * 素材路径
     */
    private String materialPath;

    /**
     * 素材类型
     */
    private Integer materialType;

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
     * 分组ID
     */
    private Long groupId;

    /**
     * 创建时间
     */
    private Date createTime;
}
