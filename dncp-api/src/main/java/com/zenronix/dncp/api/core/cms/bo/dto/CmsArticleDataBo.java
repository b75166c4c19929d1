/*
 * Full serializable article record: content, access count, sort order, a single column id and
 * title, a separate column id set kept as one String, a status code with its description, and
 * publish, lapse, static and archive times.
 */
package com.zenronix.dncp.api.core.cms.bo.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class CmsArticleDataBo implements Serializable {

    /**
     * A fixed serialVersionUID stops deserialization failing on a computed id mismatch after
     * recompiling.
     */
    private static final long serialVersionUID = 1L;

    /** 主键id
     */
    private Long articleId;
    /** 文章标题
     */
    private String articleTitle;
    /** 文章描述
     */
    private String articleDescription;
    /** 文章内容
     */
    private String articleContent;
    /** 文章地址
     */
    private String articleUrl;
    /** 文章浏览量
     */
    private Integer articleAccessCount;
    /** 排序
     */
    private Integer articleSort;
    /** 所属栏目id
    */
    private Long articleColumnId;
    
    /** 所属栏目title
     */
    private String articleColumnTitle;

    /** 状态
     */
    private Integer articleStatus;
    
    /** 状态标题
     */
    private String articleStatusDesc;
    
    /**
     * 文章链接
     */
    private String callUrl;

    /**
     * 所属栏目id集
     */
    private String columns;

    /** 发布时间
     */
    private Date publishTime;
    /** 失效时间
     */
    private Date lapseTime;
    /** 静态化时间
     */
    private Date staticTime;
    /** 归档时间
     */
    private Date archiveTime;
}
