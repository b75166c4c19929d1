/*
 * Carries columnId and basicId as a request on top of DncpReqBaseBO, and its setters do no checks,
 * so either value may be null. equals and hashCode combine the base class's result with both
 * values null-safely, and toString lists just these two.
 */
package com.zenronix.dncp.api.core.cms.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;

public class CmsDynamicQryReqBo extends DncpReqBaseBO {

	private static final long serialVersionUID = 1L;

	//栏目ID
    private Long columnId;
    
    private Long basicId;

	/**
	 * @return the columnId
	 */
	public Long getColumnId() {
		return columnId;
	}

	/**
	 * @return the basicId
	 */
	public Long getBasicId() {
		return basicId;
	}

	/**
	 * @param columnId the columnId to set
	 */
	public void setColumnId(Long columnId) {
		this.columnId = columnId;
	}

	/**
	 * @param basicId the basicId to set
	 */
	public void setBasicId(Long basicId) {
		this.basicId = basicId;
	}

	@Override
	public String toString() {
		return "CmsDynamicQryReqBo(columnId=" + this.getColumnId() + ", basicId=" + this.getBasicId() + ")";
	}

	/**
	 * Each value is compared only with its own counterpart, so columnId 1 with basicId 2 does not
	 * equal columnId 2 with basicId 1.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CmsDynamicQryReqBo))
			return false;
		CmsDynamicQryReqBo other = (CmsDynamicQryReqBo) o;
		if (!other.canEqual(this))
			return false;
		if (!super.equals(o))
			return false;
		Object this$columnId = this.getColumnId();
		Object other$columnId = other.getColumnId();
		if (this$columnId == null ? other$columnId != null : !this$columnId.equals(other$columnId))
			return false;
		Object this$basicId = this.getBasicId();
		Object other$basicId = other.getBasicId();
		if (this$basicId == null ? other$basicId != null : !this$basicId.equals(other$basicId))
			return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof CmsDynamicQryReqBo;
	}

	/**
	 * Order matters here as well: for base hash h, columnId 1L and basicId 2L give (h * 59 + 1) *
	 * 59 + 2, while the swapped pair gives (h * 59 + 2) * 59 + 1.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = super.hashCode();
		Object $columnId = this.getColumnId();
		result = result * PRIME + ($columnId == null ? 43 : $columnId.hashCode());
		Object $basicId = this.getBasicId();
		result = result * PRIME + ($basicId == null ? 43 : $basicId.hashCode());
		return result;
	}
    
}
