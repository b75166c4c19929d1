/*
 * Bundles one column's attributes, its content model reference, its parent column, its publish,
 * lapse, static and archive times, its approval and enabled flags, and its channel into one
 * serializable object. Several coded values sit next to a matching description string. Lombok's
 * @Data generates getters, setters, equals, hashCode and toString from the instance fields, so the
 * class holds state without logic of its own. columnTerminal is a primitive int, so it reads 0
 * when unset, while the other numeric fields are wrapper types that stay null.
 */
package com.zenronix.dncp.api.core.cms.bo.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * @Description 针对栏目asset属性，内容模型信息，内容发布信息的一个封装
 **/
@Data
public class CmsColumnDataBo implements Serializable {
    /**
     * The explicit value keeps the serialized form compatible when fields are added. Changing it
     * makes existing serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键id
     */
    private Long columnId;
    /**
     * 栏目编码
     */
    private String columnCode;
    /**
     * 栏目标题
     */
    private String columnTitle;
    /**
     * 栏目描述
     */
    private String columnDescription;
    /**
     * 栏目缩略图路径
     */
    private String columnSmallimg;
    /**
     * 栏目类型Id
     */
    private Integer columnType;
    /**
     * 栏目跳转路径id
     */
    private Long columnUrl;
    /**
     * 栏目跳转路径描述
     */
    private String columnUrlName;
    /**
     * 列表url
     */
    private Long columnListUrl;
    /**
     * 列表url名称
     */
    private String columnListUrlName;
    /**
     * 应用路径
     */
    private String columnPath;
    /**
     * 排序值
     */
    private Integer columnSort;
    /**
     * 扩展字段1
     */
    private String columnFieldOne;
    /**
     * 扩展字段2
     */
    private String columnFieldTwo;
    /**
     * 内容模型id
     */
    private Long columnCmId;
    /**
     *  内容模型引用表名
     */
    private String columnCmTable;
    /**
     * 父栏目id
     */
    private Long columnParentId;
    /**
     * 父栏目编码
     */
    private String columnParentCode;
    /**
     * 父栏目标题
     */
    private String columnParentName;
    /**
     * 所属分组
     */
    private String columnGroup;
    /**
     * 状态
     */
    private Integer columnStatus;
    /**
     * 状态描述
     */
    private String columnStatusDsc;
    /**
     * 发布时间
     */
    private Date publishTime;
    /**
     * 失效时间
     */
    private Date lapseTime;
    /**
     * 是否需要审核
     */
    private Integer needApprove;
    /**
     * 是否需要审核描述
     */
    private String needApproveDesc;
    /**
     * id列表
     */
    private List<Long> ids;
    /**
     * 栏目所属的应用终端类型
     */
    private int columnTerminal;
    /**
     * 静态时间
     */
    private Date staticTime;
    /**
     * 存档时间
     */
    private Date archiveTime;
    /**
     * 是否启用
     */
    private Integer whetherToUse;
    /**
     * 是否启用描述
     */
    private String whetherToUseDesc;
    /**
     * 渠道编码
     */
    private String channelCode;
    /**
     * 渠道名称
     */
    private String channelCodeDesc;


}
