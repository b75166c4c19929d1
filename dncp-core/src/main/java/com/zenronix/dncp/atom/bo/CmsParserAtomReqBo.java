/*
 * Request type for the dataset-tag unit. It adds no fields, and callSuper = false leaves base
 * request fields out of equals and hashCode.
 */
package com.zenronix.dncp.atom.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 数息-基础单元：数据集标签
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class CmsParserAtomReqBo extends DncpReqBaseBO {



    private static final long serialVersionUID = 1L;

}
