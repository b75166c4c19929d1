/*
 * Holds the attributes of one canvas on top of the fields of DncpRspBaseBO: content strings,
 * publish and lapse dates, audit fields, a template link and a list of page data objects. Callers
 * fill it through setters and read it through getters. Both store and return the exact references
 * passed in, with no copying or checks. Equality and hashing are value-based: each first defers to
 * the base class, then walks the same twenty-eight fields in the same order, so two instances
 * match only when the base part and every field match. toString prints those fields but not the
 * base part.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpPageDataBO;
import com.zenronix.dncp.base.DncpRspBaseBO;

import java.util.Date;
import java.util.List;

/**
 * Every field is a nullable wrapper or reference type, so an unset value stays null, and equals
 * treats a null Integer flag such as isGroup as different from 0. Adding a field means updating
 * equals, hashCode and toString together; otherwise two objects that differ only in the new field
 * compare equal.
 */
public class DncpCanvasInfoQueryRspBO extends DncpRspBaseBO {

    /**
     * Java serialization checks this id against the receiving class. Keeping it fixed at 1L lets
     * instances written before a compatible field change still deserialize, while changing it
     * makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 画布ID
     */
    private Long canvasId;

    /**
     * 画布名
     */
    private String canvasName;

    /**
     * 画布端
     */
    private String canvasTerminal;

    /**
     * 画布类型
     */
    private String canvasScope;

    /**
     * 画布页面名称
     */
    private String canvasScopePage;

    /**
     * 画布标识
     */
    private String canvasCode;

    /**
     * 画布内容
     */
    private String canvasContent;

    /**
     * 画布源内容
     */
    private String canvasSelfContent;

    /**
     * 缩略图
     */
    private String canvasThumbnail;

    /**
     * 画布状态
     */
    private Integer canvasStatus;

    /**
     * 渠道编码
     */
    private String channelCode;

    /**
     * 画布版本
     */
    private String canvasVersion;

    /**
     * 上下线状态
     */
    private Integer canvasPublishType;

    /**
     * 上线时间
     */
    private Date canvasPublishTime;

    /**
     * 下线时间
     */
    private Date canvasLapseTime;

    /**
     * 归属
     */
    private String owner;

    /**
     * 工作项目标识
     */
    private String projectCode;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 创建者
     */
    private String creator;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * 修改者
     */
    private String updater;

    /**
     * 最新操作人
     */
    private String lastOperator;

    /**
     * 模板ID
     */
    private Long templateId;

    /**
     * 模板类型
     */
    private String templateType;

    /**
     * 是否关联对象
     */
    private Integer isGroup;

    /**
     * 是否静态
     */
    private Integer staticFlag;

    /**
     * 资源路径
     */
    private String staticResourcePath;

    /**
     * 节点数据
     */
    private List<DncpPageDataBO> pageDataList;

