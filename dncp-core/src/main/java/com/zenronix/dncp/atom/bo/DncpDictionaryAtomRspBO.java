/*
 * Dictionary query reply with a flat code-to-value map and a nested map grouping such maps by an
 * outer key.
 */
package com.zenronix.dncp.atom.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Map;

/**
 * With callSuper = true, equality and hashing also cover the base reply fields.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class DncpDictionaryAtomRspBO extends DncpRspBaseBO {
    private static final long serialVersionUID = 1L;
    //字典集合
    private Map<String, String> dicMap;
    //字典MAP集合数组
    private Map<String, Map<String, String>> multipleDicMap;
}
