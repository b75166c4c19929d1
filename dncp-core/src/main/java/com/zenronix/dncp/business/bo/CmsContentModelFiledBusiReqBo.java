/*
 * Describes one field of a content model in a paged request, and turns its type code into a
 * database column type and a type-filtered default value. The fieldType code, compared against the
 * CmsContentModelFieldEnum constants, drives both getFieldColumnType and getFieldDefault, so it
 * must be set before either is used. The stored fieldDefault is read back only through that
 * filter. toString, equals and hashCode all use the filtered default, which keeps equality and
 * hashing consistent with each other.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;
import com.zenronix.dncp.enums.CmsContentModelFieldEnum;
import com.zenronix.dncp.enums.TableCloumnEnum;

/**
 * 信息模型业务Bo
 */
public class CmsContentModelFiledBusiReqBo extends DncpReqPageBaseBO {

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
	private int fieldLength = 1;





	/**
	 * Maps the type code to column text. DATE gives the DATETIME constant's text, FLOAT gives
	 * FLOAT followed by (10), INT gives INT followed by (11), HTML gives LONGTEXT, OPTION, RADIO,
	 * CHECKBOX and NEW_SEARCH give VARCHAR followed by (255), and any other code gives TEXT. Each
	 * comparison unboxes fieldType, so it must be non-null here, unlike in getFieldDefault, which
	 * checks for null first. fieldLength plays no part in these sizes.
	 */
	public String getFieldColumnType(){
		if(fieldType==CmsContentModelFieldEnum.DATE.toInt()){
			return TableCloumnEnum.DATETIME.toString();
		}else if(fieldType==CmsContentModelFieldEnum.FLOAT.toInt()){
			// String.valueOf uses the constant's toString, so the size is appended to the same
			// text toString gives; for example, an INT field yields the INT constant's text
			// followed by (11).
			return String.valueOf(TableCloumnEnum.FLOAT)+"(10)";
		}else if(fieldType==CmsContentModelFieldEnum.INT.toInt()){
			return String.valueOf(TableCloumnEnum.INT)+"(11)";
		}else if(fieldType==CmsContentModelFieldEnum.HTML.toInt()){
			return TableCloumnEnum.LONGTEXT.toString();
		}else if(fieldType==CmsContentModelFieldEnum.OPTION.toInt()){
			// OPTION, RADIO, CHECKBOX and NEW_SEARCH each carry their own copy of the 255 size, so
			// changing one branch leaves the others as they were.
			return String.valueOf(TableCloumnEnum.VARCHAR)+"(255)";
		}else if(fieldType==CmsContentModelFieldEnum.RADIO.toInt()){
			return String.valueOf(TableCloumnEnum.VARCHAR)+"(255)";
		}else if(fieldType==CmsContentModelFieldEnum.CHECKBOX.toInt()){
			return String.valueOf(TableCloumnEnum.VARCHAR)+"(255)";
		}else if(fieldType==CmsContentModelFieldEnum.NEW_SEARCH.toInt()){
			return String.valueOf(TableCloumnEnum.VARCHAR)+"(255)";
		}else{
			// Any code not matched above, including values outside the enum, falls back to an
			// unsized TEXT column.
			return TableCloumnEnum.TEXT.toString();
		}
	}

	/**
	 * Returns the stored default for FLOAT, INT, OPTION, RADIO, CHECKBOX and NEW_SEARCH, and null
	 * for DATE, HTML and any other code. For example, a DATE field stored with default "x" reads
	 * back null, while an INT field stored with "5" reads back "5".
	 */
	public String getFieldDefault(){
		// A null fieldType returns null, like an unknown type; otherwise fieldType is unboxed
		// for the comparisons below.
		if(fieldType==null){
			return null;
		}else if(fieldType==CmsContentModelFieldEnum.DATE.toInt()){
			return null;
		}else if(fieldType==CmsContentModelFieldEnum.FLOAT.toInt()){
			return fieldDefault;
		}else if(fieldType==CmsContentModelFieldEnum.INT.toInt()){
			return fieldDefault;
		}else if(fieldType==CmsContentModelFieldEnum.HTML.toInt()){
			return null;
		}else if(fieldType==CmsContentModelFieldEnum.OPTION.toInt()){
			return fieldDefault;
		}else if(fieldType==CmsContentModelFieldEnum.RADIO.toInt()){
			return fieldDefault;
		}else if(fieldType==CmsContentModelFieldEnum.CHECKBOX.toInt()){
			return fieldDefault;
		}else if(fieldType==CmsContentModelFieldEnum.NEW_SEARCH.toInt()){
			return fieldDefault;
		}else{
			return null;
		}
	}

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

