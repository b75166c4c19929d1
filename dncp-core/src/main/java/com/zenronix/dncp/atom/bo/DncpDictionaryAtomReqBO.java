/*
 * Dictionary query input. It implements Serializable directly instead of extending the base
 * request, and holds one parent code or a list of them.
 */
package com.zenronix.dncp.atom.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/*
* 数介-基础单元：字典管理*/

@Data
public class DncpDictionaryAtomReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    //父级字典编码
    private String pCode;
    //父级编码集合
    private List<String> pCodeList;
}
