/*
 * Response holding two separate lists, templates and template suppliers, next to the fields of the
 * shared response base. Lombok generates the accessors, and because callSuper is true, equality
 * and hash code also compare the base class fields.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpTemplateDataBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpTemplateRelDataBO;
import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 查询举办云擎态-模板管理列表出参对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpTemplateQueryRspBO extends DncpRspBaseBO {
    private static final long serialVersionUID = 1L;

    /**
     * 模板列表
     */
    private List<DncpTemplateDataBO> templateList;

    /**
     * 模板供应商
     */
    private List<DncpTemplateRelDataBO> templateSupplierList;
}
