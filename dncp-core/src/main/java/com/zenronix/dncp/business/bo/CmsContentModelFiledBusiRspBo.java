/*
 * Carries one content model field in a response, with the same identifying and typing fields as
 * the request form plus a list of field data objects. Unlike the request form, each getter returns
 * exactly what was set: getFieldDefault applies no type-based filter, and there is no column-type
 * mapping. toString, equals and hashCode read all ten fields through the getters, and equals and
 * hashCode also bring in the DncpRspBaseBO parent's own results.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.api.core.cms.bo.dto.CmsContentModelFiledDataBo;
import com.zenronix.dncp.base.DncpRspBaseBO;

import java.util.List;

/**
 * 信息模型业务Bo
 */
public class CmsContentModelFiledBusiRspBo extends DncpRspBaseBO {

	private static final long serialVersionUID = 1L;

	/**
	 * 主键id
	 */
	private Long fieldId;

	/**
	 * 字段名
	 */
	private String fieldTipsName;
	
	/**
	 * 字段标识名
	 */
	private String fieldFieldName;

	/**
	 * 字段类型
	 */
	private Integer fieldType;
	
	/**
	 * 字段类型名称
	 */
	private String fieldTypeString;
	
	/**
	 * 字段的值
	 */
	private String fieldDefault;
	
	/**
	 * 模型id
	 */
	private Long fieldCmid;
	
	/**
	 * 字段是否必填
	 */
	private int fieldIsNull;
	
	/**
	 * 字段长度
	 */
	private int fieldLength;

	/**
	 *  字段对象
	 */
	private List<CmsContentModelFiledDataBo> list;





	public Long getFieldId() {
		return fieldId;
	}

	public String getFieldTipsName() {
		return fieldTipsName;
	}

	public String getFieldFieldName() {
		return fieldFieldName;
	}

	public Integer getFieldType() {
		return fieldType;
	}

	public String getFieldTypeString() {
		return fieldTypeString;
	}

	/**
	 * Returns the stored default for every type, so a DATE or HTML field keeps whatever default
	 * was set, unlike the request form's filtered getter.
	 */
	public String getFieldDefault() {
		return fieldDefault;
	}

	public Long getFieldCmid() {
		return fieldCmid;
	}

	public int getFieldIsNull() {
		return fieldIsNull;
	}

	/**
	 * fieldLength has no initializer here, so an unset value reads 0, whereas the request form
	 * starts it at 1.
	 */
	public int getFieldLength() {
		return fieldLength;
	}
	public List<CmsContentModelFiledDataBo> getList() {
		return list;
	}

	public void setFieldId(Long fieldId) {
		this.fieldId = fieldId;
	}

	public void setFieldTipsName(String fieldTipsName) {
		this.fieldTipsName = fieldTipsName;
	}

	public void setFieldFieldName(String fieldFieldName) {
		this.fieldFieldName = fieldFieldName;
	}

	public void setFieldType(Integer fieldType) {
		this.fieldType = fieldType;
	}

	public void setFieldTypeString(String fieldTypeString) {
		this.fieldTypeString = fieldTypeString;
	}

	public void setFieldDefault(String fieldDefault) {
		this.fieldDefault = fieldDefault;
	}

	public void setFieldCmid(Long fieldCmid) {
		this.fieldCmid = fieldCmid;
	}

	public void setFieldIsNull(int fieldIsNull) {
		this.fieldIsNull = fieldIsNull;
	}

	public void setFieldLength(int fieldLength) {
		this.fieldLength = fieldLength;
	}

	/**
	 * The list reference is kept as passed, so changes made to it afterwards are seen by equals,
	 * hashCode and toString.
	 */
	public void setList(List<CmsContentModelFiledDataBo> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "CmsContentModelFiledBusiRspBo(fieldId=" + this.getFieldId() + ", fieldTipsName=" + this.getFieldTipsName() + ", fieldFieldName=" + this.getFieldFieldName() + ", fieldType=" + this.getFieldType() + ", fieldTypeString=" + this.getFieldTypeString() + ", fieldDefault=" + this.getFieldDefault() + ", fieldCmid=" + this.getFieldCmid() + ", fieldIsNull=" + this.getFieldIsNull() + ", fieldLength=" + this.getFieldLength() + ", list=" + this.getList() + ")";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof CmsContentModelFiledBusiRspBo)) return false;
		CmsContentModelFiledBusiRspBo other = (CmsContentModelFiledBusiRspBo) o;
		// Calling canEqual on the other object lets a subclass that overrides it refuse the match,
		// keeping equality symmetric.
		if (!other.canEqual(this)) return false;
		// Parent equality is checked before any of this class's fields, so a mismatch there ends
		// the comparison early.
		if (!super.equals(o)) return false;
		Object this$fieldId = this.getFieldId();
		Object other$fieldId = other.getFieldId();
		if (this$fieldId == null ? other$fieldId != null : !this$fieldId.equals(other$fieldId)) return false;
		Object this$fieldTipsName = this.getFieldTipsName();
		Object other$fieldTipsName = other.getFieldTipsName();
		if (this$fieldTipsName == null ? other$fieldTipsName != null : !this$fieldTipsName.equals(other$fieldTipsName))
			return false;
		Object this$fieldFieldName = this.getFieldFieldName();
		Object other$fieldFieldName = other.getFieldFieldName();
		if (this$fieldFieldName == null ? other$fieldFieldName != null : !this$fieldFieldName.equals(other$fieldFieldName))
			return false;
		Object this$fieldType = this.getFieldType();
		Object other$fieldType = other.getFieldType();
		if (this$fieldType == null ? other$fieldType != null : !this$fieldType.equals(other$fieldType)) return false;
		Object this$fieldTypeString = this.getFieldTypeString();
		Object other$fieldTypeString = other.getFieldTypeString();
		if (this$fieldTypeString == null ? other$fieldTypeString != null : !this$fieldTypeString.equals(other$fieldTypeString))
			return false;
		Object this$fieldDefault = this.getFieldDefault();
		Object other$fieldDefault = other.getFieldDefault();
		// Stored defaults compare directly, so two DATE fields with different defaults are unequal
		// here, even though the request form would treat them as equal.
		if (this$fieldDefault == null ? other$fieldDefault != null : !this$fieldDefault.equals(other$fieldDefault))
			return false;
		Object this$fieldCmid = this.getFieldCmid();
		Object other$fieldCmid = other.getFieldCmid();
		if (this$fieldCmid == null ? other$fieldCmid != null : !this$fieldCmid.equals(other$fieldCmid)) return false;
		// The primitive int fields compare by value, so an unset 0 matches another unset 0.
		if (this.getFieldIsNull() != other.getFieldIsNull()) return false;
		if (this.getFieldLength() != other.getFieldLength()) return false;
		Object this$list = this.getList();
		Object other$list = other.getList();
		// List.equals compares the two lists element by element in order; a null list equals only
		// another null list.
		if (this$list == null ? other$list != null : !this$list.equals(other$list)) return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof CmsContentModelFiledBusiRspBo;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		// Starts from the parent's hash, then folds in each field as result * 59 plus its hash, or
		// plus 43 when the field is null.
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
		// Int fields add their raw value; for example, a running value of r with fieldIsNull 1
		// becomes r * 59 + 1.
		result = result * PRIME + this.getFieldIsNull();
		result = result * PRIME + this.getFieldLength();
		Object $list = this.getList();
		result = result * PRIME + ($list == null ? 43 : $list.hashCode());
		return result;
	}
}
