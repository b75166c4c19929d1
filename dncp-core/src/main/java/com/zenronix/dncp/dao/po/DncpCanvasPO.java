/*
 * A mutable, serializable value holder: each private field is written only by its setter and read
 * back by its getter, with no checks, defaults or conversions in between. Alongside single values
 * it carries list-typed companions (ids, scope pages, states, owners, channel codes) and start/end
 * Date pairs beside several Date fields. Equality, hashing and the text form are all derived from
 * every instance field, read through the getters, so two instances compare equal exactly when all
 * of those values match. Nothing here orders calls; any field may be set or left null at any time.
 */
package com.zenronix.dncp.dao.po;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Every field is a reference type (wrappers, String, Date, List), so a freshly built instance has
 * all values null, and null is how "not set" is told apart from 0, false or an empty string. The
 * class has no explicit constructor, so only the implicit no-argument one exists and state is
 * filled in through setters.
 */
public class DncpCanvasPO implements Serializable {
    /**
     * Fixed stream identifier for Java serialization: as long as it stays the same, an older
     * serialized form still deserializes after fields are added, and those new fields come back
     * null. Changing it makes earlier serialized instances fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8923518444003402120L;

    /**
     * Compared first in equals and folded in first in hashCode, so when ids differ, equals usually
     * stops after this one check.
     */
    private Long canvasId;

    /**
     * Held separately from canvasId; the class never relates the two, so one may be set without
     * the other or both together.
     */
    private List<Long> canvasIdList;

    private String canvasName;

    private String canvasTerminal;

    /**
     * Boxed Integer, so null means unset; unboxing a null value into an int at a call site throws
     * NullPointerException.
     */
    private Integer canvasType;

    private String canvasUrl;

    private String canvasScope;

    private String canvasScopePage;

    private List<String> canvasScopePageList;

    private String canvasScopePageSuffix;

    private String canvasCode;

    /**
     * The content strings are stored whole and also written out in full by toString, so large
     * values make that text equally large.
     */
    private String canvasContent;

    private String canvasSelfContent;

    private String canvasThumbnail;

    /**
     * canvasStatus is a single Integer, while the list companion below is named canvasStateList,
     * with "State" rather than "Status"; searches for one name will not find the other.
     */
    private Integer canvasStatus;

    private List<Integer> canvasStateList;

    private String canvasVersion;

    private Integer canvasPublishType;

    /**
     * The publish, lapse, create and update times each sit beside a Start and an End field of the
     * same Date type. Nothing here links them or checks that a start comes before its end.
     */
    private Date canvasPublishTime;

    private Date canvasPublishTimeStart;

    private Date canvasPublishTimeEnd;

    /**
     * Same shape as the publish trio above: a single Date followed by Start and End values that
     * are independent fields.
     */
    private Date canvasLapseTime;

    private Date canvasLapseTimeStart;

    private Date canvasLapseTimeEnd;

    /**
     * Boxed Boolean with three states, null, TRUE and FALSE; equals treats null as different from
     * FALSE.
     */
    private Boolean resetLapseTime;

    private String owner;

    /**
     * The list is kept by reference exactly as the setter receives it, so an empty list and null
     * are different states, and equals tells them apart.
     */
    private List<String> ownerList;

    private String projectCode;

    private Date createTime;

    private Date createTimeStart;

    private Date createTimeEnd;

    private String creator;

    private Date updateTime;

    private Date updateTimeStart;

    private Date updateTimeEnd;

    private String updater;

    /**
     * Plain String kept as given; this class does not parse it or restrict its value.
     */
    private String orderBy;

    private String channelCode;

    /**
     * Like the other list fields, it may hold duplicates or nulls; the class never looks inside it
     * except through List.equals, List.hashCode and List.toString.
     */
    private List<String> channelCodeList;

    private Long templateId;

    private String templateType;

    private String templateName;

    private Integer orderId;

    /**
     * Integer, not Boolean, so any int value can be stored here, not just two.
     */
    private Integer isGroup;

    private Integer staticFlag;

    private String staticResourcePath;

