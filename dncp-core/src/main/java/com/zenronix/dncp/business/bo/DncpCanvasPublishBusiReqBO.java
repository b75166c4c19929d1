/*
 * Canvas publishing request naming the canvases as a single canvasId or a canvasIdList, together
 * with a page id, a publish type and an on-shelf and off-shelf time window. It can also carry
 * DncpCanvasPO rows already split into index-page and non-index-page lists.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import com.zenronix.dncp.dao.po.DncpCanvasPO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description: 画布发布请求对象
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class DncpCanvasPublishBusiReqBO extends DncpReqBaseBO {
    private static final long serialVersionUID = 1L;

    /**
     * 画布ID
     */
    private Long canvasId;

    /**
     * 页面ID
     */
    private Long pageId;

    /**
     * 画布ID列表
     */
    private List<Long> canvasIdList;

    /**
     * 发布类型
     */
    private Integer canvasPublishType;

    /**
     * 上架时间
     */
    private Date canvasPublishTime;

    /**
     * 下架时间
     */
    private Date canvasLapseTime;

    /**
     * 首页画布列表
     */
    private List<DncpCanvasPO> indexCanvasList;

    /**
     * 非首页画布列表
     */
    private List<DncpCanvasPO> notIndexCanvasList;
}
