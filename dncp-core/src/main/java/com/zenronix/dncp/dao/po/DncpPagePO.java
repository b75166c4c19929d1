/*
 * Holds page data as a serializable Lombok bean whose generated accessors are its only behaviour;
 * several fields come paired with list or start/end variants.
 */
package com.zenronix.dncp.dao.po;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class DncpPagePO implements Serializable {

    /**
     * Fixed so serialized instances stay readable; changing it makes deserializing older streams
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = -2218701515280269472L;

    /**
     * 页面id
     */
    private Long pageId;
    /**
     * Separate from pageId, with no link kept between them, so setting one leaves the other
     * unchanged.
     */
    private List<Long> pageIds;

    /**
     * 页面名称
     */
    private String pageName;

    /**
     * 模块id
     */
    private Long groupId;

    private List<Long> groupIds;

    /**
     * 缩略图
     */
    private String thumbnail;

    private Integer isCover;

    /**
     * 页面内容
     */
    private String pageContent;

    private String pageSelfContent;

    /**
     * 页面版本
     */
    private String pageVersion;

    /**
     * 页面类型
     */
    private String pageType;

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
     * Bounds sit beside createTime with no check here that start precedes end; either may be null.
     */
    private Date createTimeStart;
    private Date createTimeEnd;

    /**
     * 创建人
     */
    private String creator;

    /**
     * 修改时间
     */
    private Date updateTime;
    private Date updateTimeStart;
    private Date updateTimeEnd;

    /**
     * 修改人
     */
    private String updater;

    /**
     * 排序条件
     */
    private String orderBy;

    /**
     * 静态资源发布状态
     */
    private Integer staticFlag;

    /**
     * Independent of staticFlag, just as pageIds and groupIds are of their single fields.
     */
    private List<Integer> staticFlags;

    /**
     * 发布成功资源位置
     */
    private String staticResourcePath;

    /**
     * 排序
     */
    private Integer pageSequence;
}
