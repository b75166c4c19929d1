package com.zenronix.dncp.dao.po;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 资讯持久化对象
 */
@Data
@EqualsAndHashCode
public class DncpArticlePO implements Serializable {
    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 4938691626904498325L;
    /**
     * 资讯ID
     */
    private Long articleId;

    /**
     * 资讯编码
     */
    private String articleCode;

    /**
     * 资讯标题
     */
    private String articleTitle;

    /**
     * 所属栏目ID
     */
    private Long columnId;

    /**
     * 所属栏目ID列表
     */
    private List<Long> columnIdList;

    /**
     * 资讯状态
     */
    private Integer articleStatus;

    /**
     * 资讯排序
     */
    private Integer articleSort;

    /**
     * 资讯缩略图
     */
    private String thumbnail;

    /**
     * 资讯内容HTML
     */
    private String htmlContent;

    /**
     * 发布时间
     */
    private Date publishTime;

    /**
     * 发布时间开始
     */
    private Date publishTimeStart;

    /**
     * 发布时间结束
     */
    private Date publishTimeEnd;

    /**
     * 项目编码
     */
    private String projectCode;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 创建时间开始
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
     * 更新时间开始
     */
    private Date updateTimeStart;

    /**
     * 更新时间结束
     */
    private Date updateTimeEnd;

    /**
     * 修改人
     */
    private String updater;

    /**
     * 排序字段
     */
    private String orderBy;
}