    /**
     * Compares field values rather than identity. An instance can therefore serve as a HashMap key
     * or HashSet element only while its fields, including the mutable Dates and the list, are not
     * changed after insertion.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference skips the whole field walk.
        if (o == this) return true;
        // instanceof is false for null, so this rejects null and any unrelated type without a
        // separate null check.
        if (!(o instanceof DncpCanvasInfoQueryRspBO)) return false;
        final DncpCanvasInfoQueryRspBO other = (DncpCanvasInfoQueryRspBO) o;
        // Asks the other object whether it accepts this one as a peer. A subclass that overrides
        // canEqual to demand its own type refuses a plain instance here, which keeps a.equals(b)
        // and b.equals(a) giving the same answer.
        if (!other.canEqual((Object) this)) return false;
        // Base-class fields are compared before any local field, so two objects with identical
        // canvas fields still differ when DncpRspBaseBO's equals says they do.
        if (!super.equals(o)) return false;
        final Object this$canvasId = this.getCanvasId();
        final Object other$canvasId = other.getCanvasId();
        // This null-safe pattern repeats for each field: both null counts as equal, exactly one
        // null as different, and otherwise the value's own equals decides. For Long ids this means
        // 5L equals 5L even when they are distinct boxed objects.
        if (this$canvasId == null ? other$canvasId != null : !this$canvasId.equals(other$canvasId)) return false;
        final Object this$canvasName = this.getCanvasName();
        final Object other$canvasName = other.getCanvasName();
        if (this$canvasName == null ? other$canvasName != null : !this$canvasName.equals(other$canvasName)) return false;
        final Object this$canvasTerminal = this.getCanvasTerminal();
        final Object other$canvasTerminal = other.getCanvasTerminal();
        if (this$canvasTerminal == null ? other$canvasTerminal != null : !this$canvasTerminal.equals(other$canvasTerminal)) return false;
        final Object this$canvasScope = this.getCanvasScope();
        final Object other$canvasScope = other.getCanvasScope();
        if (this$canvasScope == null ? other$canvasScope != null : !this$canvasScope.equals(other$canvasScope)) return false;
        final Object this$canvasScopePage = this.getCanvasScopePage();
        final Object other$canvasScopePage = other.getCanvasScopePage();
        if (this$canvasScopePage == null ? other$canvasScopePage != null : !this$canvasScopePage.equals(other$canvasScopePage)) return false;
        final Object this$canvasCode = this.getCanvasCode();
        final Object other$canvasCode = other.getCanvasCode();
        if (this$canvasCode == null ? other$canvasCode != null : !this$canvasCode.equals(other$canvasCode)) return false;
        final Object this$canvasContent = this.getCanvasContent();
        final Object other$canvasContent = other.getCanvasContent();
        // canvasContent and canvasSelfContent are compared with String.equals, character by
        // character, so the cost grows with content length.
        if (this$canvasContent == null ? other$canvasContent != null : !this$canvasContent.equals(other$canvasContent)) return false;
        final Object this$canvasSelfContent = this.getCanvasSelfContent();
        final Object other$canvasSelfContent = other.getCanvasSelfContent();
        if (this$canvasSelfContent == null ? other$canvasSelfContent != null : !this$canvasSelfContent.equals(other$canvasSelfContent)) return false;
        final Object this$canvasThumbnail = this.getCanvasThumbnail();
        final Object other$canvasThumbnail = other.getCanvasThumbnail();
        if (this$canvasThumbnail == null ? other$canvasThumbnail != null : !this$canvasThumbnail.equals(other$canvasThumbnail)) return false;
        final Object this$canvasStatus = this.getCanvasStatus();
        final Object other$canvasStatus = other.getCanvasStatus();
        if (this$canvasStatus == null ? other$canvasStatus != null : !this$canvasStatus.equals(other$canvasStatus)) return false;
        final Object this$channelCode = this.getChannelCode();
        final Object other$channelCode = other.getChannelCode();
        if (this$channelCode == null ? other$channelCode != null : !this$channelCode.equals(other$channelCode)) return false;
        final Object this$canvasVersion = this.getCanvasVersion();
        final Object other$canvasVersion = other.getCanvasVersion();
        if (this$canvasVersion == null ? other$canvasVersion != null : !this$canvasVersion.equals(other$canvasVersion)) return false;
        final Object this$canvasPublishType = this.getCanvasPublishType();
        final Object other$canvasPublishType = other.getCanvasPublishType();
        if (this$canvasPublishType == null ? other$canvasPublishType != null : !this$canvasPublishType.equals(other$canvasPublishType)) return false;
        // Date.equals compares millisecond values, so two separately built Dates for the same
        // instant are equal; the same holds for the lapse, create and update times below.
        final Object this$canvasPublishTime = this.getCanvasPublishTime();
        final Object other$canvasPublishTime = other.getCanvasPublishTime();
        if (this$canvasPublishTime == null ? other$canvasPublishTime != null : !this$canvasPublishTime.equals(other$canvasPublishTime)) return false;
        final Object this$canvasLapseTime = this.getCanvasLapseTime();
        final Object other$canvasLapseTime = other.getCanvasLapseTime();
        if (this$canvasLapseTime == null ? other$canvasLapseTime != null : !this$canvasLapseTime.equals(other$canvasLapseTime)) return false;
        final Object this$owner = this.getOwner();
        final Object other$owner = other.getOwner();
        if (this$owner == null ? other$owner != null : !this$owner.equals(other$owner)) return false;
        final Object this$projectCode = this.getProjectCode();
        final Object other$projectCode = other.getProjectCode();
        if (this$projectCode == null ? other$projectCode != null : !this$projectCode.equals(other$projectCode)) return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) return false;
        final Object this$creator = this.getCreator();
        final Object other$creator = other.getCreator();
        if (this$creator == null ? other$creator != null : !this$creator.equals(other$creator)) return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime)) return false;
        final Object this$updater = this.getUpdater();
        final Object other$updater = other.getUpdater();
        if (this$updater == null ? other$updater != null : !this$updater.equals(other$updater)) return false;
        final Object this$lastOperator = this.getLastOperator();
        final Object other$lastOperator = other.getLastOperator();
        if (this$lastOperator == null ? other$lastOperator != null : !this$lastOperator.equals(other$lastOperator)) return false;
        final Object this$templateId = this.getTemplateId();
        final Object other$templateId = other.getTemplateId();
        if (this$templateId == null ? other$templateId != null : !this$templateId.equals(other$templateId)) return false;
        final Object this$templateType = this.getTemplateType();
        final Object other$templateType = other.getTemplateType();
        if (this$templateType == null ? other$templateType != null : !this$templateType.equals(other$templateType)) return false;
        final Object this$isGroup = this.getIsGroup();
        final Object other$isGroup = other.getIsGroup();
        if (this$isGroup == null ? other$isGroup != null : !this$isGroup.equals(other$isGroup)) return false;
        final Object this$staticFlag = this.getStaticFlag();
        final Object other$staticFlag = other.getStaticFlag();
        if (this$staticFlag == null ? other$staticFlag != null : !this$staticFlag.equals(other$staticFlag)) return false;
        final Object this$staticResourcePath = this.getStaticResourcePath();
        final Object other$staticResourcePath = other.getStaticResourcePath();
        if (this$staticResourcePath == null ? other$staticResourcePath != null : !this$staticResourcePath.equals(other$staticResourcePath)) return false;
        final Object this$pageDataList = this.getPageDataList();
        final Object other$pageDataList = other.getPageDataList();
        // List.equals needs the same size and pairwise equal elements in the same order. The
        // result therefore rests on DncpPageDataBO's equals, and an empty list is not equal to a
        // null list.
        if (this$pageDataList == null ? other$pageDataList != null : !this$pageDataList.equals(other$pageDataList)) return false;
        // Reached only when the base part and all twenty-eight fields have matched.
        return true;
    }

    /**
     * Returning true for any instance of this class or a subclass lets subclasses opt out by
     * overriding it. A subclass that adds fields but keeps this version can be judged equal to a
     * parent instance with the same shared fields.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DncpCanvasInfoQueryRspBO;
    }

    /**
     * Built over the same fields as equals, so equal objects get equal hash codes. A field added
     * to one method and not the other breaks HashMap and HashSet lookups.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the next field's hash, so field
        // order changes the result.
        final int PRIME = 59;
        // Seeding with the base-class hash makes the base fields count here, just as super.equals
        // makes them count in equals.
        int result = super.hashCode();
        final Object $canvasId = this.getCanvasId();
        // A null field adds a constant 43 instead of throwing. For example, with a base hash of 1
        // and canvasId 5L, whose Long hash is 5, the running value becomes 1 * 59 + 5 = 64; with
        // canvasId null it becomes 1 * 59 + 43 = 102.
        result = result * PRIME + ($canvasId == null ? 43 : $canvasId.hashCode());
        final Object $canvasName = this.getCanvasName();
        result = result * PRIME + ($canvasName == null ? 43 : $canvasName.hashCode());
        final Object $canvasTerminal = this.getCanvasTerminal();
        result = result * PRIME + ($canvasTerminal == null ? 43 : $canvasTerminal.hashCode());
        final Object $canvasScope = this.getCanvasScope();
        result = result * PRIME + ($canvasScope == null ? 43 : $canvasScope.hashCode());
        final Object $canvasScopePage = this.getCanvasScopePage();
        result = result * PRIME + ($canvasScopePage == null ? 43 : $canvasScopePage.hashCode());
        final Object $canvasCode = this.getCanvasCode();
        result = result * PRIME + ($canvasCode == null ? 43 : $canvasCode.hashCode());
        final Object $canvasContent = this.getCanvasContent();
        result = result * PRIME + ($canvasContent == null ? 43 : $canvasContent.hashCode());
        final Object $canvasSelfContent = this.getCanvasSelfContent();
        result = result * PRIME + ($canvasSelfContent == null ? 43 : $canvasSelfContent.hashCode());
        final Object $canvasThumbnail = this.getCanvasThumbnail();
        result = result * PRIME + ($canvasThumbnail == null ? 43 : $canvasThumbnail.hashCode());
        final Object $canvasStatus = this.getCanvasStatus();
        result = result * PRIME + ($canvasStatus == null ? 43 : $canvasStatus.hashCode());
        final Object $channelCode = this.getChannelCode();
        result = result * PRIME + ($channelCode == null ? 43 : $channelCode.hashCode());
        final Object $canvasVersion = this.getCanvasVersion();
        result = result * PRIME + ($canvasVersion == null ? 43 : $canvasVersion.hashCode());
        final Object $canvasPublishType = this.getCanvasPublishType();
        result = result * PRIME + ($canvasPublishType == null ? 43 : $canvasPublishType.hashCode());
        final Object $canvasPublishTime = this.getCanvasPublishTime();
        // Date.hashCode derives from the millisecond value, so calling setTime on a stored Date
        // through any shared reference changes this object's hash.
        result = result * PRIME + ($canvasPublishTime == null ? 43 : $canvasPublishTime.hashCode());
        final Object $canvasLapseTime = this.getCanvasLapseTime();
        result = result * PRIME + ($canvasLapseTime == null ? 43 : $canvasLapseTime.hashCode());
        final Object $owner = this.getOwner();
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        final Object $projectCode = this.getProjectCode();
        result = result * PRIME + ($projectCode == null ? 43 : $projectCode.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $creator = this.getCreator();
        result = result * PRIME + ($creator == null ? 43 : $creator.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        final Object $updater = this.getUpdater();
        result = result * PRIME + ($updater == null ? 43 : $updater.hashCode());
        final Object $lastOperator = this.getLastOperator();
        result = result * PRIME + ($lastOperator == null ? 43 : $lastOperator.hashCode());
        final Object $templateId = this.getTemplateId();
        result = result * PRIME + ($templateId == null ? 43 : $templateId.hashCode());
        final Object $templateType = this.getTemplateType();
        result = result * PRIME + ($templateType == null ? 43 : $templateType.hashCode());
        final Object $isGroup = this.getIsGroup();
        result = result * PRIME + ($isGroup == null ? 43 : $isGroup.hashCode());
        final Object $staticFlag = this.getStaticFlag();
        result = result * PRIME + ($staticFlag == null ? 43 : $staticFlag.hashCode());
        final Object $staticResourcePath = this.getStaticResourcePath();
        result = result * PRIME + ($staticResourcePath == null ? 43 : $staticResourcePath.hashCode());
        final Object $pageDataList = this.getPageDataList();
        // The list hash is computed from every element's hash in order, so the whole page data
        // list is walked on each call.
        result = result * PRIME + ($pageDataList == null ? 43 : $pageDataList.hashCode());
        // Multiplication overflow wraps silently in int arithmetic, so the value can be negative.
        return result;
    }

    public Long getCanvasId() {
        return canvasId;
    }

    public String getCanvasName() {
        return canvasName;
    }

    public String getCanvasTerminal() {
        return canvasTerminal;
    }

    public String getCanvasScope() {
        return canvasScope;
    }

    public String getCanvasScopePage() {
        return canvasScopePage;
    }

    public String getCanvasCode() {
        return canvasCode;
    }

    public String getCanvasContent() {
        return canvasContent;
    }

    public String getCanvasSelfContent() {
        return canvasSelfContent;
    }

    public String getCanvasThumbnail() {
        return canvasThumbnail;
    }

    public Integer getCanvasStatus() {
        return canvasStatus;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCanvasVersion() {
        return canvasVersion;
    }

    public Integer getCanvasPublishType() {
        return canvasPublishType;
    }

    /**
     * Returns the stored Date itself; calling setTime on it changes this object's state, equality
     * and hash code.
     */
    public Date getCanvasPublishTime() {
        return canvasPublishTime;
    }

