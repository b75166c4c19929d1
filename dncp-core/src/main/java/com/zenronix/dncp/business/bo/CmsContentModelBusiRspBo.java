/*
 * Carries one content model in a response: its id, display name, table name and the list of its
 * field data objects, on top of whatever the DncpRspBaseBO parent holds. Values move only through
 * plain getters and setters, and toString, equals and hashCode all read through those getters.
 * equals and hashCode both include the parent's own result, so two objects match only when the
 * parent agrees and all four fields agree.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.api.core.cms.bo.dto.CmsContentModelDataBo;
import com.zenronix.dncp.base.DncpRspBaseBO;

import java.util.List;

/**
 * 信息模型业务Bo
 */
public class CmsContentModelBusiRspBo extends DncpRspBaseBO {

	private static final long serialVersionUID = 1L;

	/**
	 * 主键id
	 */
	private Long cmId;

	/**
	 * 信息模型名
	 */
	private String cmTipsName;

	/**
	 * 表名
	 */
	private String cmTableName;
	
	/**
	 *  字段对象
	 */
	private List<CmsContentModelDataBo> data;





	public Long getCmId() {
		return cmId;
	}

	public String getCmTipsName() {
		return cmTipsName;
	}

	public String getCmTableName() {
		return cmTableName;
	}

	public List<CmsContentModelDataBo> getData() {
		return data;
	}

	public void setCmId(Long cmId) {
		this.cmId = cmId;
	}

	public void setCmTipsName(String cmTipsName) {
		this.cmTipsName = cmTipsName;
	}

	public void setCmTableName(String cmTableName) {
		this.cmTableName = cmTableName;
	}

	/**
	 * The list reference is kept as passed, so changes made to that list afterwards show up in
	 * equals, hashCode and toString.
	 */
	public void setData(List<CmsContentModelDataBo> data) {
		this.data = data;
	}



	@Override
	public String toString() {
		return "CmsContentModelBusiRspBo(cmId=" + this.getCmId() + ", cmTipsName=" + this.getCmTipsName() + ", cmTableName=" + this.getCmTableName() + ", data=" + this.getData() + ")";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof CmsContentModelBusiRspBo)) return false;
		CmsContentModelBusiRspBo other = (CmsContentModelBusiRspBo) o;
		// Calling canEqual on the other object lets a subclass that overrides canEqual refuse the
		// match, so a.equals(b) and b.equals(a) give the same answer.
		if (!other.canEqual(this)) return false;
		if (!super.equals(o)) return false;
		Object this$cmId = this.getCmId();
		Object other$cmId = other.getCmId();
		if (this$cmId == null ? other$cmId != null : !this$cmId.equals(other$cmId)) return false;
		Object this$cmTipsName = this.getCmTipsName();
		Object other$cmTipsName = other.getCmTipsName();
		if (this$cmTipsName == null ? other$cmTipsName != null : !this$cmTipsName.equals(other$cmTipsName)) return false;
		Object this$cmTableName = this.getCmTableName();
		Object other$cmTableName = other.getCmTableName();
		if (this$cmTableName == null ? other$cmTableName != null : !this$cmTableName.equals(other$cmTableName)) return false;
		Object this$data = this.getData();
		Object other$data = other.getData();
		// The data lists compare through List.equals, element by element in order, so the same
		// elements in a different order are unequal.
		if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof CmsContentModelBusiRspBo;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = super.hashCode();
		Object $cmId = this.getCmId();
		// A null field adds 43 in place of a hash code; for example, with a parent hash of r and a
		// null cmId, the running value becomes r * 59 + 43.
		result = result * PRIME + ($cmId == null ? 43 : $cmId.hashCode());
		Object $cmTipsName = this.getCmTipsName();
		result = result * PRIME + ($cmTipsName == null ? 43 : $cmTipsName.hashCode());
		Object $cmTableName = this.getCmTableName();
		result = result * PRIME + ($cmTableName == null ? 43 : $cmTableName.hashCode());
		Object $data = this.getData();
		result = result * PRIME + ($data == null ? 43 : $data.hashCode());
		return result;
	}
}
