/*
 * Holds the full detail of one article returned by a detail query: identity and column placement,
 * status and sort order, cover image and HTML body, publish, create and update times with start
 * and end bounds for each, the project code and the creating and updating users. Each field is set
 * and read through plain accessors that store and return the given reference as is. Equality and
 * hashing first defer to the response base class and then cover all twenty-one fields in
 * declaration order, and the text form lists those same fields but no inherited ones.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;

import java.util.Date;

/**
 * 文章详情查询响应参数
 */
public class DncpArticleDetailQueryRspBO extends DncpRspBaseBO { // NOSONAR

    /**
     * Explicit serial version; if it changes, Java serialization refuses streams written with the
     * old value, so it should stay fixed while the field set changes compatibly.
     */
    private static final long serialVersionUID = -7155689996257010183L;

    /**
     * 主键ID
     */
    private Long articleId;

    /**
     * 文章编码
     */
    private String articleCode;

    /**
     * 文章标题
     */
    private String articleTitle;

    /**
     * 栏目ID
     */
    private Long columnId;

    /**
     * 父栏目ID
     */
    private String parentColumnId;

    /**
     * 文章状态
     */
    private Integer articleStatus;

    /**
     * 文章排序
     */
    private Integer articleSort;

    /**
     * 封面图
     */
    private String thumbnail;

    /**
     * 内容
     */
    private String htmlContent;

    /**
     * 发布时间
     */
    private Date publishTime;

    /**
     * 发布时间起始时间
     */
    private Date publishTimeStart;

    /**
     * 发布时间结束时间
     */
    private Date publishTimeEnd;

    /**
     * 项目编码
     */
    private String projectCode;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 创建时间起始时间
     */
    private Date createTimeStart;

    /**
     * 创建时间结束时间
     */
    private Date createTimeEnd;

    /**
     * 创建者
     */
    private String creator;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 更新时间起始时间
     */
    private Date updateTimeStart;

    /**
     * 更新时间结束时间
     */
    private Date updateTimeEnd;

    /**
     * 更新者
     */
    private String updater;