    public Date getCanvasLapseTime() {
        return canvasLapseTime;
    }

    public String getOwner() {
        return owner;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getUpdater() {
        return updater;
    }

    public String getLastOperator() {
        return lastOperator;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public String getTemplateType() {
        return templateType;
    }

    public Integer getIsGroup() {
        return isGroup;
    }

    public Integer getStaticFlag() {
        return staticFlag;
    }

    public String getStaticResourcePath() {
        return staticResourcePath;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * object directly. The result is null when the list was never set.
     */
    public List<DncpPageDataBO> getPageDataList() {
        return pageDataList;
    }

    /**
     * No validation is done: any Long, including null or a negative number, is stored as given.
     */
    public void setCanvasId(final Long canvasId) {
        this.canvasId = canvasId;
    }

    public void setCanvasName(final String canvasName) {
        this.canvasName = canvasName;
    }

    public void setCanvasTerminal(final String canvasTerminal) {
        this.canvasTerminal = canvasTerminal;
    }

    public void setCanvasScope(final String canvasScope) {
        this.canvasScope = canvasScope;
    }

    public void setCanvasScopePage(final String canvasScopePage) {
        this.canvasScopePage = canvasScopePage;
    }

    public void setCanvasCode(final String canvasCode) {
        this.canvasCode = canvasCode;
    }

    public void setCanvasContent(final String canvasContent) {
        this.canvasContent = canvasContent;
    }

    public void setCanvasSelfContent(final String canvasSelfContent) {
        this.canvasSelfContent = canvasSelfContent;
    }

    public void setCanvasThumbnail(final String canvasThumbnail) {
        this.canvasThumbnail = canvasThumbnail;
    }

    /**
     * Any Integer is accepted, including null, which equals treats as different from every number.
     */
    public void setCanvasStatus(final Integer canvasStatus) {
        this.canvasStatus = canvasStatus;
    }

    public void setChannelCode(final String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCanvasVersion(final String canvasVersion) {
        this.canvasVersion = canvasVersion;
    }

    public void setCanvasPublishType(final Integer canvasPublishType) {
        this.canvasPublishType = canvasPublishType;
    }

    /**
     * Stores the caller's Date reference as is, so later changes the caller makes to that Date
     * show up here.
     */
    public void setCanvasPublishTime(final Date canvasPublishTime) {
        this.canvasPublishTime = canvasPublishTime;
    }

    public void setCanvasLapseTime(final Date canvasLapseTime) {
        this.canvasLapseTime = canvasLapseTime;
    }

    public void setOwner(final String owner) {
        this.owner = owner;
    }

    public void setProjectCode(final String projectCode) {
        this.projectCode = projectCode;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setCreator(final String creator) {
        this.creator = creator;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdater(final String updater) {
        this.updater = updater;
    }

    public void setLastOperator(final String lastOperator) {
        this.lastOperator = lastOperator;
    }

    public void setTemplateId(final Long templateId) {
        this.templateId = templateId;
    }

    public void setTemplateType(final String templateType) {
        this.templateType = templateType;
    }

    public void setIsGroup(final Integer isGroup) {
        this.isGroup = isGroup;
    }

    public void setStaticFlag(final Integer staticFlag) {
        this.staticFlag = staticFlag;
    }

    public void setStaticResourcePath(final String staticResourcePath) {
        this.staticResourcePath = staticResourcePath;
    }

    /**
     * Keeps the passed list reference without copying; null is accepted and prints as null in
     * toString.
     */
    public void setPageDataList(final List<DncpPageDataBO> pageDataList) {
        this.pageDataList = pageDataList;
    }

    /**
     * Lists each field as name=value in declaration order, with null fields printed as null.
     */
    @Override
    public String toString() {
        // Only this class's fields appear, not those of DncpRspBaseBO, even though equals and
        // hashCode include them. canvasContent and canvasSelfContent are printed in full, and
        // pageDataList is printed through each element's toString.
        return "DncpCanvasInfoQueryRspBO(canvasId=" + this.getCanvasId() + ", canvasName=" + this.getCanvasName() + ", canvasTerminal=" + this.getCanvasTerminal() + ", canvasScope=" + this.getCanvasScope() + ", canvasScopePage=" + this.getCanvasScopePage() + ", canvasCode=" + this.getCanvasCode() + ", canvasContent=" + this.getCanvasContent() + ", canvasSelfContent=" + this.getCanvasSelfContent() + ", canvasThumbnail=" + this.getCanvasThumbnail() + ", canvasStatus=" + this.getCanvasStatus() + ", channelCode=" + this.getChannelCode() + ", canvasVersion=" + this.getCanvasVersion() + ", canvasPublishType=" + this.getCanvasPublishType() + ", canvasPublishTime=" + this.getCanvasPublishTime() + ", canvasLapseTime=" + this.getCanvasLapseTime() + ", owner=" + this.getOwner() + ", projectCode=" + this.getProjectCode() + ", createTime=" + this.getCreateTime() + ", creator=" + this.getCreator() + ", updateTime=" + this.getUpdateTime() + ", updater=" + this.getUpdater() + ", lastOperator=" + this.getLastOperator() + ", templateId=" + this.getTemplateId() + ", templateType=" + this.getTemplateType() + ", isGroup=" + this.getIsGroup() + ", staticFlag=" + this.getStaticFlag() + ", staticResourcePath=" + this.getStaticResourcePath() + ", pageDataList=" + this.getPageDataList() + ")";
    }
}
