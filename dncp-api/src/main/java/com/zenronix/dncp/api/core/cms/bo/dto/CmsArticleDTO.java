/*
 * Minimal serializable article summary holding only id, title, link and publish time.
 */
package com.zenronix.dncp.api.core.cms.bo.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals and hashCode from these four fields.
 */
@Data
public class CmsArticleDTO implements Serializable {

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
     * 文章链接
     */
    private String callUrl;

    /**
     * 发布时间
     */
    private Date publishTime;

}
