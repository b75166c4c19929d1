package com.zenronix.dncp.atom;

import com.zenronix.dncp.atom.bo.CmsArticleStaticAtomReqBo;
import com.zenronix.dncp.atom.bo.CmsArticleStaticAtomRspBo;

/**
 * 数息-基础单元：文章布局页静态化
 */
public interface CmsArticleStaticAtomService {
    /**
     * 1、功能说明：文章布局页静态化
     * 2、输入项说明
     * columnId    栏目id（必填）
     * htmlDirective   全局指令对象（必填）  字符串，拼的原生指令
     * 3、逻辑说明：
     * 调用外部服务生成布局页文件名→根据栏目获取文章布局页→查询文章布局页文件→静态化写html
     *
     * 4、输出项说明
     * 引用“基础电商服务应答返回BO”
     */
    CmsArticleStaticAtomRspBo articleStatic(CmsArticleStaticAtomReqBo reqBo);
}
