/*
 * Carries the response form of one field on top of DncpRspBaseBO. It holds the same nine values as
 * the request type, but fieldIsNull and fieldLength are primitive ints. Setters fill it, and
 * equals, hashCode and toString read each value through its getter after consulting the base
 * class. Because the two ints cannot be null, they are 0 when never set, are compared with ==, and
 * add their raw value to the hash.
 */
package com.zenronix.dncp.api.core.cms.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;

public class CmsContentModelFiledRspBo extends DncpRspBaseBO {

	private static final long serialVersionUID = 1L;

	private Long fieldId;

    private String fieldTipsName;

    private String fieldFieldName;

    private Integer fieldType;

    private String fieldTypeString;

    private String fieldDefault;

    private Long fieldCmid;
    
    /**
     * A primitive int, so an unset value reads as 0, and an absent value cannot be told apart from
     * an explicit 0.
     */
    private int fieldIsNull;
    
    /**
     * Defaults to 0 here, whereas CmsContentModelFiledReqBo starts its fieldLength at 1.
     */
    private int fieldLength;

    

	/**
	 * @return the fieldId
	 */
	public Long getFieldId() {
		return fieldId;
	}

	/**
	 * @return the fieldTipsName
	 */
	public String getFieldTipsName() {
		return fieldTipsName;
	}

	/**
	 * @return the fieldFieldName
	 */
	public String getFieldFieldName() {
		return fieldFieldName;
	}

	/**
	 * @return the fieldType
	 */
	public Integer getFieldType() {
		return fieldType;
	}

	/**
	 * @return the fieldTypeString
	 */
	public String getFieldTypeString() {
		return fieldTypeString;
	}

	/**
	 * @return the fieldDefault
	 */
	public String getFieldDefault() {
		return fieldDefault;
	}

	/**
	 * @return the fieldCmid
	 */
	public Long getFieldCmid() {
		return fieldCmid;
	}
	
	
	public int getFieldIsNull() {
		return fieldIsNull;
	}

	public int getFieldLength() {
		return fieldLength;
	}

	/**
	 * @param fieldId the fieldId to set
	 */
	public void setFieldId(Long fieldId) {
		this.fieldId = fieldId;
	}

	/**
	 * @param fieldTipsName the fieldTipsName to set
	 */
	public void setFieldTipsName(String fieldTipsName) {
		this.fieldTipsName = fieldTipsName;
	}

	/**
	 * @param fieldFieldName the fieldFieldName to set
	 */
	public void setFieldFieldName(String fieldFieldName) {
		this.fieldFieldName = fieldFieldName;
	}

	/**
	 * @param fieldType the fieldType to set
	 */
	public void setFieldType(Integer fieldType) {
		this.fieldType = fieldType;
	}

	/**
	 * @param fieldTypeString the fieldTypeString to set
	 */
	public void setFieldTypeString(String fieldTypeString) {
		this.fieldTypeString = fieldTypeString;
	}

	/**
	 * @param fieldDefault the fieldDefault to set
	 */
	public void setFieldDefault(String fieldDefault) {
		this.fieldDefault = fieldDefault;
	}

	/**
	 * @param fieldCmid the fieldCmid to set
	 */
	public void setFieldCmid(Long fieldCmid) {
		this.fieldCmid = fieldCmid;
	}
	
	
	/**
	 * Like setFieldLength, this takes an int, so passing a null Integer throws
	 * NullPointerException during unboxing before the method body runs.
	 */
	public void setFieldIsNull(int fieldIsNull) {
		this.fieldIsNull = fieldIsNull;
	}
	
	
	public void setFieldLength(int fieldLength) {
		this.fieldLength = fieldLength;
	}

	/**
	 * The two int values always print as numbers, 0 when never set, while the other values print
	 * null when unset.
	 */
	@Override
	public String toString() {
		return "CmsContentModelFiledRspBo(fieldId=" + this.getFieldId() + ", fieldTipsName=" + this.getFieldTipsName() + ", fieldFieldName="
				+ this.getFieldFieldName() + ", fieldType=" + this.getFieldType() + ", fieldTypeString=" + this.getFieldTypeString() + ", fieldDefault="
				+ this.getFieldDefault() + ", fieldCmid=" + this.getFieldCmid() + ", fieldIsNull=" + this.getFieldIsNull() + ", fieldLength=" + this.getFieldLength() + ")";
	}

