/*
 * Paged query for external article search, built on DncpReqPageBaseBO. It filters by column,
 * article id, title, publish time and offline time, plus custom field values held in a
 * String-keyed map.
 */
package com.zenronix.dncp.api.core.cms.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.Date;
import java.util.Map;

/**
 * 对外查询文章 请求入参
 */
@Data
@ToString()
@EqualsAndHashCode(callSuper = true)
public class CmsArticleQryApiReqBo extends DncpReqPageBaseBO {

    /**
     * Explicit version id, so the serialized form stays stable across builds.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 栏目id
     */
    private Long columnId;


    /**
     * 文章id
     */
    private Long articleId;

    /**
     * 文章标题
     */
    private String articleTitle;

    /**
     * 发布时间
     */
    private Date publishTime;

    /**
     * 下线时间
     */
    private Date lapseTime;

    /**
     * 自定义字段
     */
    private Map<String,Object> customFieldMap;


}
