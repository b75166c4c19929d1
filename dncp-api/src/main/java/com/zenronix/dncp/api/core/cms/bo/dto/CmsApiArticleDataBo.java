/*
 * Holds one article's id, title, sort order, publish and lapse times, plus a name-keyed map of
 * custom attributes, as a serializable value object.
 */
package com.zenronix.dncp.api.core.cms.bo.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import lombok.Data;

/**
 * Lombok derives accessors, equals and hashCode from every field, so the custom map takes part in
 * equality.
 */
@Data
public class CmsApiArticleDataBo implements Serializable {

    private static final long serialVersionUID = 1L;


    /**
     * 主键id
     */
    private Long articleId;
    /**
     * 文章标题
     */
    private String articleTitle;
    /**
     * 排序
     */
    private Integer articleSort;
    /**
     * 发布时间
     */
    private Date publishTime;
    /**
     * 失效时间
     */
    private Date lapseTime;
    /**
     * 自定义属性
     */
    private Map<String, Object> customFieldMap;
}
