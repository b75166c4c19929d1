/*
 * Paged query request for articles that filters by column ID, column type, a creation-time window
 * and title, adding these to the paging fields it inherits. Equality and hashing start from the
 * paged base class and then walk the five filters in declaration order.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;

import java.util.Date;

/**
 * 文章分页查询请求参数
 */
public class DncpArticleListQueryReqBO extends DncpReqPageBaseBO { // NOSONAR

    /**
     * Kept at 1 while the fields change, so the serialization runtime does not reject streams
     * written before such changes on a version mismatch.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 栏目ID
     */
    private Long columnId;
    /**
     * 栏目分类
     */
    private String columnType;

    /**
     * 创建时间起始时间
     */
    private Date createTimeStart;

    /**
     * 创建时间结束时间
     */
    private Date createTimeEnd;

    /**
     * 文章标题
     */
    private String articleTitle;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DncpArticleListQueryReqBO)) return false;
        final DncpArticleListQueryReqBO other = (DncpArticleListQueryReqBO)o;
        if (!other.canEqual((Object)this)) return false;
        // Runs after the type checks, so the paging fields held by the base class are compared
        // before any filter field.
        if (!super.equals(o)) return false;
        final Object this$columnId = this.getColumnId();
        final Object other$columnId = other.getColumnId();
        if (this$columnId == null ? other$columnId != null : !this$columnId.equals(other$columnId)) return false;
        final Object this$columnType = this.getColumnType();
        final Object other$columnType = other.getColumnType();
        if (this$columnType == null ? other$columnType != null : !this$columnType.equals(other$columnType)) return false;
        final Object this$createTimeStart = this.getCreateTimeStart();
        final Object other$createTimeStart = other.getCreateTimeStart();
        // Dates compare by their millisecond value, so two requests whose windows are built from
        // separate Date objects with the same times are equal.
        if (this$createTimeStart == null ? other$createTimeStart != null : !this$createTimeStart.equals(other$createTimeStart)) return false;
        final Object this$createTimeEnd = this.getCreateTimeEnd();
        final Object other$createTimeEnd = other.getCreateTimeEnd();
        if (this$createTimeEnd == null ? other$createTimeEnd != null : !this$createTimeEnd.equals(other$createTimeEnd)) return false;
        final Object this$articleTitle = this.getArticleTitle();
        final Object other$articleTitle = other.getArticleTitle();
        // Title matching here is exact, case-sensitive String equality.
        if (this$articleTitle == null ? other$articleTitle != null : !this$articleTitle.equals(other$articleTitle)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DncpArticleListQueryReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starting from the base hash keeps the filter fields tied to the paging fields, matching
        // equals; with a base hash of 0 and all five filters null each step gives previous*59+43,
        // that is 43, 2580, 152263, 8983560 and finally 530030083.
        int result = super.hashCode();
        final Object $columnId = this.getColumnId();
        result = result * PRIME + ($columnId == null ? 43 : $columnId.hashCode());
        final Object $columnType = this.getColumnType();
        result = result * PRIME + ($columnType == null ? 43 : $columnType.hashCode());
        final Object $createTimeStart = this.getCreateTimeStart();
        result = result * PRIME + ($createTimeStart == null ? 43 : $createTimeStart.hashCode());
        final Object $createTimeEnd = this.getCreateTimeEnd();
        result = result * PRIME + ($createTimeEnd == null ? 43 : $createTimeEnd.hashCode());
        final Object $articleTitle = this.getArticleTitle();
        result = result * PRIME + ($articleTitle == null ? 43 : $articleTitle.hashCode());
        return result;
    }

    public Long getColumnId() {
        return this.columnId;
    }

    public String getColumnType() {
        return this.columnType;
    }

    public Date getCreateTimeStart() {
        return this.createTimeStart;
    }

    public Date getCreateTimeEnd() {
        return this.createTimeEnd;
    }

    public String getArticleTitle() {
        return this.articleTitle;
    }

    public void setColumnId(final Long columnId) {
        this.columnId = columnId;
    }

    public void setColumnType(final String columnType) {
        this.columnType = columnType;
    }

    /**
     * The stored Date is shared with the caller rather than copied, so changing it afterwards
     * alters this request's equality and hash.
     */
    public void setCreateTimeStart(final Date createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public void setCreateTimeEnd(final Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public void setArticleTitle(final String articleTitle) {
        this.articleTitle = articleTitle;
    }

    @Override
    public String toString() {
        // Prints only the five filters; paging fields from the base class are left out.
        return "DncpArticleListQueryReqBO(columnId=" + this.getColumnId() + ", columnType=" + this.getColumnType() + ", createTimeStart=" + this.getCreateTimeStart() + ", createTimeEnd=" + this.getCreateTimeEnd() + ", articleTitle=" + this.getArticleTitle() + ")";
    }
}
