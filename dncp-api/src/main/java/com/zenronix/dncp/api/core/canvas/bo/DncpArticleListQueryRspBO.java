/*
 * Paged article query response that, beyond the paged article data of its base class, carries a
 * list of column entries; equality and hashing add this column list to the base class's results.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpArticleDataBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpColumnDataBO;
import com.zenronix.dncp.base.DncpRspPageBaseBO;

import java.util.List;

/**
 * 文章分页查询响应参数
 */
public class DncpArticleListQueryRspBO extends DncpRspPageBaseBO<DncpArticleDataBO> { // NOSONAR

    private static final long serialVersionUID = 1L;

    /**
     * 栏目列表
     */
    private List<DncpColumnDataBO> columnList;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DncpArticleListQueryRspBO)) return false;
        final DncpArticleListQueryRspBO other = (DncpArticleListQueryRspBO)o;
        if (!other.canEqual((Object)this)) return false;
        if (!super.equals(o)) return false;
        final Object this$columnList = this.getColumnList();
        final Object other$columnList = other.getColumnList();
        // A null list equals only another null list; an empty list is not equal to null.
        if (this$columnList == null ? other$columnList != null : !this$columnList.equals(other$columnList)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DncpArticleListQueryRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $columnList = this.getColumnList();
        // A null list adds 43 while an empty list adds its List hash of 1, so the two hash
        // differently.
        result = result * PRIME + ($columnList == null ? 43 : $columnList.hashCode());
        return result;
    }

    public List<DncpColumnDataBO> getColumnList() {
        return this.columnList;
    }

    public void setColumnList(final List<DncpColumnDataBO> columnList) {
        this.columnList = columnList;
    }

    @Override
    public String toString() {
        // Prints only the column list, not the paged data inherited from the base class.
        return "DncpArticleListQueryRspBO(columnList=" + this.getColumnList() + ")";
    }
}
