package com.zenronix.dncp.atom;

import com.zenronix.dncp.atom.bo.CmsColumnAtomReqBo;
import com.zenronix.dncp.atom.bo.CmsColumnAtomRspBo;

/**
 * 数息-基础单元：获取栏目标题Map
 */
public interface CmsColumnAtomService {


    /**
     * 1、功能说明：获取栏目标题Map
     * 2、输入项说明
     * columnIds 栏目Ids
     * 3、逻辑说明：
     * 根据栏目Ids查询标题
     *
     * 4、输出项说明
     * code       应答编码
     * msg          应答编码描述
     * columnTitleMap 栏目id, 标题map
     */

    CmsColumnAtomRspBo getColumnTitleMap(CmsColumnAtomReqBo reqBo);
}
