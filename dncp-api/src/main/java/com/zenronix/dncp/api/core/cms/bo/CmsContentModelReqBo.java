/*
 * Holds a request with three optional values, cmId, cmTipsName and cmTableName, on top of
 * DncpReqPageBaseBO. Callers set whichever values they need. equals and hashCode combine the base
 * class's result with all three values null-safely, and toString lists only these three.
 */
package com.zenronix.dncp.api.core.cms.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;

public class CmsContentModelReqBo extends DncpReqPageBaseBO {

	private static final long serialVersionUID = 1L;

    private Long cmId;
    
    private String cmTipsName;
    
    private String cmTableName;
    

	/**
	 * @return the cmId
	 */
	public Long getCmId() {
		return cmId;
	}

	/**
	 * @return the cmTipsName
	 */
	public String getCmTipsName() {
		return cmTipsName;
	}

	/**
	 * @return the cmTableName
	 */
	public String getCmTableName() {
		return cmTableName;
	}

	/**
	 * @param cmId the cmId to set
	 */
	public void setCmId(Long cmId) {
		this.cmId = cmId;
	}

	/**
	 * @param cmTipsName the cmTipsName to set
	 */
	public void setCmTipsName(String cmTipsName) {
		this.cmTipsName = cmTipsName;
	}

	/**
	 * @param cmTableName the cmTableName to set
	 */
	public void setCmTableName(String cmTableName) {
		this.cmTableName = cmTableName;
	}

	@Override
	public String toString() {
		return "CmsContentModelReqBo(cmId=" + this.getCmId() + ", cmTipsName=" + this.getCmTipsName() + ", cmTableName="
				+ this.getCmTableName() + ")";
	}

	/**
	 * True only for the same object, or for an instance that accepts this through canEqual, passes
	 * the base equals and has equal cmId, cmTipsName and cmTableName; two nulls count as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CmsContentModelReqBo))
			return false;
		CmsContentModelReqBo other = (CmsContentModelReqBo) o;
		if (!other.canEqual(this))
			return false;
		if (!super.equals(o))
			return false;
		Object this$cmId = this.getCmId();
		Object other$cmId = other.getCmId();
		if (this$cmId == null ? other$cmId != null : !this$cmId.equals(other$cmId))
			return false;
		Object this$cmTipsName = this.getCmTipsName();
		Object other$cmTipsName = other.getCmTipsName();
		if (this$cmTipsName == null ? other$cmTipsName != null : !this$cmTipsName.equals(other$cmTipsName))
			return false;
		Object this$cmTableName = this.getCmTableName();
		Object other$cmTableName = other.getCmTableName();
		if (this$cmTableName == null ? other$cmTableName != null : !this$cmTableName.equals(other$cmTableName))
			return false;
		return true;
	}

	/**
	 * A subclass can override this to refuse instances of this exact type, and equals checks it
	 * from the other object's side.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof CmsContentModelReqBo;
	}

	/**
	 * Example: with base hash h, cmId 2L and both names null, the result is ((h * 59 + 2) * 59 +
	 * 43) * 59 + 43.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = super.hashCode();
		Object $cmId = this.getCmId();
		result = result * PRIME + ($cmId == null ? 43 : $cmId.hashCode());
		Object $cmTipsName = this.getCmTipsName();
		result = result * PRIME + ($cmTipsName == null ? 43 : $cmTipsName.hashCode());
		Object $cmTableName = this.getCmTableName();
		result = result * PRIME + ($cmTableName == null ? 43 : $cmTableName.hashCode());
		return result;
	}

}
