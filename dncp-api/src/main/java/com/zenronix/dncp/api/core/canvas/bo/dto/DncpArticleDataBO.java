/*
 * Serializable data object for one content item: its id and code, title, owning column, status,
 * sort order, project, last publish time, thumbnail, and who created and updated it and when.
 * Lombok @Data generates getters, setters, equals, hashCode and toString over all of these fields.
 */
package com.zenronix.dncp.api.core.canvas.bo.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class DncpArticleDataBO implements Serializable {

    /**
     * The version is fixed so that serialized copies stay readable while the field layout remains
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 内容id
     */
    private Long articleId;

    /**
     * 内容编码
     */
    private String articleCode;

    /**
     * 内容标题
     */
    private String articleTitle;

    /**
     * 栏目id
     */
    private Long columnId;

    /**
     * 栏目信息
     */
    private String columnDesc;

    /**
     * 状态
     */
    private Integer articleStatus;

    /**
     * 排序
     */
    private Integer articleSort;

    /**
     * 最后上线时间
     */
    private Date publishTime;

    /**
     * 所属项目
     */
    private String projectCode;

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
     * 缩略图
     */
    private String thumbnail;
}
