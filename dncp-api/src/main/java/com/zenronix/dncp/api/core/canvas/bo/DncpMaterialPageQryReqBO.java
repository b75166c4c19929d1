/*
 * Carries the filters for a paged material query (group, name, creation-time range, type and
 * picture size) on top of the inherited paging fields.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * Equality and hash code also include the inherited paging fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpMaterialPageQryReqBO extends DncpReqPageBaseBO {

	private static final long serialVersionUID = 1242032277886814498L;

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

	/**
	 * 图片尺寸
	 */
	private String pictureSize;

}
