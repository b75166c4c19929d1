/*
 * Carries the input for article operations: one article ID, or a list of IDs for batch work, plus
 * the article's content, placement and status fields, a free-form map of extra fields, timestamps
 * and user names, and whatever the extended base class adds. The physical-delete flag is a
 * primitive boolean, so it is false unless set and can never be null.
 */
package com.zenronix.dncp.api.core.cms.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Lombok generates accessors, toString, equals and hashCode; callSuper makes equality also compare
 * the inherited fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CmsArticleReqBo extends DncpReqPageBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 文章ID
     */
    private Long articleId;

    /**
     * 文章ID,批量操作使用
     */
    private List<Long> articleIds;

    /**
     * 文章标题
     */
    private String articleTitle;

    /**
     * 文章副标题
     */
    private String articleDescription;

    /**
     * 文章内容
     */
    private String articleContent;

    /**
     * 文章链接地址
     */
    private String articleUrl;

    /**
     * 点击量
     */
    private Integer articleAccessCount;

    /**
     * 排序
     */
    private Integer articleSort;

    /**
     * 栏目ID
     */
    private Long articleColumnId;

    /**
     * 发布状态
     */
    private Integer articleStatus;

    /**
     * 扩展字段
     */
    private Map<String, Object> customFieldMap;

    /**
     * 物理删除标识(默认false)
     */
    private boolean physicalFlag;

    /**
     * 发布时间
     * */
    private Date publishTime;
    /**
     * 失效时间
     * */
    private Date lapseTime;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 创建人
     */
    private String creator;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 更新人
     */
    private String updater;

    /**
     * 发布人
     */
    private String publisher;

}
