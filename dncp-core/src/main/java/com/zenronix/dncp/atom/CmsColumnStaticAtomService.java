package com.zenronix.dncp.atom;

import com.zenronix.dncp.atom.bo.CmsColumnStaticAtomReqBo;
import com.zenronix.dncp.atom.bo.CmsColumnStaticAtomRspBo;

/**
 * 数息-基础单元：栏目页静态化
 */


public interface CmsColumnStaticAtomService {

    /**
     * 1、功能说明：栏目页静态化
     * 2、输入项说明
     * columnId    栏目id（必填）
     * 3、逻辑说明：
     * 调用外部服务生成栏目文件名→根据栏目获取栏目页→查询文章布局页文件→栏目文章列表静态化
     *
     * 4、输出项说明
     * 引用“基础电商服务应答返回BO”
     * taskId
     */
    CmsColumnStaticAtomRspBo columnStatic(CmsColumnStaticAtomReqBo reqBo);

}
