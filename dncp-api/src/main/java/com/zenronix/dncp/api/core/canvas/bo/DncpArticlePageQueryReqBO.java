/*
 * Holds the filters for a paged article query, namely a title, a column id and a column name,
 * while the paging fields come from DncpReqPageBaseBO. Every filter may be null, since nothing
 * here checks them. equals and hashCode cover the three filters together with the parent's state,
 * so two queries match only when their paging fields match as well.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;

public class DncpArticlePageQueryReqBO extends DncpReqPageBaseBO {
    private static final long serialVersionUID = 1L;

    private String articleTitle;
    private Long columnId;
    private String columnName;

    /**
     * All filters start null and are set only through the setters.
     */
    public DncpArticlePageQueryReqBO() {
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DncpArticlePageQueryReqBO)) {
            return false;
        }
        final DncpArticlePageQueryReqBO other = (DncpArticlePageQueryReqBO) o;
        // Lets a subclass with its own canEqual refuse to match this class, so that equality stays
        // symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // Paging fields inherited from the parent must match too, as judged by the parent's
        // equals.
        if (!super.equals(o)) {
            return false;
        }
        Object articleTitle = this.getArticleTitle();
        Object articleTitle2 = other.getArticleTitle();
        // Two null titles count as equal, while a null against a value is a mismatch; the same
        // rule holds for each filter below.
        if (articleTitle == null ? articleTitle2 != null : !articleTitle.equals(articleTitle2)) {
            return false;
        }
        Object columnId = this.getColumnId();
        Object columnId2 = other.getColumnId();
        if (columnId == null ? columnId2 != null : !columnId.equals(columnId2)) {
            return false;
        }
        Object columnName = this.getColumnName();
        Object columnName2 = other.getColumnName();
        if (columnName == null ? columnName2 != null : !columnName.equals(columnName2)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DncpArticlePageQueryReqBO;
    }

    @Override
    public int hashCode() {
        // Starting from the parent's hash h, a title of null, a columnId of 3 and a null
        // columnName give ((h*59+43)*59+3)*59+43, with int overflow wrapping.
        int result = super.hashCode();
        Object articleTitle = this.getArticleTitle();
        result = result * 59 + (articleTitle == null ? 43 : articleTitle.hashCode());
        Object columnId = this.getColumnId();
        result = result * 59 + (columnId == null ? 43 : columnId.hashCode());
        Object columnName = this.getColumnName();
        result = result * 59 + (columnName == null ? 43 : columnName.hashCode());
        return result;
    }

    public String getArticleTitle() {
        return this.articleTitle;
    }

    public Long getColumnId() {
        return this.columnId;
    }

    public String getColumnName() {
        return this.columnName;
    }

    public void setArticleTitle(final String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setColumnId(final Long columnId) {
        this.columnId = columnId;
    }

    public void setColumnName(final String columnName) {
        this.columnName = columnName;
    }

    @Override
    public String toString() {
        // Omits the paging fields of the parent, so two queries that print alike can still differ
        // in equals.
        return "DncpArticlePageQueryReqBO(articleTitle=" + this.getArticleTitle() + ", columnId=" + this.getColumnId() +
                ", columnName=" + this.getColumnName() + ")";
    }
}
