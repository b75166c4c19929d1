/*
 * Carries the input of an article management request: an operation type, either one article id or
 * a list of ids, and the article's code, title, column, status, sort value, thumbnail, HTML body
 * and publish time, on top of whatever DncpReqBaseBO holds. Callers fill it through the setters
 * and read it back through the getters, and nothing here checks, trims or defaults a value, so any
 * field may be null. equals, canEqual and hashCode work as a set: two requests match only when the
 * parent's equality holds and all eleven fields of this class match, and equal requests then
 * produce equal hashes.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;

import java.util.Date;
import java.util.List;

public class DncpArticleManagerReqBO extends DncpReqBaseBO {
    /**
     * A fixed serial version means serialized instances are matched on this value rather than on
     * one computed from the class's shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Free-form string; this class puts no limit on which values are accepted.
     */
    private String operateType;
    private Long articleId;
    /**
     * The setter keeps the caller's list itself rather than a copy, so later changes made through
     * the caller's reference also change this object's equals and hashCode results.
     */
    private List<Long> articleIdList;
    private String articleCode;
    private String articleTitle;
    private Long columnId;
    private Integer articleStatus;
    private Integer articleSort;
    private String thumbnail;
    private String htmlContent;
    /**
     * Date is mutable and is held by reference, so changing the Date after setting it also changes
     * equality and hash.
     */
    private Date publishTime;

    /**
     * All fields start null and get values only through the setters.
     */
    public DncpArticleManagerReqBO() {
    }

    /**
     * Checks run in a fixed order: identity, then type, then canEqual, then the parent's fields,
     * then each field of this class, returning false at the first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DncpArticleManagerReqBO)) {
            return false;
        }
        final DncpArticleManagerReqBO other = (DncpArticleManagerReqBO) o;
        // Asks the other object whether it accepts this type, so a subclass that overrides
        // canEqual will not match a plain instance in one direction only, which keeps equals
        // symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // Inherited fields must also match, as judged by the parent's own equals.
        if (!super.equals(o)) {
            return false;
        }
        Object operateType = this.getOperateType();
        Object operateType2 = other.getOperateType();
        // Null-safe comparison used for every field: two nulls count as equal, while a null
        // against a value is a mismatch.
        if (operateType == null ? operateType2 != null : !operateType.equals(operateType2)) {
            return false;
        }
        Object articleId = this.getArticleId();
        Object articleId2 = other.getArticleId();
        if (articleId == null ? articleId2 != null : !articleId.equals(articleId2)) {
            return false;
        }
        Object articleIdList = this.getArticleIdList();
        Object articleIdList2 = other.getArticleIdList();
        // List.equals compares elements in order, so ids [1, 2] and [2, 1] make two requests
        // unequal.
        if (articleIdList == null ? articleIdList2 != null : !articleIdList.equals(articleIdList2)) {
            return false;
        }
        Object articleCode = this.getArticleCode();
        Object articleCode2 = other.getArticleCode();
        if (articleCode == null ? articleCode2 != null : !articleCode.equals(articleCode2)) {
            return false;
        }
        Object articleTitle = this.getArticleTitle();
        Object articleTitle2 = other.getArticleTitle();
        if (articleTitle == null ? articleTitle2 != null : !articleTitle.equals(articleTitle2)) {
            return false;
        }
        Object columnId = this.getColumnId();
        Object columnId2 = other.getColumnId();
        if (columnId == null ? columnId2 != null : !columnId.equals(columnId2)) {
            return false;
        }
        Object articleStatus = this.getArticleStatus();
        Object articleStatus2 = other.getArticleStatus();
        if (articleStatus == null ? articleStatus2 != null : !articleStatus.equals(articleStatus2)) {
            return false;
        }
        Object articleSort = this.getArticleSort();
        Object articleSort2 = other.getArticleSort();
        if (articleSort == null ? articleSort2 != null : !articleSort.equals(articleSort2)) {
            return false;
        }
        Object thumbnail = this.getThumbnail();
        Object thumbnail2 = other.getThumbnail();
        if (thumbnail == null ? thumbnail2 != null : !thumbnail.equals(thumbnail2)) {
            return false;
        }
        Object htmlContent = this.getHtmlContent();
        Object htmlContent2 = other.getHtmlContent();
        if (htmlContent == null ? htmlContent2 != null : !htmlContent.equals(htmlContent2)) {
            return false;
        }
        Object publishTime = this.getPublishTime();
        Object publishTime2 = other.getPublishTime();
        // Date.equals compares the millisecond instants, so two distinct Date objects for the same
        // moment match.
        if (publishTime == null ? publishTime2 != null : !publishTime.equals(publishTime2)) {
            return false;
        }
        return true;
    }

    /**
     * Overridden by subclasses that add fields, so that they can refuse equality with this class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DncpArticleManagerReqBO;
    }

    @Override
    public int hashCode() {
        // Starts from the parent's hash and folds in each field in the same order equals checks
        // them, using 43 for null; with a parent hash of 0, a null operateType gives 0*59+43 = 43,
        // and then an articleId of 5 gives 43*59+5 = 2542. Int overflow wraps silently, which is
        // harmless for a hash.
        int result = super.hashCode();
        Object operateType = this.getOperateType();
        result = result * 59 + (operateType == null ? 43 : operateType.hashCode());
        Object articleId = this.getArticleId();
        result = result * 59 + (articleId == null ? 43 : articleId.hashCode());
        Object articleIdList = this.getArticleIdList();
        result = result * 59 + (articleIdList == null ? 43 : articleIdList.hashCode());
        Object articleCode = this.getArticleCode();
        result = result * 59 + (articleCode == null ? 43 : articleCode.hashCode());
        Object articleTitle = this.getArticleTitle();
        result = result * 59 + (articleTitle == null ? 43 : articleTitle.hashCode());
        Object columnId = this.getColumnId();
        result = result * 59 + (columnId == null ? 43 : columnId.hashCode());
        Object articleStatus = this.getArticleStatus();
        result = result * 59 + (articleStatus == null ? 43 : articleStatus.hashCode());
        Object articleSort = this.getArticleSort();
        result = result * 59 + (articleSort == null ? 43 : articleSort.hashCode());
        Object thumbnail = this.getThumbnail();
        result = result * 59 + (thumbnail == null ? 43 : thumbnail.hashCode());
        Object htmlContent = this.getHtmlContent();
        result = result * 59 + (htmlContent == null ? 43 : htmlContent.hashCode());
        Object publishTime = this.getPublishTime();
        result = result * 59 + (publishTime == null ? 43 : publishTime.hashCode());
        return result;
    }

    public String getOperateType() {
        return this.operateType;
    }

    public Long getArticleId() {
        return this.articleId;
    }

    public List<Long> getArticleIdList() {
        return this.articleIdList;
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

    public Date getPublishTime() {
        return this.publishTime;
    }

    public void setOperateType(final String operateType) {
        this.operateType = operateType;
    }

    public void setArticleId(final Long articleId) {
        this.articleId = articleId;
    }

    /**
     * Stores the given reference as is; a null list is allowed and takes part in equality as null.
     */
    public void setArticleIdList(final List<Long> articleIdList) {
        this.articleIdList = articleIdList;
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

    public void setPublishTime(final Date publishTime) {
        this.publishTime = publishTime;
    }

    @Override
    public String toString() {
        // Shows only the fields of this class, not the parent's, and prints the full htmlContent,
        // so the text grows with the article body; null fields print as "null".
        return "DncpArticleManagerReqBO(operateType=" + this.getOperateType() + ", articleId=" + this.getArticleId() +
                ", articleIdList=" + this.getArticleIdList() + ", articleCode=" + this.getArticleCode() +
                ", articleTitle=" + this.getArticleTitle() + ", columnId=" + this.getColumnId() +
                ", articleStatus=" + this.getArticleStatus() + ", articleSort=" + this.getArticleSort() + ", thumbnail=" +
                this.getThumbnail() + ", htmlContent=" + this.getHtmlContent() + ", publishTime=" +
                this.getPublishTime() + ")";
    }
}
