/*
 * Returns a template's full details: identity, status, pricing through freeFlag and
 * templateSellingPrice, the main and custom content, version, type, application scope and page,
 * and the group and customisation flags, plus a page ID and that page's data list. The selling
 * price is a BigDecimal, so money keeps exact decimal values. isGroup and customFlag are nullable
 * Integer codes rather than booleans.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpPageDataBO;
import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

/**
 * 模板详情查询响应BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpTemplateDetailQueryRspBO extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 模板ID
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
     * 模板应用范围
     */
    private String templateScope;

    /**
     * 模板应用页面
     */
    private String templateScopePage;

    /**
     * 是否是组模板
     */
    private Integer isGroup;

    /**
     * 是否允许自定义
     */
    private Integer customFlag;

    /**
     * 页面ID
     */
    private Long pageId;

    /**
     * 页面数据列表
     */
    private List<DncpPageDataBO> pageDataList;
}
