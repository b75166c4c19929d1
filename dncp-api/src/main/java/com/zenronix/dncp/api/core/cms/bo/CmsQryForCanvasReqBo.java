/*
 * Carries the column filters of a paged query: an identifier, a name and a code, alongside the
 * paging fields inherited from the base request.
 */
package com.zenronix.dncp.api.core.cms.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CmsQryForCanvasReqBo extends DncpReqPageBaseBO {

    private static final long serialVersionUID = 1L;

    private Long columnId;

    private String columnName;

    private String columnCode;
}