	public Long getFieldCmid() {
		return fieldCmid;
	}

	public int getFieldIsNull() {
		return fieldIsNull;
	}

	/**
	 * fieldLength starts at 1 when never set, while fieldIsNull, as a plain int, starts at 0.
	 */
	public int getFieldLength() {
		return fieldLength;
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

	/**
	 * Changing the type also changes what getFieldColumnType and getFieldDefault return, and with
	 * them the results of equals and hashCode.
	 */
	public void setFieldType(Integer fieldType) {
		this.fieldType = fieldType;
	}

	public void setFieldTypeString(String fieldTypeString) {
		this.fieldTypeString = fieldTypeString;
	}

	/**
	 * Stores the value unfiltered. Whether it can be read back depends on fieldType at the moment
	 * getFieldDefault is called, so setting the type after the default still changes what is
	 * returned.
	 */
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


	@Override
	public String toString() {
		// Goes through getFieldDefault, so it prints the type-filtered default.
		return "CmsContentModelFiledBusiReqBo(fieldId=" + this.getFieldId() + ", fieldTipsName=" + this.getFieldTipsName() + ", fieldFieldName=" + this.getFieldFieldName() + ", fieldType=" + this.getFieldType() + ", fieldTypeString=" + this.getFieldTypeString() + ", fieldDefault=" + this.getFieldDefault() + ", fieldCmid=" + this.getFieldCmid() + ", fieldIsNull=" + this.getFieldIsNull() + ", fieldLength=" + this.getFieldLength() + ")";
	}

	/**
	 * Compares the filtered defaults from getFieldDefault, not the stored ones. Two DATE fields
	 * with different stored defaults are therefore equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof CmsContentModelFiledBusiReqBo)) return false;
		CmsContentModelFiledBusiReqBo other = (CmsContentModelFiledBusiReqBo) o;
		// Calling canEqual on the other object lets a subclass that overrides it reject the match,
		// which keeps the comparison symmetric.
		if (!other.canEqual(this)) return false;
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
		if (this$fieldDefault == null ? other$fieldDefault != null : !this$fieldDefault.equals(other$fieldDefault))
			return false;
		Object this$fieldCmid = this.getFieldCmid();
		Object other$fieldCmid = other.getFieldCmid();
		if (this$fieldCmid == null ? other$fieldCmid != null : !this$fieldCmid.equals(other$fieldCmid)) return false;
		// The two int fields compare by value, so two objects left unset match here with
		// fieldIsNull 0 and fieldLength 1.
		if (this.getFieldIsNull() != other.getFieldIsNull()) return false;
		if (this.getFieldLength() != other.getFieldLength()) return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof CmsContentModelFiledBusiReqBo;
	}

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
		// Hashes the filtered default, matching equals: two DATE fields that equals treats as
		// equal also get the same contribution here, whatever defaults they store.
		Object $fieldDefault = this.getFieldDefault();
		result = result * PRIME + ($fieldDefault == null ? 43 : $fieldDefault.hashCode());
		Object $fieldCmid = this.getFieldCmid();
		result = result * PRIME + ($fieldCmid == null ? 43 : $fieldCmid.hashCode());
		// Int fields add their raw value; with fieldIsNull 0 this step gives result * 59 + 0, and
		// fieldLength 1 then gives that times 59 plus 1.
		result = result * PRIME + this.getFieldIsNull();
		result = result * PRIME + this.getFieldLength();
		return result;
	}
}
