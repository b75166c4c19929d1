/*
 * Carries one material record's data as a serializable bean, with Lombok @Data generating getters,
 * setters, equals, hashCode and toString over every field. Besides single values it holds an ID
 * list, start and end dates for creation and update times, and an ordering string, so one instance
 * can also describe a filtered, sorted lookup.
 */
package com.zenronix.dncp.dao.po;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 物料表 PO
 */
@Data
public class DncpMaterialPO implements Serializable {
    /**
     * The version ID is fixed so that recompiling keeps the serialized form compatible; changing
     * it makes streams written earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4569639140483955252L;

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
     * 物料尺寸
     */
    private String materialSize;

    /**
     * 物料路径
     */
    private String materialPath;

    /**
     * 物料类型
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
     * 所有者
     */
    private String owner;

    /**
     * 项目编码
     */
    private String projectCode;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 创建时间起始
     */
    private Date createTimeStart;

    /**
     * 创建时间结束
     */
    private Date createTimeEnd;

    /**
     * 创建人
     */
    private String creator;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 更新时间起始
     */
    private Date updateTimeStart;

    /**
     * 更新时间结束
     */
    private Date updateTimeEnd;

    /**
     * 更新人
     */
    private String updater;

    /**
     * 查询排序
     */
    private String orderBy;
}
