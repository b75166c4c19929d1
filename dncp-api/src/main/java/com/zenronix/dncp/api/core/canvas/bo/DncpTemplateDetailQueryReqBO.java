/*
 * Request for template details that names the template by its id and also carries a page id.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 模板详情查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpTemplateDetailQueryReqBO extends DncpReqBaseBO {
    private static final long serialVersionUID = 1L;
	/**
	 * 模板ID
	 */
	private Long templateId;

	/**
	 * 页面ID
	 */
	private Long pageId;

}
