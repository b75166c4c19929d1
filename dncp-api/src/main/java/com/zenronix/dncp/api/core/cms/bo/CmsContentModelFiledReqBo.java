/*
 * Carries a request describing one field: an id, two names, a numeric type and a type string, a
 * default text, a fieldCmid, a fieldIsNull value and a length, on top of DncpReqPageBaseBO.
 * Callers fill it through the setters. equals, hashCode and toString read every value through its
 * getter. equals and hashCode also consult the base class first, so two requests match only when
 * the inherited state and all nine values match. Every value is a boxed type, so any of them may
 * be null, and the comparisons handle that case.
 */
package com.zenronix.dncp.api.core.cms.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;

public class CmsContentModelFiledReqBo extends DncpReqPageBaseBO {

	private static final long serialVersionUID = 1L;

	private Long fieldId;

    private String fieldTipsName;

    private String fieldFieldName;

    private Integer fieldType;

    private String fieldTypeString;

    private String fieldDefault;

    private Long fieldCmid;
    
    /**
     * Boxed, unlike the int in the response type, so null can stand for a value that was not
     * given; equals treats two nulls as equal.
     */
    private Integer fieldIsNull;
    
    /**
     * Starts at 1 rather than null, so a request built without setFieldLength still prints 1 and
     * counts 1 in equals and hashCode; setFieldLength(null) clears it.
     */
    private Integer fieldLength=1;

    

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
	
	
	public Integer getFieldIsNull() {
		return fieldIsNull;
	}
	

	public Integer getFieldLength() {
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
	
	
	public void setFieldIsNull(Integer fieldIsNull) {
		this.fieldIsNull = fieldIsNull;
	}
	
	
	public void setFieldLength(Integer fieldLength) {
		this.fieldLength = fieldLength;
	}

	/**
	 * Builds the text from the getters, so an unset value prints as null; the inherited state is
	 * not included.
	 */
	@Override
	public String toString() {
		return "CmsContentModelFiledReqBo(fieldId=" + this.getFieldId() + ", fieldTipsName=" + this.getFieldTipsName() + ", fieldFieldName="
				+ this.getFieldFieldName() + ", fieldType=" + this.getFieldType() + ", fieldTypeString=" + this.getFieldTypeString() + ", fieldDefault="
				+ this.getFieldDefault() + ", fieldCmid=" + this.getFieldCmid() +", fieldIsNull=" + this.getFieldIsNull() +", fieldLength=" + this.getFieldLength() + ")";
	}

	/**
	 * True only for this same object, or for a CmsContentModelFiledReqBo that accepts this through
	 * canEqual, passes the base equals and matches on all nine values in turn; the first
	 * difference returns false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CmsContentModelFiledReqBo))
			return false;
		CmsContentModelFiledReqBo other = (CmsContentModelFiledReqBo) o;
		// Asking the other object keeps the test symmetric: a subclass that overrides canEqual to
		// refuse plain instances makes both a.equals(b) and b.equals(a) false.
		if (!other.canEqual(this))
			return false;
		// Inherited state must match before the values declared here are compared.
		if (!super.equals(o))
			return false;
		Object this$fieldId = this.getFieldId();
		Object other$fieldId = other.getFieldId();
		// Null-safe check: two nulls count as equal, null against non-null differs, and otherwise
		// Long.equals decides, so 5L against 5L matches.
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
		Object this$fieldIsNull = this.getFieldIsNull();
		Object other$fieldIsNull = other.getFieldIsNull();
		if (this$fieldIsNull == null ? other$fieldIsNull != null : !this$fieldIsNull.equals(other$fieldIsNull))
			return false;
		Object this$fieldLength = this.getFieldLength();
		Object other$fieldLength = other.getFieldLength();
		if (this$fieldLength == null ? other$fieldLength != null : !this$fieldLength.equals(other$fieldLength))
			return false;
		return true;
	}

	/**
	 * A subclass that adds state can override this to refuse objects not of its own type, and
	 * equals calls it on the other object.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof CmsContentModelFiledReqBo;
	}

	/**
	 * Starts from the base hash and folds in each value as result * 59 plus its hash, using 43 for
	 * null, in the same order equals compares them; int overflow simply wraps.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = super.hashCode();
		Object $fieldId = this.getFieldId();
		// Example: with base hash h, a null fieldId gives h * 59 + 43, and fieldId 7L gives h * 59
		// + 7.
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
		Object $fieldIsNull = this.getFieldIsNull();
		result = result * PRIME + ($fieldIsNull == null ? 43 : $fieldIsNull.hashCode());
		Object $fieldLength = this.getFieldLength();
		// The default fieldLength of 1 adds 1 here, because Integer.hashCode returns the int
		// value.
		result = result * PRIME + ($fieldLength == null ? 43 : $fieldLength.hashCode());
		return result;
	}

}
