/*
 * Response to a material query, holding the matching materials as a list of DncpMaterialDataBO
 * alongside the inherited response fields.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpMaterialDataBO;
import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DncpMaterialQueryRspBO extends DncpRspBaseBO {

	private static final long serialVersionUID = 1L;

	/**
	 * 素材列表
	 */
	private List<DncpMaterialDataBO> materialList;

}
