/*
 * Returns cmId, cmTipsName and cmTableName together with a list of CmsContentModelDataBo entries,
 * on top of DncpRspBaseBO. The setter stores the list it is given, and the getter hands back that
 * same reference, so changes made through either one show in this object. equals and hashCode
 * include the list, so their results rest on the list's own equals and hashCode and, through it,
 * on those of CmsContentModelDataBo.
 */
package com.zenronix.dncp.api.core.cms.bo;

import com.zenronix.dncp.api.core.cms.bo.dto.CmsContentModelDataBo;
import com.zenronix.dncp.base.DncpRspBaseBO;

import java.util.List;

public class CmsContentModelRspBo extends DncpRspBaseBO {

	private static final long serialVersionUID = 1L;

    private Long cmId;
    
    private String cmTipsName;
    
    private String cmTableName;
    
    /**
     * May be null; equals, hashCode and toString all accept a null list.
     */
    private List<CmsContentModelDataBo> modelList;
    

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
	
	

	public List<CmsContentModelDataBo> getModelList() {
		return modelList;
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

	
	
	

	public void setModelList(List<CmsContentModelDataBo> modelList) {
		this.modelList = modelList;
	}

	@Override
	public String toString() {
		// The list prints through its own toString, so each entry's text appears inline.
		return "CmsContentModelRspBo(cmId=" + this.getCmId() + ", cmTipsName=" + this.getCmTipsName()
				+ ", cmTableName=" + this.getCmTableName() + ", modelList=" + this.getModelList() + ")";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CmsContentModelRspBo))
			return false;
		CmsContentModelRspBo other = (CmsContentModelRspBo) o;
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
		Object this$modelList = this.getModelList();
		Object other$modelList = other.getModelList();
		// List.equals compares size and each element in order, so the same entries in a different
		// order make the objects unequal, and a null list does not equal an empty one.
		if (this$modelList == null ? other$modelList != null : !this$modelList.equals(other$modelList))
			return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof CmsContentModelRspBo;
	}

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
		Object $modelList = this.getModelList();
		// A null list adds 43, while an empty list adds 1, the hash of an empty List, so null and
		// empty give different hashes.
		result = result * PRIME + ($modelList == null ? 43 : $modelList.hashCode());
		return result;
	}

}
