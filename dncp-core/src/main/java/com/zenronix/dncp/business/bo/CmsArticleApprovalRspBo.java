/*
 * Article approval response with no fields of its own; everything comes from DncpRspBaseBO.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文章审批 出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CmsArticleApprovalRspBo extends DncpRspBaseBO {

	private static final long serialVersionUID = 1L;
}
