package com.zenronix.dncp.atom;

import com.zenronix.dncp.atom.bo.DncpScopePageAtomReqBO;
import com.zenronix.dncp.atom.bo.DncpScopePageAtomRspBO;

/**
 * Looks up page rules; every request field is optional, and pageCode may hold several codes
 * separated by commas.
 */
public interface DncpScopePageAtomService {
    /*
    1、功能说明：获取页面规则Map
2、输入项说明
字段名	中文名	必填	长度	备注
tenantid		N		租户id
ownercode		N		归属商家code
systemcode	系统编码	N		
appcode	应用编码	N		
pageCode	页面编码	N		多个以逗号隔开
3、输出项说明
scopePageMap	页面权限MAP	N		字段：页面编码
scopeMap	权限MAP	N		字段：权限编码
异常结果说明：
引用“基础微服务应答返回BO”
    * */
    DncpScopePageAtomRspBO getScopePage(DncpScopePageAtomReqBO scopePageAtomReqBO);
}
