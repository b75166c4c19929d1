/*
 * Returns a custom model's dynamic form: page holds the form data, and elements lists the form
 * elements, each with a type and its own list of data entries.
 */
package com.zenronix.dncp.api.core.cms.bo;

import com.zenronix.dncp.api.core.cms.bo.dynamic.CmsDynamicElements;
import com.zenronix.dncp.api.core.cms.bo.dynamic.CmsDynamicPage;
import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 自定义模型动态表单查询 出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CmsDynamicQryRspBo extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /** 表单数据 */
    private CmsDynamicPage page;
    /** 表单元素 */
    private List<CmsDynamicElements> elements;
}