    /**
     * Two responses are equal only when each passes the other's canEqual, the base class's equals
     * accepts them, and all twenty-one fields match, with null matching only null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // Rejects null and unrelated types before the cast below, since instanceof is false for
        // null.
        if (!(o instanceof DncpArticleDetailQueryRspBO)) return false;
        final DncpArticleDetailQueryRspBO other = (DncpArticleDetailQueryRspBO)o;
        // Calls canEqual on the other object rather than on this one, so a subclass that narrows
        // canEqual cannot be equal to a plain instance from either side.
        if (!other.canEqual((Object)this)) return false;
        // Runs after the type checks, so state held by the response base class is compared before
        // any article field; if the base reports unequal, no field is read.
        if (!super.equals(o)) return false;
        final Object this$articleId = this.getArticleId();
        final Object other$articleId = other.getArticleId();
        // Each field step follows the same rule: both null passes, one null fails, otherwise the
        // value's own equals decides, and the first mismatch returns false at once.
        if (this$articleId == null ? other$articleId != null : !this$articleId.equals(other$articleId)) return false;
        final Object this$articleCode = this.getArticleCode();
        final Object other$articleCode = other.getArticleCode();
        if (this$articleCode == null ? other$articleCode != null : !this$articleCode.equals(other$articleCode)) return false;
        final Object this$articleTitle = this.getArticleTitle();
        final Object other$articleTitle = other.getArticleTitle();
        // Titles are compared with exact, case-sensitive String equality.
        if (this$articleTitle == null ? other$articleTitle != null : !this$articleTitle.equals(other$articleTitle)) return false;
        final Object this$columnId = this.getColumnId();
        final Object other$columnId = other.getColumnId();
        if (this$columnId == null ? other$columnId != null : !this$columnId.equals(other$columnId)) return false;
        final Object this$parentColumnId = this.getParentColumnId();
        final Object other$parentColumnId = other.getParentColumnId();
        if (this$parentColumnId == null ? other$parentColumnId != null : !this$parentColumnId.equals(other$parentColumnId)) return false;
        final Object this$articleStatus = this.getArticleStatus();
        final Object other$articleStatus = other.getArticleStatus();
        // Status and sort are boxed Integers compared by value, so two separately boxed 200 values
        // are equal even though == on them could be false.
        if (this$articleStatus == null ? other$articleStatus != null : !this$articleStatus.equals(other$articleStatus)) return false;
        final Object this$articleSort = this.getArticleSort();
        final Object other$articleSort = other.getArticleSort();
        if (this$articleSort == null ? other$articleSort != null : !this$articleSort.equals(other$articleSort)) return false;
        final Object this$thumbnail = this.getThumbnail();
        final Object other$thumbnail = other.getThumbnail();
        if (this$thumbnail == null ? other$thumbnail != null : !this$thumbnail.equals(other$thumbnail)) return false;
        final Object this$htmlContent = this.getHtmlContent();
        final Object other$htmlContent = other.getHtmlContent();
        // The HTML body is compared in full, so this step costs time in proportion to the content
        // length.
        if (this$htmlContent == null ? other$htmlContent != null : !this$htmlContent.equals(other$htmlContent)) return false;
        final Object this$publishTime = this.getPublishTime();
        final Object other$publishTime = other.getPublishTime();
        // Dates are equal when their millisecond values match; a publish time of 1000 ms in both
        // objects passes even if the Date instances differ.
        if (this$publishTime == null ? other$publishTime != null : !this$publishTime.equals(other$publishTime)) return false;
        final Object this$publishTimeStart = this.getPublishTimeStart();
        final Object other$publishTimeStart = other.getPublishTimeStart();
        if (this$publishTimeStart == null ? other$publishTimeStart != null : !this$publishTimeStart.equals(other$publishTimeStart)) return false;
        final Object this$publishTimeEnd = this.getPublishTimeEnd();
        final Object other$publishTimeEnd = other.getPublishTimeEnd();
        if (this$publishTimeEnd == null ? other$publishTimeEnd != null : !this$publishTimeEnd.equals(other$publishTimeEnd)) return false;
        final Object this$projectCode = this.getProjectCode();
        final Object other$projectCode = other.getProjectCode();
        if (this$projectCode == null ? other$projectCode != null : !this$projectCode.equals(other$projectCode)) return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) return false;
        final Object this$createTimeStart = this.getCreateTimeStart();
        final Object other$createTimeStart = other.getCreateTimeStart();
        // Range bounds take part in equality like any other field, so two details of the same
        // article differ if only their bounds differ.
        if (this$createTimeStart == null ? other$createTimeStart != null : !this$createTimeStart.equals(other$createTimeStart)) return false;
        final Object this$createTimeEnd = this.getCreateTimeEnd();
        final Object other$createTimeEnd = other.getCreateTimeEnd();
        if (this$createTimeEnd == null ? other$createTimeEnd != null : !this$createTimeEnd.equals(other$createTimeEnd)) return false;
        final Object this$creator = this.getCreator();
        final Object other$creator = other.getCreator();
        if (this$creator == null ? other$creator != null : !this$creator.equals(other$creator)) return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime)) return false;
        final Object this$updateTimeStart = this.getUpdateTimeStart();
        final Object other$updateTimeStart = other.getUpdateTimeStart();
        if (this$updateTimeStart == null ? other$updateTimeStart != null : !this$updateTimeStart.equals(other$updateTimeStart)) return false;
        final Object this$updateTimeEnd = this.getUpdateTimeEnd();
        final Object other$updateTimeEnd = other.getUpdateTimeEnd();
        if (this$updateTimeEnd == null ? other$updateTimeEnd != null : !this$updateTimeEnd.equals(other$updateTimeEnd)) return false;
        final Object this$updater = this.getUpdater();
        final Object other$updater = other.getUpdater();
        // Reaching this point means every field matched; a field added to the class must be added
        // here and in hashCode too, or equal objects could hash differently.
        if (this$updater == null ? other$updater != null : !this$updater.equals(other$updater)) return false;
        return true;
    }

    /**
     * Returns true for this class and for any subclass, so without an override a subclass instance
     * can equal an instance of this class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DncpArticleDetailQueryRspBO;
    }

    /**
     * Builds the hash from the base class's hash and then folds in each field in the same order
     * equals checks them, so equal objects hash equally.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Seeding from super.hashCode() keeps the hash in line with the super.equals call in
        // equals.
        int result = super.hashCode();
        final Object $articleId = this.getArticleId();
        // Each step multiplies by 59 and adds the field hash, or 43 for null; with a seed of 0 and
        // articleId 7 the result is 0*59+7 = 7, and a null articleCode next gives 7*59+43 = 456.
        result = result * PRIME + ($articleId == null ? 43 : $articleId.hashCode());
        final Object $articleCode = this.getArticleCode();
        result = result * PRIME + ($articleCode == null ? 43 : $articleCode.hashCode());
        final Object $articleTitle = this.getArticleTitle();
        result = result * PRIME + ($articleTitle == null ? 43 : $articleTitle.hashCode());
        final Object $columnId = this.getColumnId();
        result = result * PRIME + ($columnId == null ? 43 : $columnId.hashCode());
        final Object $parentColumnId = this.getParentColumnId();
        result = result * PRIME + ($parentColumnId == null ? 43 : $parentColumnId.hashCode());
        final Object $articleStatus = this.getArticleStatus();
        result = result * PRIME + ($articleStatus == null ? 43 : $articleStatus.hashCode());
        final Object $articleSort = this.getArticleSort();
        result = result * PRIME + ($articleSort == null ? 43 : $articleSort.hashCode());
        final Object $thumbnail = this.getThumbnail();
        result = result * PRIME + ($thumbnail == null ? 43 : $thumbnail.hashCode());
        final Object $htmlContent = this.getHtmlContent();
        // The whole HTML body is hashed through String.hashCode, which a String instance caches
        // after its first call.
        result = result * PRIME + ($htmlContent == null ? 43 : $htmlContent.hashCode());
        final Object $publishTime = this.getPublishTime();
        result = result * PRIME + ($publishTime == null ? 43 : $publishTime.hashCode());
        final Object $publishTimeStart = this.getPublishTimeStart();
        result = result * PRIME + ($publishTimeStart == null ? 43 : $publishTimeStart.hashCode());
        final Object $publishTimeEnd = this.getPublishTimeEnd();
        // A null field adds 43 rather than 0, so a null field and one whose hash is 0 add
        // different amounts at this step.
        result = result * PRIME + ($publishTimeEnd == null ? 43 : $publishTimeEnd.hashCode());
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
        // Overflow wraps around silently in int arithmetic, which keeps the result deterministic
        // for the same field values.
        result = result * PRIME + ($updater == null ? 43 : $updater.hashCode());
        return result;
    }

    /**
     * Getters return fields directly; equals, hashCode and toString read fields only through these
     * getters, so a subclass that overrides a getter changes what they see.
     */
    public Long getArticleId() {
        return this.articleId;
    }

