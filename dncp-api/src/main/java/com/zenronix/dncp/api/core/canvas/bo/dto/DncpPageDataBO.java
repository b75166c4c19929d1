/*
 * Serializable holder for one canvas page: its content, ownership, version, static-publishing
 * settings, ordering and audit fields; Lombok supplies the accessors, equals, hashCode and
 * toString.
 */
package com.zenronix.dncp.api.core.canvas.bo.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class DncpPageDataBO implements Serializable {

    /**
     * Fixed serial version id; changing it makes previously serialized page objects fail to
     * deserialize.
     */
    private static final long serialVersionUID = -2218701515280269472L;

    private Long pageId;

    //页面名称
    private String pageName;

    //分组Id
    private Long groupId;

    //页面缩略图
    private String thumbnail;

    // 页面数据
    private String content;

    //模板内解耦的自定义数据
    private String selfContent;

    //是否为底板,0否，1是
    private Integer isCover;

    //页面版本
    private String pageVersion;

    //页面类型
    private String pageType;

    //所属账号
    private String owner;

    //项目Id
    private String projectCode;

    private Date createTime;

    private String creator;

    private Date updateTime;

    private String updater;

    private String orderBy;

    //是否启用静态发布
    private Integer staticFlag;

    //静态资源访问路径（OSS上传后的访问路径）
    private String staticResourcePath;

    //页面序号
    private Integer pageSequence;
}
