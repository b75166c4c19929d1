/*
 * Request object for article management, carrying an operation type, one article's fields, and a
 * list of article ids for requests that name several articles; Lombok generates accessors, equals,
 * hashCode and toString.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description: 文章管理实体类
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class DncpArticleManagerBusiReqBO extends DncpReqBaseBO {
    /**
     * A fixed version keeps serialized instances compatible when fields change, instead of relying
     * on a computed one.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 操作类型
     */
    private String operateType;

    /**
     * 文章id
     */
    private Long articleId;

    /**
     * 文章编码
     */
    private String articleCode;

    /**
     * 文章标题
     */
    private String articleTitle;

    /**
     * 所属栏目
     */
    private Long columnId;

    /**
     * 文章状态
     */
    private Integer articleStatus;

    /**
     * 文章排序
     */
    private Integer articleSort;

    /**
     * 封面图
     */
    private String thumbnail;

    /**
     * 文章内容
     */
    private String htmlContent;

    /**
     * 发布时间
     */
    private Date publishTime;

    /**
     * 文章id数组
     */
    private List<Long> articleIdList;
}