    public String getArticleCode() {
        return this.articleCode;
    }

    public String getArticleTitle() {
        return this.articleTitle;
    }

    public Long getColumnId() {
        return this.columnId;
    }

    public String getParentColumnId() {
        return this.parentColumnId;
    }

    public Integer getArticleStatus() {
        return this.articleStatus;
    }

    public Integer getArticleSort() {
        return this.articleSort;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public String getHtmlContent() {
        return this.htmlContent;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it also changes this object's
     * equality and hash.
     */
    public Date getPublishTime() {
        return this.publishTime;
    }

    /**
     * Start and end bounds are stored independently; nothing here checks that the start is before
     * the end or that publishTime falls between them.
     */
    public Date getPublishTimeStart() {
        return this.publishTimeStart;
    }

    public Date getPublishTimeEnd() {
        return this.publishTimeEnd;
    }

    public String getProjectCode() {
        return this.projectCode;
    }

    /**
     * Getters for the creation and update times behave like the publish ones and hand out the same
     * Date instance.
     */
    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getCreateTimeStart() {
        return this.createTimeStart;
    }

    public Date getCreateTimeEnd() {
        return this.createTimeEnd;
    }

    public String getCreator() {
        return this.creator;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public Date getUpdateTimeStart() {
        return this.updateTimeStart;
    }

    public Date getUpdateTimeEnd() {
        return this.updateTimeEnd;
    }

    public String getUpdater() {
        return this.updater;
    }

    /**
     * The setters accept null for every field, and equals, hashCode and toString all handle null
     * without error.
     */
    public void setArticleId(final Long articleId) {
        this.articleId = articleId;
    }

    public void setArticleCode(final String articleCode) {
        this.articleCode = articleCode;
    }

    public void setArticleTitle(final String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setColumnId(final Long columnId) {
        this.columnId = columnId;
    }

    /**
     * Stores whatever text is given, including null or empty, with no format check.
     */
    public void setParentColumnId(final String parentColumnId) {
        this.parentColumnId = parentColumnId;
    }

    public void setArticleStatus(final Integer articleStatus) {
        this.articleStatus = articleStatus;
    }

    public void setArticleSort(final Integer articleSort) {
        this.articleSort = articleSort;
    }

    public void setThumbnail(final String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setHtmlContent(final String htmlContent) {
        this.htmlContent = htmlContent;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes through that
     * reference show up here.
     */
    public void setPublishTime(final Date publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublishTimeStart(final Date publishTimeStart) {
        this.publishTimeStart = publishTimeStart;
    }

    public void setPublishTimeEnd(final Date publishTimeEnd) {
        this.publishTimeEnd = publishTimeEnd;
    }

    public void setProjectCode(final String projectCode) {
        this.projectCode = projectCode;
    }

    /**
     * As with the publish setter, the given Date is kept by reference.
     */
    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStart(final Date createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public void setCreateTimeEnd(final Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public void setCreator(final String creator) {
        this.creator = creator;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateTimeStart(final Date updateTimeStart) {
        this.updateTimeStart = updateTimeStart;
    }

    public void setUpdateTimeEnd(final Date updateTimeEnd) {
        this.updateTimeEnd = updateTimeEnd;
    }

    public void setUpdater(final String updater) {
        this.updater = updater;
    }

    /**
     * Lists every field by calling its getter, with null printed as null; inherited base-class
     * fields are not included.
     */
    @Override
    public String toString() {
        // The full HTML body is concatenated into the result, so the string grows with the content
        // length.
        return "DncpArticleDetailQueryRspBO(articleId=" + this.getArticleId() + ", articleCode=" + this.getArticleCode() + ", articleTitle=" + this.getArticleTitle() + ", columnId=" + this.getColumnId() + ", parentColumnId=" + this.getParentColumnId() + ", articleStatus=" + this.getArticleStatus() + ", articleSort=" + this.getArticleSort() + ", thumbnail=" + this.getThumbnail() + ", htmlContent=" + this.getHtmlContent() + ", publishTime=" + this.getPublishTime() + ", publishTimeStart=" + this.getPublishTimeStart() + ", publishTimeEnd=" + this.getPublishTimeEnd() + ", projectCode=" + this.getProjectCode() + ", createTime=" + this.getCreateTime() + ", createTimeStart=" + this.getCreateTimeStart() + ", createTimeEnd=" + this.getCreateTimeEnd() + ", creator=" + this.getCreator() + ", updateTime=" + this.getUpdateTime() + ", updateTimeStart=" + this.getUpdateTimeStart() + ", updateTimeEnd=" + this.getUpdateTimeEnd() + ", updater=" + this.getUpdater() + ")";
    }
}
