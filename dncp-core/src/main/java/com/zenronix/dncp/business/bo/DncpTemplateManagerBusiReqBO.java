/*
 * Carries the inputs of a template request: an action code, a template's identity, price and free
 * flag, its content strings, its version, type and scope settings, and lists of template ids,
 * supplier records and page-layer data, plus a page id. Callers fill an instance through its
 * setters, and the code that receives it reads the values back through its getters. Nothing here
 * validates or defaults a value, so every one of the eighteen instance fields stays null until it
 * is set. equals, hashCode and toString each walk those fields in declaration order, and equals
 * and hashCode first defer to DncpReqBaseBO for inherited state.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpPageDataBO;
import com.zenronix.dncp.api.external.bo.DncpExtSupplierDataBO;
import com.zenronix.dncp.base.DncpReqBaseBO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts fully null and is
 * mutable for its whole life; any receiver that needs a field must check it or rely on the caller
 * having set it.
 */
public class DncpTemplateManagerBusiReqBO extends DncpReqBaseBO {
    /**
     * Java serialization compares this value between a stream and the class; changing it makes
     * streams written under the old value fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 操作类型
     */
    private String dealType;

    /**
     * 模板ID
     */
    private Long templateId;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 是否免费
     */
    private Integer freeFlag;

    /**
     * 模板售卖价格
     */
    private BigDecimal templateSellingPrice;

    /**
     * 缩略图
     */
    private String thumbnail;

    /**
     * 模板内容
     */
    private String templateContent;

    /**
     * 模板自身内容
     */
    private String templateSelfContent;

    /**
     * 模板版本
     */
    private String templateVersion;

    /**
     * 模板类型
     */
    private String templateType;

    /**
     * 模板级别
     */
    private String templateScope;

    /**
     * 模板应用页面地址
     */
    private String templateScopePage;

    /**
     * 是否是自定义画布
     */
    private Integer customFlag;

    /**
     * 模版Id集合
     */
    private List<Long> templateIdList;

    /**
     * 供应商信息
     */
    private List<DncpExtSupplierDataBO> supplierDataBOList;

    /**
     * Unlike its neighbours this field has no description; being an Integer, it can be null, and
     * equals and hashCode treat null as different from every number, including 0.
     */
    private Integer isGroup;

    /**
     * 页面层内容
     */
    private List<DncpPageDataBO> pageDataList;

    /**
     * 页面ID
     */
    private Long pageId;

