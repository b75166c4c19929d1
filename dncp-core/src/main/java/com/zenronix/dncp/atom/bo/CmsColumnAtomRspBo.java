/*
 * Response of the column lookup. It adds two maps keyed by column id to the base reply fields, and
 * its Lombok equality also compares those base fields.
 */
package com.zenronix.dncp.atom.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Map;

/**
 * 数息-基础单元：获取栏目标题Map
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class CmsColumnAtomRspBo extends DncpRspBaseBO {



    private static final long serialVersionUID = 1L;


    /**栏目 id, 标题map*/
    private Map<Long, String> columnTitleMap;
    /**
     * Second map keyed by column id, filled alongside the title map.
     */
    private Map<Long, String> columnCodeMap;
}
