/*
 * Carries the filters for a material query without paging: group, name, creation-time range and
 * type, but no picture-size filter as the paged request has.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

@Data
@EqualsAndHashCode(callSuper = true)
public class DncpMaterialQueryReqBO extends DncpReqBaseBO {

	private static final long serialVersionUID = 1L;

	/**
	 * 素材组id
	 */
	private Long groupId;

	/**
	 * 素材名称
	 */
	private String materialName;

	/**
	 * 创建时间
	 */
	private Date createTimeStart;

	/**
	 * 创建时间
	 */
	private Date createTimeEnd;

	/**
	 * 素材类型
	 */
	private Integer materialType;

}
