package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.DncpMaterialGroupManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpMaterialGroupManagerBusiRspBO;

/**
 * @Description:素材分组管理服务
 *
 */
public interface DncpMaterialGroupManagerBusiService {

    /**
     * 管理分组：新增、删除、更新
     * @param reqBo
     * @return
     */
    DncpMaterialGroupManagerBusiRspBO managerGroup(DncpMaterialGroupManagerBusiReqBO reqBo);

}
