/*
 * Request for column page static generation. It carries the target column id and a list of column
 * records, and its Lombok equality includes the base request fields.
 */
package com.zenronix.dncp.atom.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 数息-基础单元：栏目页静态化
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class CmsColumnStaticAtomReqBo extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;

    /** 栏目信息列表（必填） */
    private List<CmsColumnPO> columnList;
    /** 栏目id（必填） */
    private Long columnId;

}
