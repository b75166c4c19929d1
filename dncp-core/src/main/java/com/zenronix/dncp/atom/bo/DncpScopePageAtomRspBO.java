/*
 * Page-permission reply. It holds a nested map keyed by page code and a flat map keyed by
 * permission code, on top of the base reply fields.
 */
package com.zenronix.dncp.atom.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Map;

@EqualsAndHashCode(callSuper = true)
@Data
public class DncpScopePageAtomRspBO extends DncpRspBaseBO {
    /**
     * A fixed serial version keeps serialized replies readable across builds while the fields stay
     * unchanged.
     */
    private static final long serialVersionUID = 1L;
    //页面权限MAP	字段：页面编码
    private Map<String, Map<String, String>> scopePageMap;
    //权限MAP	字段：权限编码
    private Map<String, String> scopeMap;
}