    /**
     * Each getter returns the field directly. equals, hashCode and toString read fields through
     * these getters, so a subclass that overrides a getter also changes how instances compare,
     * hash and print.
     */
    public Long getCanvasId() {
        return canvasId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller who adds to or removes from the
     * result changes this object and its hashCode.
     */
    public List<Long> getCanvasIdList() {
        return canvasIdList;
    }

    public String getCanvasName() {
        return canvasName;
    }

    public String getCanvasTerminal() {
        return canvasTerminal;
    }

    public Integer getCanvasType() {
        return canvasType;
    }

    public String getCanvasUrl() {
        return canvasUrl;
    }

    public String getCanvasScope() {
        return canvasScope;
    }

    public String getCanvasScopePage() {
        return canvasScopePage;
    }

    public List<String> getCanvasScopePageList() {
        return canvasScopePageList;
    }

    public String getCanvasScopePageSuffix() {
        return canvasScopePageSuffix;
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

    public List<Integer> getCanvasStateList() {
        return canvasStateList;
    }

    public String getCanvasVersion() {
        return canvasVersion;
    }

    public Integer getCanvasPublishType() {
        return canvasPublishType;
    }

    /**
     * Date is mutable and is returned without copying; calling setTime on the result changes this
     * object's equality and hash.
     */
    public Date getCanvasPublishTime() {
        return canvasPublishTime;
    }

    public Date getCanvasPublishTimeStart() {
        return canvasPublishTimeStart;
    }

    public Date getCanvasPublishTimeEnd() {
        return canvasPublishTimeEnd;
    }

    public Date getCanvasLapseTime() {
        return canvasLapseTime;
    }

    public Date getCanvasLapseTimeStart() {
        return canvasLapseTimeStart;
    }

    public Date getCanvasLapseTimeEnd() {
        return canvasLapseTimeEnd;
    }

    /**
     * Returns the wrapper; writing `if (po.getResetLapseTime())` throws NullPointerException when
     * the field was never set.
     */
    public Boolean getResetLapseTime() {
        return resetLapseTime;
    }

    public String getOwner() {
        return owner;
    }

    public List<String> getOwnerList() {
        return ownerList;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getCreateTimeStart() {
        return createTimeStart;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public String getCreator() {
        return creator;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Date getUpdateTimeStart() {
        return updateTimeStart;
    }

    public Date getUpdateTimeEnd() {
        return updateTimeEnd;
    }

    public String getUpdater() {
        return updater;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public List<String> getChannelCodeList() {
        return channelCodeList;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public String getTemplateType() {
        return templateType;
    }

    public String getTemplateName() {
        return templateName;
    }

    public Integer getOrderId() {
        return orderId;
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
     * Setters assign the argument as is, null included, with no validation and no effect on any
     * other field.
     */
    public void setCanvasId(Long canvasId) {
        this.canvasId = canvasId;
    }

    /**
     * Stores the caller's list reference, so the caller and this object share one list from then
     * on. For serialization to succeed, the list's runtime class must itself be Serializable, or
     * writing the object throws NotSerializableException.
     */
    public void setCanvasIdList(List<Long> canvasIdList) {
        this.canvasIdList = canvasIdList;
    }

    public void setCanvasName(String canvasName) {
        this.canvasName = canvasName;
    }

    public void setCanvasTerminal(String canvasTerminal) {
        this.canvasTerminal = canvasTerminal;
    }

    public void setCanvasType(Integer canvasType) {
        this.canvasType = canvasType;
    }

    public void setCanvasUrl(String canvasUrl) {
        this.canvasUrl = canvasUrl;
    }

    public void setCanvasScope(String canvasScope) {
        this.canvasScope = canvasScope;
    }

    public void setCanvasScopePage(String canvasScopePage) {
        this.canvasScopePage = canvasScopePage;
    }

    public void setCanvasScopePageList(List<String> canvasScopePageList) {
        this.canvasScopePageList = canvasScopePageList;
    }

    public void setCanvasScopePageSuffix(String canvasScopePageSuffix) {
        this.canvasScopePageSuffix = canvasScopePageSuffix;
    }

    public void setCanvasCode(String canvasCode) {
        this.canvasCode = canvasCode;
    }

    public void setCanvasContent(String canvasContent) {
        this.canvasContent = canvasContent;
    }

    public void setCanvasSelfContent(String canvasSelfContent) {
        this.canvasSelfContent = canvasSelfContent;
    }

    public void setCanvasThumbnail(String canvasThumbnail) {
        this.canvasThumbnail = canvasThumbnail;
    }

    public void setCanvasStatus(Integer canvasStatus) {
        this.canvasStatus = canvasStatus;
    }

    public void setCanvasStateList(List<Integer> canvasStateList) {
        this.canvasStateList = canvasStateList;
    }

    public void setCanvasVersion(String canvasVersion) {
        this.canvasVersion = canvasVersion;
    }

    public void setCanvasPublishType(Integer canvasPublishType) {
        this.canvasPublishType = canvasPublishType;
    }

    /**
     * Stores the given Date reference without copying; later changes to that Date by the caller
     * show up here.
     */
    public void setCanvasPublishTime(Date canvasPublishTime) {
        this.canvasPublishTime = canvasPublishTime;
    }

    public void setCanvasPublishTimeStart(Date canvasPublishTimeStart) {
        this.canvasPublishTimeStart = canvasPublishTimeStart;
    }

    public void setCanvasPublishTimeEnd(Date canvasPublishTimeEnd) {
        this.canvasPublishTimeEnd = canvasPublishTimeEnd;
    }

    public void setCanvasLapseTime(Date canvasLapseTime) {
        this.canvasLapseTime = canvasLapseTime;
    }

    public void setCanvasLapseTimeStart(Date canvasLapseTimeStart) {
        this.canvasLapseTimeStart = canvasLapseTimeStart;
    }

    public void setCanvasLapseTimeEnd(Date canvasLapseTimeEnd) {
        this.canvasLapseTimeEnd = canvasLapseTimeEnd;
    }

    /**
     * Passing null clears the flag back to its unset state, which is distinct from FALSE.
     */
    public void setResetLapseTime(Boolean resetLapseTime) {
        this.resetLapseTime = resetLapseTime;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwnerList(List<String> ownerList) {
        this.ownerList = ownerList;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStart(Date createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateTimeStart(Date updateTimeStart) {
        this.updateTimeStart = updateTimeStart;
    }

    public void setUpdateTimeEnd(Date updateTimeEnd) {
        this.updateTimeEnd = updateTimeEnd;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    /**
     * No checks happen on assignment; whatever string is passed comes back unchanged from
     * getOrderBy.
     */
    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelCodeList(List<String> channelCodeList) {
        this.channelCodeList = channelCodeList;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setIsGroup(Integer isGroup) {
        this.isGroup = isGroup;
    }

    public void setStaticFlag(Integer staticFlag) {
        this.staticFlag = staticFlag;
    }

    public void setStaticResourcePath(String staticResourcePath) {
        this.staticResourcePath = staticResourcePath;
    }

    /**
     * Value equality over every instance field, checked in declaration order, stopping at the
     * first mismatch. Because all fields can be changed, an instance used as a HashMap key or
     * HashSet element must not be modified while stored, or it can no longer be found.
     */
    public boolean equals(final Object o) {
        // Identity shortcut: an object is always equal to itself, even when it holds values that
        // would otherwise need the full comparison.
        if (o == this) return true;
        // The instanceof test also rejects null, since null is an instance of no type, so
        // equals(null) returns false without throwing.
        if (!(o instanceof DncpCanvasPO)) return false;
        final DncpCanvasPO other = (DncpCanvasPO) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type will refuse a plain DncpCanvasPO, keeping equals symmetric in both
        // directions.
        if (!other.canEqual(this)) return false;
        // Each field is compared in the same pattern: two nulls count as equal, one null and one
        // non-null as unequal, and otherwise the value's own equals decides.
        final Object this$canvasId = this.getCanvasId();
        final Object other$canvasId = other.getCanvasId();
        // Example: this id 5L and other id null makes the condition true, so the method returns
        // false; if both are null, it goes on to the next field.
        if (this$canvasId == null ? other$canvasId != null : !this$canvasId.equals(other$canvasId)) return false;
        final Object this$canvasIdList = this.getCanvasIdList();
        final Object other$canvasIdList = other.getCanvasIdList();
        // List.equals compares size and then elements in order, so [1, 2] and [2, 1] are unequal,
        // and an empty list never equals null.
        if (this$canvasIdList == null ? other$canvasIdList != null : !this$canvasIdList.equals(other$canvasIdList))
            return false;
        final Object this$canvasName = this.getCanvasName();
        final Object other$canvasName = other.getCanvasName();
        if (this$canvasName == null ? other$canvasName != null : !this$canvasName.equals(other$canvasName))
            return false;
        final Object this$canvasTerminal = this.getCanvasTerminal();
        final Object other$canvasTerminal = other.getCanvasTerminal();
        if (this$canvasTerminal == null ? other$canvasTerminal != null : !this$canvasTerminal.equals(other$canvasTerminal))
            return false;
        final Object this$canvasType = this.getCanvasType();
        final Object other$canvasType = other.getCanvasType();
        if (this$canvasType == null ? other$canvasType != null : !this$canvasType.equals(other$canvasType))
            return false;
        final Object this$canvasUrl = this.getCanvasUrl();
        final Object other$canvasUrl = other.getCanvasUrl();
        if (this$canvasUrl == null ? other$canvasUrl != null : !this$canvasUrl.equals(other$canvasUrl)) return false;
        final Object this$canvasScope = this.getCanvasScope();
        final Object other$canvasScope = other.getCanvasScope();
        if (this$canvasScope == null ? other$canvasScope != null : !this$canvasScope.equals(other$canvasScope))
            return false;
        final Object this$canvasScopePage = this.getCanvasScopePage();
        final Object other$canvasScopePage = other.getCanvasScopePage();
        if (this$canvasScopePage == null ? other$canvasScopePage != null : !this$canvasScopePage.equals(other$canvasScopePage))
            return false;
        final Object this$canvasScopePageList = this.getCanvasScopePageList();
        final Object other$canvasScopePageList = other.getCanvasScopePageList();
        if (this$canvasScopePageList == null ? other$canvasScopePageList != null : !this$canvasScopePageList.equals(other$canvasScopePageList))
            return false;
        final Object this$canvasScopePageSuffix = this.getCanvasScopePageSuffix();
        final Object other$canvasScopePageSuffix = other.getCanvasScopePageSuffix();
        if (this$canvasScopePageSuffix == null ? other$canvasScopePageSuffix != null : !this$canvasScopePageSuffix.equals(other$canvasScopePageSuffix))
            return false;
        final Object this$canvasCode = this.getCanvasCode();
        final Object other$canvasCode = other.getCanvasCode();
        if (this$canvasCode == null ? other$canvasCode != null : !this$canvasCode.equals(other$canvasCode))
            return false;
        final Object this$canvasContent = this.getCanvasContent();
        final Object other$canvasContent = other.getCanvasContent();
        if (this$canvasContent == null ? other$canvasContent != null : !this$canvasContent.equals(other$canvasContent))
            return false;
        final Object this$canvasSelfContent = this.getCanvasSelfContent();
        final Object other$canvasSelfContent = other.getCanvasSelfContent();
        if (this$canvasSelfContent == null ? other$canvasSelfContent != null : !this$canvasSelfContent.equals(other$canvasSelfContent))
            return false;
        final Object this$canvasThumbnail = this.getCanvasThumbnail();
        final Object other$canvasThumbnail = other.getCanvasThumbnail();
        if (this$canvasThumbnail == null ? other$canvasThumbnail != null : !this$canvasThumbnail.equals(other$canvasThumbnail))
            return false;
        final Object this$canvasStatus = this.getCanvasStatus();
        final Object other$canvasStatus = other.getCanvasStatus();
        if (this$canvasStatus == null ? other$canvasStatus != null : !this$canvasStatus.equals(other$canvasStatus))
            return false;
        final Object this$canvasStateList = this.getCanvasStateList();
        final Object other$canvasStateList = other.getCanvasStateList();
        if (this$canvasStateList == null ? other$canvasStateList != null : !this$canvasStateList.equals(other$canvasStateList))
            return false;
        final Object this$canvasVersion = this.getCanvasVersion();
        final Object other$canvasVersion = other.getCanvasVersion();
        if (this$canvasVersion == null ? other$canvasVersion != null : !this$canvasVersion.equals(other$canvasVersion))
            return false;
        final Object this$canvasPublishType = this.getCanvasPublishType();
        final Object other$canvasPublishType = other.getCanvasPublishType();
        if (this$canvasPublishType == null ? other$canvasPublishType != null : !this$canvasPublishType.equals(other$canvasPublishType))
            return false;
        final Object this$canvasPublishTime = this.getCanvasPublishTime();
        final Object other$canvasPublishTime = other.getCanvasPublishTime();
        // Date.equals compares millisecond values, so two Date objects for the same instant are
        // equal even if they are different objects or subclasses.
        if (this$canvasPublishTime == null ? other$canvasPublishTime != null : !this$canvasPublishTime.equals(other$canvasPublishTime))
            return false;
        final Object this$canvasPublishTimeStart = this.getCanvasPublishTimeStart();
        final Object other$canvasPublishTimeStart = other.getCanvasPublishTimeStart();
        if (this$canvasPublishTimeStart == null ? other$canvasPublishTimeStart != null : !this$canvasPublishTimeStart.equals(other$canvasPublishTimeStart))
            return false;
        final Object this$canvasPublishTimeEnd = this.getCanvasPublishTimeEnd();
        final Object other$canvasPublishTimeEnd = other.getCanvasPublishTimeEnd();
        if (this$canvasPublishTimeEnd == null ? other$canvasPublishTimeEnd != null : !this$canvasPublishTimeEnd.equals(other$canvasPublishTimeEnd))
            return false;
        final Object this$canvasLapseTime = this.getCanvasLapseTime();
        final Object other$canvasLapseTime = other.getCanvasLapseTime();
        if (this$canvasLapseTime == null ? other$canvasLapseTime != null : !this$canvasLapseTime.equals(other$canvasLapseTime))
            return false;
        final Object this$canvasLapseTimeStart = this.getCanvasLapseTimeStart();
        final Object other$canvasLapseTimeStart = other.getCanvasLapseTimeStart();
        if (this$canvasLapseTimeStart == null ? other$canvasLapseTimeStart != null : !this$canvasLapseTimeStart.equals(other$canvasLapseTimeStart))
            return false;
        final Object this$canvasLapseTimeEnd = this.getCanvasLapseTimeEnd();
        final Object other$canvasLapseTimeEnd = other.getCanvasLapseTimeEnd();
        if (this$canvasLapseTimeEnd == null ? other$canvasLapseTimeEnd != null : !this$canvasLapseTimeEnd.equals(other$canvasLapseTimeEnd))
            return false;
        final Object this$resetLapseTime = this.getResetLapseTime();
        final Object other$resetLapseTime = other.getResetLapseTime();
        // Boolean.equals: null and FALSE differ, as do TRUE and FALSE; only matching non-null
        // values or two nulls pass.
        if (this$resetLapseTime == null ? other$resetLapseTime != null : !this$resetLapseTime.equals(other$resetLapseTime))
            return false;
        final Object this$owner = this.getOwner();
        final Object other$owner = other.getOwner();
        if (this$owner == null ? other$owner != null : !this$owner.equals(other$owner)) return false;
        final Object this$ownerList = this.getOwnerList();
        final Object other$ownerList = other.getOwnerList();
        if (this$ownerList == null ? other$ownerList != null : !this$ownerList.equals(other$ownerList))
            return false;
        final Object this$projectCode = this.getProjectCode();
        final Object other$projectCode = other.getProjectCode();
        if (this$projectCode == null ? other$projectCode != null : !this$projectCode.equals(other$projectCode))
            return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$createTimeStart = this.getCreateTimeStart();
        final Object other$createTimeStart = other.getCreateTimeStart();
        if (this$createTimeStart == null ? other$createTimeStart != null : !this$createTimeStart.equals(other$createTimeStart))
            return false;
        final Object this$createTimeEnd = this.getCreateTimeEnd();
        final Object other$createTimeEnd = other.getCreateTimeEnd();
        if (this$createTimeEnd == null ? other$createTimeEnd != null : !this$createTimeEnd.equals(other$createTimeEnd))
            return false;
        final Object this$creator = this.getCreator();
        final Object other$creator = other.getCreator();
        if (this$creator == null ? other$creator != null : !this$creator.equals(other$creator)) return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        final Object this$updateTimeStart = this.getUpdateTimeStart();
        final Object other$updateTimeStart = other.getUpdateTimeStart();
        if (this$updateTimeStart == null ? other$updateTimeStart != null : !this$updateTimeStart.equals(other$updateTimeStart))
            return false;
        final Object this$updateTimeEnd = this.getUpdateTimeEnd();
        final Object other$updateTimeEnd = other.getUpdateTimeEnd();
        if (this$updateTimeEnd == null ? other$updateTimeEnd != null : !this$updateTimeEnd.equals(other$updateTimeEnd))
            return false;
        final Object this$updater = this.getUpdater();
        final Object other$updater = other.getUpdater();
        if (this$updater == null ? other$updater != null : !this$updater.equals(other$updater)) return false;
        final Object this$orderBy = this.getOrderBy();
        final Object other$orderBy = other.getOrderBy();
        if (this$orderBy == null ? other$orderBy != null : !this$orderBy.equals(other$orderBy)) return false;
        final Object this$channelCode = this.getChannelCode();
        final Object other$channelCode = other.getChannelCode();
        if (this$channelCode == null ? other$channelCode != null : !this$channelCode.equals(other$channelCode))
            return false;
        final Object this$channelCodeList = this.getChannelCodeList();
        final Object other$channelCodeList = other.getChannelCodeList();
        if (this$channelCodeList == null ? other$channelCodeList != null : !this$channelCodeList.equals(other$channelCodeList))
            return false;
        final Object this$templateId = this.getTemplateId();
        final Object other$templateId = other.getTemplateId();
        if (this$templateId == null ? other$templateId != null : !this$templateId.equals(other$templateId))
            return false;
        final Object this$templateType = this.getTemplateType();
        final Object other$templateType = other.getTemplateType();
        if (this$templateType == null ? other$templateType != null : !this$templateType.equals(other$templateType))
            return false;
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
            return false;
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        final Object this$isGroup = this.getIsGroup();
        final Object other$isGroup = other.getIsGroup();
        if (this$isGroup == null ? other$isGroup != null : !this$isGroup.equals(other$isGroup)) return false;
        final Object this$staticFlag = this.getStaticFlag();
        final Object other$staticFlag = other.getStaticFlag();
        if (this$staticFlag == null ? other$staticFlag != null : !this$staticFlag.equals(other$staticFlag))
            return false;
        final Object this$staticResourcePath = this.getStaticResourcePath();
        final Object other$staticResourcePath = other.getStaticResourcePath();
        if (this$staticResourcePath == null ? other$staticResourcePath != null : !this$staticResourcePath.equals(other$staticResourcePath))
            return false;
        // Reached only when every field check above has passed.
        return true;
    }

    /**
     * Hook used by equals on the other object; it returns true for this class and all its
     * subclasses unless a subclass overrides it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DncpCanvasPO;
    }

    /**
     * Combines every field that equals compares, in the same order, so equal instances always get
     * equal hashes. Collisions are allowed: unequal instances may share a hash.
     */
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the next field's hash, so field
        // order affects the result.
        final int PRIME = 59;
        // Starting from 1 rather than 0 keeps a leading field's contribution from being lost when
        // the others are zero.
        int result = 1;
        final Object $canvasId = this.getCanvasId();
        // A null field adds 43 instead of 0. Example: canvasId = 7L gives Long.hashCode 7, so
        // result = 1 * 59 + 7 = 66.
        result = result * PRIME + ($canvasId == null ? 43 : $canvasId.hashCode());
        final Object $canvasIdList = this.getCanvasIdList();
        // Continuing the example with canvasIdList null: 66 * 59 + 43 = 3937. Int arithmetic wraps
        // silently on overflow, so with many fields the result is often negative, which is fine
        // for a hash.
        result = result * PRIME + ($canvasIdList == null ? 43 : $canvasIdList.hashCode());
        final Object $canvasName = this.getCanvasName();
        result = result * PRIME + ($canvasName == null ? 43 : $canvasName.hashCode());
        final Object $canvasTerminal = this.getCanvasTerminal();
        result = result * PRIME + ($canvasTerminal == null ? 43 : $canvasTerminal.hashCode());
        final Object $canvasType = this.getCanvasType();
        result = result * PRIME + ($canvasType == null ? 43 : $canvasType.hashCode());
        final Object $canvasUrl = this.getCanvasUrl();
        result = result * PRIME + ($canvasUrl == null ? 43 : $canvasUrl.hashCode());
        final Object $canvasScope = this.getCanvasScope();
        result = result * PRIME + ($canvasScope == null ? 43 : $canvasScope.hashCode());
        final Object $canvasScopePage = this.getCanvasScopePage();
        result = result * PRIME + ($canvasScopePage == null ? 43 : $canvasScopePage.hashCode());
        final Object $canvasScopePageList = this.getCanvasScopePageList();
        // List.hashCode depends on element order: for [1L, 2L] it starts at 1, then 31 * 1 + 1 =
        // 32, then 32 * 31 + 2 = 994.
        result = result * PRIME + ($canvasScopePageList == null ? 43 : $canvasScopePageList.hashCode());
        final Object $canvasScopePageSuffix = this.getCanvasScopePageSuffix();
        result = result * PRIME + ($canvasScopePageSuffix == null ? 43 : $canvasScopePageSuffix.hashCode());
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
        final Object $canvasStateList = this.getCanvasStateList();
        result = result * PRIME + ($canvasStateList == null ? 43 : $canvasStateList.hashCode());
        final Object $canvasVersion = this.getCanvasVersion();
        result = result * PRIME + ($canvasVersion == null ? 43 : $canvasVersion.hashCode());
        final Object $canvasPublishType = this.getCanvasPublishType();
        result = result * PRIME + ($canvasPublishType == null ? 43 : $canvasPublishType.hashCode());
        final Object $canvasPublishTime = this.getCanvasPublishTime();
        // Date.hashCode comes from its millisecond value, so dates that are equal under equals
        // hash the same, in line with the equals check above.
        result = result * PRIME + ($canvasPublishTime == null ? 43 : $canvasPublishTime.hashCode());
        final Object $canvasPublishTimeStart = this.getCanvasPublishTimeStart();
        result = result * PRIME + ($canvasPublishTimeStart == null ? 43 : $canvasPublishTimeStart.hashCode());
        final Object $canvasPublishTimeEnd = this.getCanvasPublishTimeEnd();
        result = result * PRIME + ($canvasPublishTimeEnd == null ? 43 : $canvasPublishTimeEnd.hashCode());
        final Object $canvasLapseTime = this.getCanvasLapseTime();
        result = result * PRIME + ($canvasLapseTime == null ? 43 : $canvasLapseTime.hashCode());
        final Object $canvasLapseTimeStart = this.getCanvasLapseTimeStart();
        result = result * PRIME + ($canvasLapseTimeStart == null ? 43 : $canvasLapseTimeStart.hashCode());
        final Object $canvasLapseTimeEnd = this.getCanvasLapseTimeEnd();
        result = result * PRIME + ($canvasLapseTimeEnd == null ? 43 : $canvasLapseTimeEnd.hashCode());
        final Object $resetLapseTime = this.getResetLapseTime();
        result = result * PRIME + ($resetLapseTime == null ? 43 : $resetLapseTime.hashCode());
        final Object $owner = this.getOwner();
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        final Object $ownerList = this.getOwnerList();
        result = result * PRIME + ($ownerList == null ? 43 : $ownerList.hashCode());
        final Object $projectCode = this.getProjectCode();
        result = result * PRIME + ($projectCode == null ? 43 : $projectCode.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $createTimeStart = this.getCreateTimeStart();
        result = result * PRIME + ($createTimeStart == null ? 43 : $createTimeStart.hashCode());
        final Object $createTimeEnd = this.getCreateTimeEnd();
        result = result * PRIME + ($createTimeEnd == null ? 43 : $createTimeEnd.hashCode());
        final Object $creator = this.getCreator();
        result = result * PRIME + ($creator == null ? 43 : $creator.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        final Object $updateTimeStart = this.getUpdateTimeStart();
        result = result * PRIME + ($updateTimeStart == null ? 43 : $updateTimeStart.hashCode());
        final Object $updateTimeEnd = this.getUpdateTimeEnd();
        result = result * PRIME + ($updateTimeEnd == null ? 43 : $updateTimeEnd.hashCode());
        final Object $updater = this.getUpdater();
        result = result * PRIME + ($updater == null ? 43 : $updater.hashCode());
        final Object $orderBy = this.getOrderBy();
        result = result * PRIME + ($orderBy == null ? 43 : $orderBy.hashCode());
        final Object $channelCode = this.getChannelCode();
        result = result * PRIME + ($channelCode == null ? 43 : $channelCode.hashCode());
        final Object $channelCodeList = this.getChannelCodeList();
        result = result * PRIME + ($channelCodeList == null ? 43 : $channelCodeList.hashCode());
        final Object $templateId = this.getTemplateId();
        result = result * PRIME + ($templateId == null ? 43 : $templateId.hashCode());
        final Object $templateType = this.getTemplateType();
        result = result * PRIME + ($templateType == null ? 43 : $templateType.hashCode());
        final Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $isGroup = this.getIsGroup();
        result = result * PRIME + ($isGroup == null ? 43 : $isGroup.hashCode());
        final Object $staticFlag = this.getStaticFlag();
        result = result * PRIME + ($staticFlag == null ? 43 : $staticFlag.hashCode());
        final Object $staticResourcePath = this.getStaticResourcePath();
        result = result * PRIME + ($staticResourcePath == null ? 43 : $staticResourcePath.hashCode());
        // Depends on the current field values, so it changes whenever any setter or a shared list
        // or Date changes the state.
        return result;
    }

    /**
     * Prints each instance field as name=value in declaration order, wrapped in the class name and
     * parentheses.
     */
    public String toString() {
        // String concatenation turns null into the text "null", lists use List.toString such as
        // [1, 2], and Date uses its default toString, which depends on the JVM's time zone. A new
        // instance therefore starts with "DncpCanvasPO(canvasId=null, canvasIdList=null, ...".
        return "DncpCanvasPO(canvasId=" + this.getCanvasId() + ", canvasIdList=" + this.getCanvasIdList() + ", canvasName=" + this.getCanvasName() + ", canvasTerminal=" + this.getCanvasTerminal() + ", canvasType=" + this.getCanvasType() + ", canvasUrl=" + this.getCanvasUrl() + ", canvasScope=" + this.getCanvasScope() + ", canvasScopePage=" + this.getCanvasScopePage() + ", canvasScopePageList=" + this.getCanvasScopePageList() + ", canvasScopePageSuffix=" + this.getCanvasScopePageSuffix() + ", canvasCode=" + this.getCanvasCode() + ", canvasContent=" + this.getCanvasContent() + ", canvasSelfContent=" + this.getCanvasSelfContent() + ", canvasThumbnail=" + this.getCanvasThumbnail() + ", canvasStatus=" + this.getCanvasStatus() + ", canvasStateList=" + this.getCanvasStateList() + ", canvasVersion=" + this.getCanvasVersion() + ", canvasPublishType=" + this.getCanvasPublishType() + ", canvasPublishTime=" + this.getCanvasPublishTime() + ", canvasPublishTimeStart=" + this.getCanvasPublishTimeStart() + ", canvasPublishTimeEnd=" + this.getCanvasPublishTimeEnd() + ", canvasLapseTime=" + this.getCanvasLapseTime() + ", canvasLapseTimeStart=" + this.getCanvasLapseTimeStart() + ", canvasLapseTimeEnd=" + this.getCanvasLapseTimeEnd() + ", resetLapseTime=" + this.getResetLapseTime() + ", owner=" + this.getOwner() + ", ownerList=" + this.getOwnerList() + ", projectCode=" + this.getProjectCode() + ", createTime=" + this.getCreateTime() + ", createTimeStart=" + this.getCreateTimeStart() + ", createTimeEnd=" + this.getCreateTimeEnd() + ", creator=" + this.getCreator() + ", updateTime=" + this.getUpdateTime() + ", updateTimeStart=" + this.getUpdateTimeStart() + ", updateTimeEnd=" + this.getUpdateTimeEnd() + ", updater=" + this.getUpdater() + ", orderBy=" + this.getOrderBy() + ", channelCode=" + this.getChannelCode() + ", channelCodeList=" + this.getChannelCodeList() + ", templateId=" + this.getTemplateId() + ", templateType=" + this.getTemplateType() + ", templateName=" + this.getTemplateName() + ", orderId=" + this.getOrderId() + ", isGroup=" + this.getIsGroup() + ", staticFlag=" + this.getStaticFlag() + ", staticResourcePath=" + this.getStaticResourcePath() + ")";
    }
}
