package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.DncpCanvasManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpCanvasManagerBusiRspBO;

/**
 * @Description:画布管理服务
 *
 */
public interface DncpCanvasManagerBusiService {
    /**
     * 管理画布:新增、删除、修改
     *
     * @param reqBo
     * @return
     */
    DncpCanvasManagerBusiRspBO managerCanvas(DncpCanvasManagerBusiReqBO reqBo);
}
