/*
 * Holds one article's stored fields together with filter and scope values that only describe a
 * search: an ID list, an excluded status, a sort field, a creation-time range, the current user,
 * role and company, and a not-archived flag. It also carries the article's column as a nested
 * object, so a single instance can act as a record, an update payload or a query condition.
 */
package com.zenronix.dncp.dao.po;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, including the
 * lists and nested column; the primitive resetPublishTime gets an isResetPublishTime getter and
 * starts true, so new instances ask for a publish-time reset unless set false.
 */
@Data
public class CmsArticlePO implements Serializable {
    /**
     * A fixed value lets serialized instances still load after recompiling; changing it makes
     * earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -3051774843126484491L;

    /**
     * 文章ID
     */
    private Long articleId;
    /**
     * 文章ID列表
     */
    private List<Long> articleIds;
    /**
     * 文章标题
     */
    private String articleTitle;
    /**
     * 文章描述
     */
    private String articleDescription;
    /**
     * 文章内容
     */
    private String articleContent;
    /**
     * 文章URL
     */
    private String articleUrl;
    /**
     * 文章浏览数
     */
    private Integer articleAccessCount;
    /**
     * 文章排序
     */
    private Integer articleSort;
    /**
     * 文章所属栏目ID
     */
    private Long articleColumnId;
    /**
     * 文章所属分组
     */
    private String articleGroup;
    /**
     * 文章状态
     */
    private Integer articleStatus;
    /**
     * 不为此状态
     */
    private Integer notArticleStatus;
    /**
     * 排序字段
     */
    private String orderBy;
    /**
     * 文章发布时间
     */
    private Date publishTime;
    /**
     * 文章过期时间
     */
    private Date lapseTime;
    /**
     * 栏目
     */
    private CmsColumnPO columnPo;
    /**
     * 文章创建时间
     */
    private Date createTime;
    /**
     * 文章创建人
     */
    private String creator;
    /**
     * 文章更新时间
     */
    private Date updateTime;
    /**
     * 文章更新人
     */
    private String updater;
    /**
     * 文章发布人
     */
    private String publisher;
    /**
     * 是否重置发布时间，默认是
     */
    private boolean resetPublishTime = true;
    /**
     * 文章静态化时间
     */
    private Date staticTime;
    /**
     * 文章消档时间
     */
    private Date archiveTime;

    /**
     * 当前用户ID
     */
    private Long userId;
    /**
     * 所属角色ID列表
     */
    private List<Long> roleIds;
    /**
     * 所属公司ID
     */
    private Long companyId;

    /**
     * 提交审核的人
     */
    private String submitter;
    /**
     * 提交审核的时间
     */
    private Date submitTime;
    /**
     * 待办ID
     */
    private Long todoId;

    /**
     * 文章创建开始时间（检索）
     */
    private Date createTimeStart;
    /**
     * 文章创建结束时间（检索）
     */
    private Date createTimeEnd;
    /**
     * 文章未被消档
     */
    private Integer notArchive;
}