    /**
     * Two requests are equal only when the inherited state matches and all eighteen fields here
     * match one by one; the first mismatch returns false, so later fields are not read.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: the same instance is equal to itself without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here instead of throwing.
        if (!(o instanceof DncpTemplateManagerBusiReqBO)) return false;
        DncpTemplateManagerBusiReqBO other = (DncpTemplateManagerBusiReqBO) o;
        // Asking the other object's canEqual keeps equality symmetric: a subclass that overrides
        // canEqual to accept only its own type will refuse a plain instance, so a.equals(b) and
        // b.equals(a) agree.
        if (!other.canEqual(this)) return false;
        // Inherited fields are compared by DncpReqBaseBO's own rules before any field declared
        // here; if the base reports a difference, the fields below are never checked.
        if (!super.equals(o)) return false;
        final Object this$dealType = this.getDealType();
        final Object other$dealType = other.getDealType();
        // Null-safe comparison used for every field: two nulls match, exactly one null is a
        // mismatch, otherwise the value's own equals decides.
        if (this$dealType == null ? other$dealType != null : !this$dealType.equals(other$dealType)) return false;
        final Object this$templateId = this.getTemplateId();
        final Object other$templateId = other.getTemplateId();
        if (this$templateId == null ? other$templateId != null : !this$templateId.equals(other$templateId))
            return false;
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
            return false;
        final Object this$freeFlag = this.getFreeFlag();
        final Object other$freeFlag = other.getFreeFlag();
        if (this$freeFlag == null ? other$freeFlag != null : !this$freeFlag.equals(other$freeFlag)) return false;
        final Object this$templateSellingPrice = this.getTemplateSellingPrice();
        final Object other$templateSellingPrice = other.getTemplateSellingPrice();
        // BigDecimal.equals also compares scale, so a price of 1.0 and one of 1.00 make two
        // requests unequal even though the amounts match numerically.
        if (this$templateSellingPrice == null ? other$templateSellingPrice != null : !this$templateSellingPrice.equals(other$templateSellingPrice))
            return false;
        final Object this$thumbnail = this.getThumbnail();
        final Object other$thumbnail = other.getThumbnail();
        if (this$thumbnail == null ? other$thumbnail != null : !this$thumbnail.equals(other$thumbnail)) return false;
        final Object this$templateContent = this.getTemplateContent();
        final Object other$templateContent = other.getTemplateContent();
        if (this$templateContent == null ? other$templateContent != null : !this$templateContent.equals(other$templateContent))
            return false;
        final Object this$templateSelfContent = this.getTemplateSelfContent();
        final Object other$templateSelfContent = other.getTemplateSelfContent();
        if (this$templateSelfContent == null ? other$templateSelfContent != null : !this$templateSelfContent.equals(other$templateSelfContent))
            return false;
        final Object this$templateVersion = this.getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
            return false;
        final Object this$templateType = this.getTemplateType();
        final Object other$templateType = other.getTemplateType();
        if (this$templateType == null ? other$templateType != null : !this$templateType.equals(other$templateType))
            return false;
        final Object this$templateScope = this.getTemplateScope();
        final Object other$templateScope = other.getTemplateScope();
        if (this$templateScope == null ? other$templateScope != null : !this$templateScope.equals(other$templateScope))
            return false;
        final Object this$templateScopePage = this.getTemplateScopePage();
        final Object other$templateScopePage = other.getTemplateScopePage();
        if (this$templateScopePage == null ? other$templateScopePage != null : !this$templateScopePage.equals(other$templateScopePage))
            return false;
        final Object this$customFlag = this.getCustomFlag();
        final Object other$customFlag = other.getCustomFlag();
        if (this$customFlag == null ? other$customFlag != null : !this$customFlag.equals(other$customFlag))
            return false;
        final Object this$templateIdList = this.getTemplateIdList();
        final Object other$templateIdList = other.getTemplateIdList();
        // List equality is element by element and order matters, so template ids [1, 2] and [2, 1]
        // are different requests.
        if (this$templateIdList == null ? other$templateIdList != null : !this$templateIdList.equals(other$templateIdList))
            return false;
        final Object this$supplierDataBOList = this.getSupplierDataBOList();
        final Object other$supplierDataBOList = other.getSupplierDataBOList();
        // Matching here depends on DncpExtSupplierDataBO's own equals; if that type keeps identity
        // equality, two separately built but identical supplier lists will not match.
        if (this$supplierDataBOList == null ? other$supplierDataBOList != null : !this$supplierDataBOList.equals(other$supplierDataBOList))
            return false;
        final Object this$isGroup = this.getIsGroup();
        final Object other$isGroup = other.getIsGroup();
        if (this$isGroup == null ? other$isGroup != null : !this$isGroup.equals(other$isGroup))
            return false;
        final Object this$pageDataList = this.getPageDataList();
        final Object other$pageDataList = other.getPageDataList();
        // As with the supplier list, this result rests on how DncpPageDataBO defines equals for
        // each element.
        if (this$pageDataList == null ? other$pageDataList != null : !this$pageDataList.equals(other$pageDataList))
            return false;
        final Object this$pageId = this.getPageId();
        final Object other$pageId = other.getPageId();
        if (this$pageId == null ? other$pageId != null : !this$pageId.equals(other$pageId)) return false;
        // Reached only when the base comparison and all eighteen field checks pass.
        return true;
    }

    /**
     * Helper for the symmetry check in equals; a subclass that adds fields should override it to
     * accept only its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DncpTemplateManagerBusiReqBO;
    }

    /**
     * Mixes the same eighteen fields that equals compares, in the same order, so equal requests
     * always produce equal hash codes.
     */
    @Override
    public int hashCode() {
        // Each step computes result * 59 plus the field's hash, with 43 standing in for null; for
        // example, if super.hashCode() gave 1 and dealType were null, the first step yields 1 * 59
        // + 43 = 102.
        final int PRIME = 59;
        // Seeding from the base hash brings inherited state in, mirroring the super.equals call in
        // equals.
        int result = super.hashCode();
        final Object $dealType = this.getDealType();
        result = result * PRIME + ($dealType == null ? 43 : $dealType.hashCode());
        final Object $templateId = this.getTemplateId();
        result = result * PRIME + ($templateId == null ? 43 : $templateId.hashCode());
        final Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        final Object $freeFlag = this.getFreeFlag();
        result = result * PRIME + ($freeFlag == null ? 43 : $freeFlag.hashCode());
        final Object $templateSellingPrice = this.getTemplateSellingPrice();
        result = result * PRIME + ($templateSellingPrice == null ? 43 : $templateSellingPrice.hashCode());
        final Object $thumbnail = this.getThumbnail();
        result = result * PRIME + ($thumbnail == null ? 43 : $thumbnail.hashCode());
        final Object $templateContent = this.getTemplateContent();
        result = result * PRIME + ($templateContent == null ? 43 : $templateContent.hashCode());
        final Object $templateSelfContent = this.getTemplateSelfContent();
        result = result * PRIME + ($templateSelfContent == null ? 43 : $templateSelfContent.hashCode());
        final Object $templateVersion = this.getTemplateVersion();
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        final Object $templateType = this.getTemplateType();
        result = result * PRIME + ($templateType == null ? 43 : $templateType.hashCode());
        final Object $templateScope = this.getTemplateScope();
        result = result * PRIME + ($templateScope == null ? 43 : $templateScope.hashCode());
        final Object $templateScopePage = this.getTemplateScopePage();
        result = result * PRIME + ($templateScopePage == null ? 43 : $templateScopePage.hashCode());
        final Object $customFlag = this.getCustomFlag();
        result = result * PRIME + ($customFlag == null ? 43 : $customFlag.hashCode());
        final Object $templateIdList = this.getTemplateIdList();
        // The list's hash is recomputed on each call, so adding to or removing from the stored
        // list after the request sits in a HashSet or HashMap key changes its hash and can make it
        // impossible to find.
        result = result * PRIME + ($templateIdList == null ? 43 : $templateIdList.hashCode());
        final Object $supplierDataBOList = this.getSupplierDataBOList();
        result = result * PRIME + ($supplierDataBOList == null ? 43 : $supplierDataBOList.hashCode());
        final Object $isGroup = this.getIsGroup();
        result = result * PRIME + ($isGroup == null ? 43 : $isGroup.hashCode());
        final Object $pageDataList = this.getPageDataList();
        result = result * PRIME + ($pageDataList == null ? 43 : $pageDataList.hashCode());
        final Object $pageId = this.getPageId();
        result = result * PRIME + ($pageId == null ? 43 : $pageId.hashCode());
        return result;
    }

