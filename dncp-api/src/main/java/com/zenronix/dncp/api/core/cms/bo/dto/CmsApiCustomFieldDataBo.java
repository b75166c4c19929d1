/*
 * Carries an article's id, title, description, link, publish and lapse times together with a
 * free-form custom field map, in serializable form.
 */
package com.zenronix.dncp.api.core.cms.bo.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import lombok.Data;

@Data
public class CmsApiCustomFieldDataBo implements Serializable {

    /**
     * A fixed id lets serialized instances be read back after recompiling.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 文章主键id
     */
    private Long articleId;
    /**
     * 文章标题
     */
    private String articleTitle;
    /**
     * 文档描述
     */
    private String articleDescription;

    /**
     * 文章链接
     */
    private String callUrl;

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
    private Map<String, Object> customField;
}
