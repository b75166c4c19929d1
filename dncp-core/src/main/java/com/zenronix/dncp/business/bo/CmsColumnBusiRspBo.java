/*
 * Response for column operations: adds a list of column data entries and a single column id to the
 * base response fields, with Lombok-generated accessors.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.api.core.cms.bo.dto.CmsColumnDataBo;
import com.zenronix.dncp.base.DncpRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 栏目响应bo对象
 * 
 */
@Data //无参的get/set/toString/hashCode/equal/canEqual
@EqualsAndHashCode(callSuper = true)
public class CmsColumnBusiRspBo extends DncpRspBaseBO {

	private static final long serialVersionUID = 1L;
	
    /**
     * Column data entries returned to the caller; null until set.
     */
    private List<CmsColumnDataBo> columnList;
    //栏目Id
    private Long columnId;

}
