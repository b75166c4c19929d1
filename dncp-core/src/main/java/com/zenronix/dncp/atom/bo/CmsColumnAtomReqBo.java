/*
 * Column query request holding a list of column ids; Lombok equality also includes the
 * DncpReqBaseBO fields.
 */
package com.zenronix.dncp.atom.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 数息-基础单元：栏目查询 入参
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class CmsColumnAtomReqBo extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;

    /** 栏目id列表 */
    private List<Long> columnIds;
}