	/**
	 * Object values are compared null-safely as in the request type, but the last two are compared
	 * as ints, so an unset 0 equals an explicitly set 0.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CmsContentModelFiledRspBo))
			return false;
		CmsContentModelFiledRspBo other = (CmsContentModelFiledRspBo) o;
		// Checking from the other object's side keeps equality symmetric when a subclass overrides
		// canEqual.
		if (!other.canEqual(this))
			return false;
		// Inherited state is compared first, and a mismatch there ends the test.
		if (!super.equals(o))
			return false;
		Object this$fieldId = this.getFieldId();
		Object other$fieldId = other.getFieldId();
		if (this$fieldId == null ? other$fieldId != null : !this$fieldId.equals(other$fieldId))
			return false;
		Object this$fieldTipsName = this.getFieldTipsName();
		Object other$fieldTipsName = other.getFieldTipsName();
		if (this$fieldTipsName == null ? other$fieldTipsName != null : !this$fieldTipsName.equals(other$fieldTipsName))
			return false;
		Object this$fieldFieldName = this.getFieldFieldName();
		Object other$fieldFieldName = other.getFieldFieldName();
		if (this$fieldFieldName == null ? other$fieldFieldName != null
				: !this$fieldFieldName.equals(other$fieldFieldName))
			return false;
		Object this$fieldType = this.getFieldType();
		Object other$fieldType = other.getFieldType();
		if (this$fieldType == null ? other$fieldType != null : !this$fieldType.equals(other$fieldType))
			return false;
		Object this$fieldTypeString = this.getFieldTypeString();
		Object other$fieldTypeString = other.getFieldTypeString();
		if (this$fieldTypeString == null ? other$fieldTypeString != null
				: !this$fieldTypeString.equals(other$fieldTypeString))
			return false;
		Object this$fieldDefault = this.getFieldDefault();
		Object other$fieldDefault = other.getFieldDefault();
		if (this$fieldDefault == null ? other$fieldDefault != null : !this$fieldDefault.equals(other$fieldDefault))
			return false;
		Object this$fieldCmid = this.getFieldCmid();
		Object other$fieldCmid = other.getFieldCmid();
		if (this$fieldCmid == null ? other$fieldCmid != null : !this$fieldCmid.equals(other$fieldCmid))
			return false;
		// Plain int comparison, so there is no null case to handle.
		if (this.getFieldIsNull() != other.getFieldIsNull())
			return false;
		if (this.getFieldLength() != other.getFieldLength())
			return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof CmsContentModelFiledRspBo;
	}

	/**
	 * Follows the same order as equals: the base hash, then each value folded in as result * 59
	 * plus its hash, with 43 standing for null and overflow wrapping.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = super.hashCode();
		Object $fieldId = this.getFieldId();
		result = result * PRIME + ($fieldId == null ? 43 : $fieldId.hashCode());
		Object $fieldTipsName = this.getFieldTipsName();
		result = result * PRIME + ($fieldTipsName == null ? 43 : $fieldTipsName.hashCode());
		Object $fieldFieldName = this.getFieldFieldName();
		result = result * PRIME + ($fieldFieldName == null ? 43 : $fieldFieldName.hashCode());
		Object $fieldType = this.getFieldType();
		result = result * PRIME + ($fieldType == null ? 43 : $fieldType.hashCode());
		Object $fieldTypeString = this.getFieldTypeString();
		result = result * PRIME + ($fieldTypeString == null ? 43 : $fieldTypeString.hashCode());
		Object $fieldDefault = this.getFieldDefault();
		result = result * PRIME + ($fieldDefault == null ? 43 : $fieldDefault.hashCode());
		Object $fieldCmid = this.getFieldCmid();
		result = result * PRIME + ($fieldCmid == null ? 43 : $fieldCmid.hashCode());
		// The int is added as is. With fieldIsNull 0 and a previous result r, this gives r * 59,
		// and a fieldLength of 10 then gives r * 59 * 59 + 10.
		result = result * PRIME + this.getFieldIsNull();
		result = result * PRIME + this.getFieldLength();
		return result;
	}

}
