/*
 * Carries the data for a single article request or a batch article request: identifiers, text
 * fields, ordering and status numbers, a free-form field map, a flag, two timestamps and a list of
 * nested article records. Every field is a plain stored value with a getter and a setter, and no
 * method checks one field against another. equals and hashCode first take the base class result
 * and then walk the fields in the same declared order. That order matters, because any field added
 * to one method must be added to the other at the same position or the equals/hashCode contract
 * breaks.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.api.core.cms.bo.dto.CmsApiArticleDataBo;
import com.zenronix.dncp.base.DncpReqBaseBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class CmsArticleBusiReqBo extends DncpReqBaseBO {
    private static final long serialVersionUID = 1L;

    /**
     * Kept independently of articleIds; nothing here requires the single id to appear in the list,
     * or either one to be set.
     */
    private Long articleId;
    private List<Long> articleIds;
    private String articleTitle;
    private String articleDescription;
    private String articleContent;
    private String articleUrl;
    private Integer articleAccessCount;
    private Integer articleSort;
    /**
     * A plain number with no link enforced to any column object; it is null until set.
     */
    private Long articleColumnId;
    private Integer articleStatus;
    /**
     * The map reference is stored as given. Its equality depends on each value's own equals, so
     * values without content equality make two otherwise identical requests unequal.
     */
    private Map<String, Object> customFieldMap;
    /**
     * A primitive that defaults to false and cannot be null; equals compares it directly rather
     * than through a null check.
     */
    private boolean physicalFlag;
    /**
     * Date is mutable and is stored without a copy, so changing it from outside after setting it
     * also changes this object's hash.
     */
    private Date publishTime;
    private Date lapseTime;
    /**
     * List equality calls the element type's equals pairwise in order, so both lists must hold
     * matching records in the same sequence.
     */
    private List<CmsApiArticleDataBo> articleList;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CmsArticleBusiReqBo)) return false;
        CmsArticleBusiReqBo other = (CmsArticleBusiReqBo) o;
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        Object this$articleId = this.getArticleId();
        Object other$articleId = other.getArticleId();
        if (this$articleId == null ? other$articleId != null : !this$articleId.equals(other$articleId)) return false;
        Object this$articleIds = this.getArticleIds();
        Object other$articleIds = other.getArticleIds();
        if (this$articleIds == null ? other$articleIds != null : !this$articleIds.equals(other$articleIds))
            return false;
        Object this$articleTitle = this.getArticleTitle();
        Object other$articleTitle = other.getArticleTitle();
        if (this$articleTitle == null ? other$articleTitle != null : !this$articleTitle.equals(other$articleTitle))
            return false;
        Object this$articleDescription = this.getArticleDescription();
        Object other$articleDescription = other.getArticleDescription();
        if (this$articleDescription == null ? other$articleDescription != null : !this$articleDescription.equals(other$articleDescription))
            return false;
        Object this$articleContent = this.getArticleContent();
        Object other$articleContent = other.getArticleContent();
        if (this$articleContent == null ? other$articleContent != null : !this$articleContent.equals(other$articleContent))
            return false;
        Object this$articleUrl = this.getArticleUrl();
        Object other$articleUrl = other.getArticleUrl();
        if (this$articleUrl == null ? other$articleUrl != null : !this$articleUrl.equals(other$articleUrl))
            return false;
        Object this$articleAccessCount = this.getArticleAccessCount();
        Object other$articleAccessCount = other.getArticleAccessCount();
        if (this$articleAccessCount == null ? other$articleAccessCount != null : !this$articleAccessCount.equals(other$articleAccessCount))
            return false;
        Object this$articleSort = this.getArticleSort();
        Object other$articleSort = other.getArticleSort();
        if (this$articleSort == null ? other$articleSort != null : !this$articleSort.equals(other$articleSort))
            return false;
        Object this$articleColumnId = this.getArticleColumnId();
        Object other$articleColumnId = other.getArticleColumnId();
        if (this$articleColumnId == null ? other$articleColumnId != null : !this$articleColumnId.equals(other$articleColumnId))
            return false;
        Object this$articleStatus = this.getArticleStatus();
        Object other$articleStatus = other.getArticleStatus();
        if (this$articleStatus == null ? other$articleStatus != null : !this$articleStatus.equals(other$articleStatus))
            return false;
        Object this$customFieldMap = this.getCustomFieldMap();
        Object other$customFieldMap = other.getCustomFieldMap();
        if (this$customFieldMap == null ? other$customFieldMap != null : !this$customFieldMap.equals(other$customFieldMap))
            return false;
        if (this.isPhysicalFlag() != other.isPhysicalFlag()) return false;
        Object this$publishTime = this.getPublishTime();
        Object other$publishTime = other.getPublishTime();
        if (this$publishTime == null ? other$publishTime != null : !this$publishTime.equals(other$publishTime))
            return false;
        Object this$lapseTime = this.getLapseTime();
        Object other$lapseTime = other.getLapseTime();
        if (this$lapseTime == null ? other$lapseTime != null : !this$lapseTime.equals(other$lapseTime)) return false;
        Object this$articleList = this.getArticleList();
        Object other$articleList = other.getArticleList();
        if (this$articleList == null ? other$articleList != null : !this$articleList.equals(other$articleList))
            return false;
        return true;
    }

    /**
     * Checked against the other object, so a subclass that narrows this refuses to equal a plain
     * instance in either direction.
     */
    protected boolean canEqual(Object other) {
        return other instanceof CmsArticleBusiReqBo;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = super.hashCode();
        Object $articleId = this.getArticleId();
        result = result * 59 + ($articleId == null ? 43 : $articleId.hashCode());
        Object $articleIds = this.getArticleIds();
        result = result * 59 + ($articleIds == null ? 43 : $articleIds.hashCode());
        Object $articleTitle = this.getArticleTitle();
        result = result * 59 + ($articleTitle == null ? 43 : $articleTitle.hashCode());
        Object $articleDescription = this.getArticleDescription();
        result = result * 59 + ($articleDescription == null ? 43 : $articleDescription.hashCode());
        Object $articleContent = this.getArticleContent();
        result = result * 59 + ($articleContent == null ? 43 : $articleContent.hashCode());
        Object $articleUrl = this.getArticleUrl();
        result = result * 59 + ($articleUrl == null ? 43 : $articleUrl.hashCode());
        Object $articleAccessCount = this.getArticleAccessCount();
        result = result * 59 + ($articleAccessCount == null ? 43 : $articleAccessCount.hashCode());
        Object $articleSort = this.getArticleSort();
        result = result * 59 + ($articleSort == null ? 43 : $articleSort.hashCode());
        Object $articleColumnId = this.getArticleColumnId();
        result = result * 59 + ($articleColumnId == null ? 43 : $articleColumnId.hashCode());
        Object $articleStatus = this.getArticleStatus();
        result = result * 59 + ($articleStatus == null ? 43 : $articleStatus.hashCode());
        Object $customFieldMap = this.getCustomFieldMap();
        result = result * 59 + ($customFieldMap == null ? 43 : $customFieldMap.hashCode());
        // The flag adds 79 for true or 97 for false, at the same position it holds in equals.
        result = result * 59 + (this.isPhysicalFlag() ? 79 : 97);
        Object $publishTime = this.getPublishTime();
        result = result * 59 + ($publishTime == null ? 43 : $publishTime.hashCode());
        Object $lapseTime = this.getLapseTime();
        result = result * 59 + ($lapseTime == null ? 43 : $lapseTime.hashCode());
        Object $articleList = this.getArticleList();
        result = result * 59 + ($articleList == null ? 43 : $articleList.hashCode());
        return result;
    }

    public Long getArticleId() {
        return articleId;
    }

    public List<Long> getArticleIds() {
        return articleIds;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleDescription() {
        return articleDescription;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public Integer getArticleAccessCount() {
        return articleAccessCount;
    }

    public Integer getArticleSort() {
        return articleSort;
    }

    public Long getArticleColumnId() {
        return articleColumnId;
    }

    public Integer getArticleStatus() {
        return articleStatus;
    }

    public Map<String, Object> getCustomFieldMap() {
        return customFieldMap;
    }

    public boolean isPhysicalFlag() {
        return physicalFlag;
    }

    public Date getPublishTime() {
        return publishTime;
    }

    public Date getLapseTime() {
        return lapseTime;
    }

    public List<CmsApiArticleDataBo> getArticleList() {
        return articleList;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public void setArticleIds(List<Long> articleIds) {
        this.articleIds = articleIds;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setArticleDescription(String articleDescription) {
        this.articleDescription = articleDescription;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setArticleAccessCount(Integer articleAccessCount) {
        this.articleAccessCount = articleAccessCount;
    }

    public void setArticleSort(Integer articleSort) {
        this.articleSort = articleSort;
    }

    public void setArticleColumnId(Long articleColumnId) {
        this.articleColumnId = articleColumnId;
    }

    public void setArticleStatus(Integer articleStatus) {
        this.articleStatus = articleStatus;
    }

    /**
     * Stores the caller's map itself, so later edits made through either reference are shared.
     */
    public void setCustomFieldMap(Map<String, Object> customFieldMap) {
        this.customFieldMap = customFieldMap;
    }

    public void setPhysicalFlag(boolean physicalFlag) {
        this.physicalFlag = physicalFlag;
    }

    public void setPublishTime(Date publishTime) {
        this.publishTime = publishTime;
    }

    public void setLapseTime(Date lapseTime) {
        this.lapseTime = lapseTime;
    }

    /**
     * Replaces the whole list reference; null is accepted and is later treated as distinct from an
     * empty list in equals.
     */
    public void setArticleList(List<CmsApiArticleDataBo> articleList) {
        this.articleList = articleList;
    }

    /**
     * Includes articleContent in full, and each nested record's own toString, so the output can be
     * as long as the article body. Base class fields are not printed.
     */
    @Override
    public String toString() {
        return "CmsArticleBusiReqBo(articleId=" + this.getArticleId() + ", articleIds=" + this.getArticleIds() + ", articleTitle="
                + this.getArticleTitle() + ", articleDescription=" + this.getArticleDescription() + ", articleContent=" + this.getArticleContent() + ", articleUrl=" + this.getArticleUrl() +
                ", articleAccessCount=" + this.getArticleAccessCount() + ", articleSort=" + this.getArticleSort() + ", articleColumnId=" + this.getArticleColumnId() + ", articleStatus="
                + this.getArticleStatus() + ", customFieldMap=" + this.getCustomFieldMap() + ", physicalFlag=" + this.isPhysicalFlag() + ", publishTime=" + this.getPublishTime() + ", lapseTime="
                + this.getLapseTime() + ", articleList=" + this.getArticleList() + ")";
    }
}
