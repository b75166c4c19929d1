package com.zenronix.dncp.atom;

import com.zenronix.dncp.atom.bo.DncpDictionaryAtomReqBO;
import com.zenronix.dncp.atom.bo.DncpDictionaryAtomRspBO;

/*数介-基础单元：字典管理*/
public interface DncpDictionaryAtomService {
    /*
    * 1、功能说明：查询字典信息
    * 2、输入项说明
    * 字段名	中文名	必填	长度	备注
    * pcode	父级字典编码	N		
    * pcodeList	父级编码集合	N		如果出现多个父级编码则转MAP处理
    * 1、每一个pcode返回list
    * 2、出现pcodeList的情况直接转MAP
    * 3、输出项说明
    * dicMap	字典集合	N		
    * multipleDicMap	字典MAP集合数组	N		
    * 引用“基础微服务应答返回BO” */
    DncpDictionaryAtomRspBO queryDicInfo(DncpDictionaryAtomReqBO reqBO);
}
