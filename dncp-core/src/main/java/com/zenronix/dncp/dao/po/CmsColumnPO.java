/*
 * A serializable data holder with no behaviour of its own for a column (栏目) record, holding single
 * values beside list-valued fields such as columnIds and roleIds and a negated status,
 * notColumnStatus; each field starts null except resetPublishTime, which starts true.
 */
package com.zenronix.dncp.dao.po;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, including the
 * lists. With no final fields, the generated constructor takes no arguments. The primitive boolean
 * gets isResetPublishTime rather than getResetPublishTime, and it can never be null.
 */
@Data
public class CmsColumnPO implements Serializable {

    /**
     * Pinned explicitly so the serialized form stays readable across recompiles as long as field
     * changes are compatible. Changing this number makes instances serialized earlier fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2159530966704859352L;

    /**
     * id
     */
    private Long columnId;

    /**
     * id集合
     */
    private List<Long> columnIds;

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
     * 栏目小图标
     */
    private String columnSmallimg;

    /**
     * 栏目类型
     */
    private Integer columnType;

    /**
     * 内容Id
     */
    private Long columnUrl;

    /**
     * 列表Id
     */
    private Long columnListUrl;

    /**
     * 路径
     */
    private String columnPath;

    /**
     * 排序
     */
    private Integer columnSort;

    /**
     * 备用字段1
     */
    private String columnFieldOne;

    /**
     * 备用字段2
     */
    private String columnFieldTwo;

    /**
     * 栏目模型ID
     */
    private Long columnCmId;

    /**
     * 上级栏目ID
     */
    private Long columnParentId;

    /**
     * 栏目分组
     */
    private String columnGroup;

    /**
     * 终端
     */
    private Integer columnTerminal;

    /**
     * 状态
     */
    private Integer columnStatus;

    /**
     * 非指定状态
     */
    private Integer notColumnStatus;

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
     * 是否重置发布时间
     */
    private boolean resetPublishTime = true;

    /**
     * 排序方式
     */
    private String orderBy;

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

    /**
     * 静态化时间
     */
    private Date staticTime;

    /**
     * 归档时间
     */
    private Date archiveTime;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 角色id
     */
    private List<Long> roleIds;

    /**
     * 公司id
     */
    private Long companyId;

    /**
     * 提交人
     */
    private String submitter;

    /**
     * 提交时间
     */
    private Date submitTime;

    /**
     * 待办ID
     */
    private Long todoId;

}