    /**
     * Getters return the stored references as they are; for the three list fields the caller
     * receives the same list object held here.
     */
    public String getDealType() {
        return this.dealType;
    }

    public Long getTemplateId() {
        return this.templateId;
    }

    public String getTemplateName() {
        return this.templateName;
    }

    public Integer getFreeFlag() {
        return this.freeFlag;
    }

    public BigDecimal getTemplateSellingPrice() {
        return this.templateSellingPrice;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public String getTemplateContent() {
        return this.templateContent;
    }

    public String getTemplateSelfContent() {
        return this.templateSelfContent;
    }

    public String getTemplateVersion() {
        return this.templateVersion;
    }

    public String getTemplateType() {
        return this.templateType;
    }

    public String getTemplateScope() {
        return this.templateScope;
    }

    public String getTemplateScopePage() {
        return this.templateScopePage;
    }

    public Integer getCustomFlag() {
        return this.customFlag;
    }

    /**
     * Changes made through the returned list show up in this request and in its equals, hashCode
     * and toString results.
     */
    public List<Long> getTemplateIdList() {
        return this.templateIdList;
    }

    public List<DncpExtSupplierDataBO> getSupplierDataBOList() {
        return this.supplierDataBOList;
    }

    public Integer getIsGroup() {
        return this.isGroup;
    }

    public List<DncpPageDataBO> getPageDataList() {
        return this.pageDataList;
    }

    public Long getPageId() {
        return this.pageId;
    }

    /**
     * Setters assign without checks, so null, empty or duplicate values are stored as given and
     * any rule about them must live in the code that consumes the request.
     */
    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setFreeFlag(Integer freeFlag) {
        this.freeFlag = freeFlag;
    }

    public void setTemplateSellingPrice(BigDecimal templateSellingPrice) {
        this.templateSellingPrice = templateSellingPrice;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    public void setTemplateSelfContent(String templateSelfContent) {
        this.templateSelfContent = templateSelfContent;
    }

    public void setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setTemplateScope(String templateScope) {
        this.templateScope = templateScope;
    }

    public void setTemplateScopePage(String templateScopePage) {
        this.templateScopePage = templateScopePage;
    }

    public void setCustomFlag(Integer customFlag) {
        this.customFlag = customFlag;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes by the caller also
     * change this request.
     */
    public void setTemplateIdList(List<Long> templateIdList) {
        this.templateIdList = templateIdList;
    }

    public void setSupplierDataBOList(List<DncpExtSupplierDataBO> supplierDataBOList) {
        this.supplierDataBOList = supplierDataBOList;
    }

    public void setIsGroup(Integer isGroup) {
        this.isGroup = isGroup;
    }

    public void setPageDataList(List<DncpPageDataBO> pageDataList) {
        this.pageDataList = pageDataList;
    }

    public void setPageId(Long pageId) {
        this.pageId = pageId;
    }

    /**
     * Prints the eighteen fields in declaration order; fields inherited from DncpReqBaseBO do not
     * appear, and list fields print through their elements' own toString.
     */
    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so building this string
        // never throws on unset fields, but it does include the full content strings and lists.
        return "DncpTemplateManagerBusiReqBO(dealType=" + this.getDealType() + ", templateId=" + this.getTemplateId() + ", templateName=" + this.getTemplateName() + ", freeFlag=" + this.getFreeFlag() + ", templateSellingPrice=" + this.getTemplateSellingPrice() + ", thumbnail=" + this.getThumbnail() + ", templateContent=" + this.getTemplateContent() + ", templateSelfContent=" + this.getTemplateSelfContent() + ", templateVersion=" + this.getTemplateVersion() + ", templateType=" + this.getTemplateType() + ", templateScope=" + this.getTemplateScope() + ", templateScopePage=" + this.getTemplateScopePage() + ", customFlag=" + this.getCustomFlag() + ", templateIdList=" + this.getTemplateIdList() + ", supplierDataBOList=" + this.getSupplierDataBOList() + ", isGroup=" + this.getIsGroup() + ", pageDataList=" + this.getPageDataList() + ", pageId=" + this.getPageId() + ")";
    }
}
