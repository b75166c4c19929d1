/*
 * Returns one article's content, sort order, column ID, call URL and its publish, lapse, static
 * and archive times, with the column's data nested as a separate object.
 */
package com.zenronix.dncp.api.core.cms.bo;

import com.zenronix.dncp.api.core.cms.bo.dto.CmsColumnDataBo;
import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * With callSuper, the generated equals and hashCode include the inherited base fields as well as
 * those declared here.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CmsArticleRspBo extends DncpRspBaseBO {

    /**
     * Fixed version ID for Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 文章ID
     */
    private Long articleId;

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
     * 排序
     */
    private Integer articleSort;

    /**
     * 栏目ID
     */
    private Long articleColumnId;

    /**
     * 链接url
     */
    private String callUrl;

    /**
     * 发布时间
     * */
    private Date publishTime;
    /**
     * 下线时间
     * */
    private Date lapseTime;

    /**
     * 静态化时间
     * */
    private Date staticTime;

    /**
     * 归档时间
     * */
    private Date archiveTime;

    /**
     * 栏目数据
     * */
    private CmsColumnDataBo column;

}
