/*
 * Request that identifies a single page by its id; the other request fields come from
 * DncpReqBaseBO.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DncpPageCoverReqBO extends DncpReqBaseBO {

	private static final long serialVersionUID = 2304863538977431448L;

	/**
	 * 页面id
	 */
	private Long pageId;

}
