/*
 * Declares one material management entry point that takes a material request object and returns a
 * response object.
 */
package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.DncpMaterialManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpMaterialManagerBusiRspBO;

/**
 * @Description:素材管理服务
 *
 */
public interface DncpMaterialManagerBusiService {

    DncpMaterialManagerBusiRspBO managerMaterial(DncpMaterialManagerBusiReqBO reqBo);
}
