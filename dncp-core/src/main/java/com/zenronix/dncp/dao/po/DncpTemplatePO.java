/*
 * Holds one template's stored values alongside filter inputs such as id and type lists, create and
 * update time ranges, an ordering string and a recycle-bin flag, so a single object can carry both
 * a row and a query condition.
 */
package com.zenronix.dncp.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class DncpTemplatePO implements Serializable {
    /**
     * A fixed serial version keeps Java serialization compatible across builds; changing it makes
     * earlier serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -3542568085389043835L;

    /**
     * 模板id
     */
    private Long templateId;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 模板状态
     */
    private Integer templateStatus;

    /**
     * 模板免费标识
     */
    private Integer freeFlag;

    /**
     * 模板售价
     */
    private BigDecimal templateSellingPrice;

    /**
     * 模板缩略图
     */
    private String thumbnail;

    /**
     * 模板内容
     */
    private String templateContent;

    /**
     * 模板自定义内容
     */
    private String templateSelfContent;

    /**
     * 模板版本
     */
    private String templateVersion;

    /**
     * 模板分类
     */
    private String templateType;

    /**
     * 模板分类，需要查询多个模板时使用
     */
    private List<String> templateTypeList;

    /**
     * 模板应用范围
     */
    private String templateScope;

    /**
     * 模板应用页面
     */
    private String templateScopePage;

    /**
     * 是否是组件
     */
    private Integer isGroup;

    /**
     * 归属
     */
    private String owner;

    /**
     * 是否允许自定义
     */
    private Integer customFlag;

    /**
     * 项目编码
     */
    private String projectCode;

    /**
     * 添加时间
     */
    private Date createTime;

    /**
     * 添加时间段-起始时间，用于查询
     */
    private Date createTimeStart;

    /**
     * 添加时间段-结束时间，用于查询
     */
    private Date createTimeEnd;

    /**
     * 创建人
     */
    private String creator;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 更新时间段-起始时间，用于查询
     */
    private Date updateTimeStart;

    /**
     * 更新时间段-结束时间，用于查询
     */
    private Date updateTimeEnd;

    /**
     * 修改人
     */
    private String updater;

    /**
     * 模板id， 适用于多个模板id查询的条件
     */
    private List<Long> templateIdList;

    /**
     * 机构id
     */
    private String orgId;

    /**
     * 排序
     */
    private String orderBy;

    /**
     * 是否查询回收站的模板
     */
    private Boolean recycleFlag;
}
