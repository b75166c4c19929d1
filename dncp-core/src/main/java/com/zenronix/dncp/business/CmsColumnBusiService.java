package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.CmsColumnBusiReqBo;
import com.zenronix.dncp.business.bo.CmsColumnBusiRspBo;

/**
 * @Description: 栏目业务接口服务类
 */
public interface CmsColumnBusiService {

    /**
     * 新增栏目信息
     *
     * @param columnBusiReqBo
     * @return
     */
    CmsColumnBusiRspBo saveColumn(CmsColumnBusiReqBo columnBusiReqBo);

    /**
     * 修改栏目信息
     *
     * @param columnBusiReqBo
     * @return
     */
    CmsColumnBusiRspBo updateColumn(CmsColumnBusiReqBo columnBusiReqBo);

    /**
     * 删除栏目信息
     *
     * @param columnBusiReqBo
     * @return
     */
    CmsColumnBusiRspBo deleteColumn(CmsColumnBusiReqBo columnBusiReqBo);

    /**
     * 修改栏目状态
     *
     * @param columnBusiReqBo
     * @return
     */
    CmsColumnBusiRspBo updateColumnStatus(CmsColumnBusiReqBo columnBusiReqBo);

    /**
     * 归档栏目
     *
     * @param columnBusiReqBo
     * @return
     */
    CmsColumnBusiRspBo archiveColumn(CmsColumnBusiReqBo columnBusiReqBo);

}
