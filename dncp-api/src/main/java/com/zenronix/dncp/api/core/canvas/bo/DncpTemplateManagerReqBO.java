/*
 * Carries the fields of a template create-or-edit request: the template's ID, name, pricing,
 * thumbnail, content strings, type, scope, version and custom flag, and, for a combined template
 * (isGroup 1), the member template IDs and merged page data, plus supplier data and a page ID.
 * dealType names the operation to carry out. The class holds only data and runs no logic.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpPageDataBO;
import com.zenronix.dncp.api.external.bo.DncpExtSupplierDataBO;
import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

/**
 * Lombok generates getters, setters, toString, equals and hashCode for every field; callSuper =
 * true makes equals and hashCode also compare the fields inherited from DncpReqBaseBO.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpTemplateManagerReqBO extends DncpReqBaseBO {
    /**
     * Fixed version ID for Java serialization; keep it unchanged while serialized forms must stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 操作类型
     */
    private String dealType;

    /**
     * 模板编码
     */
    private Long templateId;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 是否免费,0免付费，1免费
     */
    private Integer freeFlag;

    /**
     * 模板售价，单位：元
     */
    private BigDecimal templateSellingPrice;

    /**
     * 缩略图
     */
    private String thumbnail;

    /**
     * 模板内容：包含组件列表、布局及样式内容
     */
    private String templateContent;

    /**
     * 自定义样式内容：自定义编辑内容，组件列表、布局以及样式内容
     */
    private String templateSelfContent;

    /**
     * 模板类型
     */
    private String templateType;

    /**
     * 作用范围
     */
    private String templateScope;

    /**
     * 作用页面
     */
    private String templateScopePage;

    /**
     * 是否自定义模板
     */
    private Integer customFlag;

    /**
     * 模板版本
     */
    private String templateVersion;

    /**
     * 组合模板编码集合
     */
    private List<Long> templateIdList;

    /*供应商数据*/
    private List<DncpExtSupplierDataBO> supplierDataBOList;

    /**
     * 是否为组合模板,1是
     */
    private Integer isGroup;

    /**
     * 组合模板拼合的页面集合
     */
    private List<DncpPageDataBO> pageDataList;

    /**
     * 页面编码
     */
    private Long pageId;
}
