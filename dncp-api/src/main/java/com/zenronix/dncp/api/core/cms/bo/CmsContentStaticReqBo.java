/*
 * Carries two optional ids, columnId and articleId, as a request on top of DncpReqBaseBO. Equality
 * and hashing combine the base class's result with both ids null-safely, and toString lists just
 * the two ids.
 */
package com.zenronix.dncp.api.core.cms.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;

public class CmsContentStaticReqBo extends DncpReqBaseBO {

	private static final long serialVersionUID = 1L;

    //栏目ID
	private Long columnId;
	
	//文章ID
	private Long articleId;

	/**
	 * @return the columnId
	 */
	public Long getColumnId() {
		return columnId;
	}

	/**
	 * @return the articleId
	 */
	public Long getArticleId() {
		return articleId;
	}

	/**
	 * @param columnId the columnId to set
	 */
	public void setColumnId(Long columnId) {
		this.columnId = columnId;
	}

	/**
	 * @param articleId the articleId to set
	 */
	public void setArticleId(Long articleId) {
		this.articleId = articleId;
	}

	@Override
	public String toString() {
		return "CmsContentStaticReqBo(columnId=" + this.getColumnId() + ", articleId=" + this.getArticleId() + ")";
	}

	/**
	 * Both ids must match, with null equal only to null, after canEqual and the base equals agree.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CmsContentStaticReqBo))
			return false;
		CmsContentStaticReqBo other = (CmsContentStaticReqBo) o;
		if (!other.canEqual(this))
			return false;
		if (!super.equals(o))
			return false;
		Object this$columnId = this.getColumnId();
		Object other$columnId = other.getColumnId();
		if (this$columnId == null ? other$columnId != null : !this$columnId.equals(other$columnId))
			return false;
		Object this$articleId = this.getArticleId();
		Object other$articleId = other.getArticleId();
		if (this$articleId == null ? other$articleId != null : !this$articleId.equals(other$articleId))
			return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof CmsContentStaticReqBo;
	}

	/**
	 * Example: with base hash h, columnId 5L and a null articleId give (h * 59 + 5) * 59 + 43.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = super.hashCode();
		Object $columnId = this.getColumnId();
		result = result * PRIME + ($columnId == null ? 43 : $columnId.hashCode());
		Object $articleId = this.getArticleId();
		result = result * PRIME + ($articleId == null ? 43 : $articleId.hashCode());
		return result;
	}

}
