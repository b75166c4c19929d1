/*
 * Response for the column static-page step with no fields of its own; all content comes from
 * DncpRspBaseBO.
 */
package com.zenronix.dncp.atom.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 数息-基础单元：栏目页静态化 出参
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class CmsColumnStaticAtomRspBo extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

}
