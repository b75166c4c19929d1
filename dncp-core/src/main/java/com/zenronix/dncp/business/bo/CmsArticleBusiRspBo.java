/*
 * Returns article identifiers from a request in three forms: one id, a list of ids and a map from
 * string keys to ids. Nothing ties these three together, so callers read whichever form the
 * producing code filled in. equals and hashCode first combine the base class result and then
 * compare the three fields in declaration order.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;

import java.util.List;
import java.util.Map;

public class CmsArticleBusiRspBo extends DncpRspBaseBO {
    private static final long serialVersionUID = 1L;
    private Long articleId;
    private List<Long> articleIds;
    /**
     * String keys map to Long ids. Map equality compares entries regardless of order, so two maps
     * with the same pairs match even if they were built in different sequences.
     */
    private Map<String, Long> articleIdMap;

    public Long getArticleId() {
        return this.articleId;
    }

    public List<Long> getArticleIds() {
        return this.articleIds;
    }

    public Map<String, Long> getArticleIdMap() {
        return this.articleIdMap;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public void setArticleIds(List<Long> articleIds) {
        this.articleIds = articleIds;
    }

    public void setArticleIdMap(Map<String, Long> articleIdMap) {
        this.articleIdMap = articleIdMap;
    }

    public String toString() {
        return "CmsArticleBusiRspBo(articleId=" + this.getArticleId() + ", articleIds=" + this.getArticleIds() + ", articleIdMap=" + this.getArticleIdMap() + ")";
    }

    /**
     * Written as nested ifs, but the rule is the same as a ternary null check: two null fields
     * match, a null and a non-null field do not, and otherwise the field's own equals decides. The
     * base equality must also hold.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CmsArticleBusiRspBo)) return false;
        CmsArticleBusiRspBo other = (CmsArticleBusiRspBo) o;
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        Object this$articleId = this.getArticleId();
        Object other$articleId = other.getArticleId();
        if (this$articleId == null) {
            if (other$articleId != null) return false;
        } else if (!this$articleId.equals(other$articleId)) return false;
        Object this$articleIds = this.getArticleIds();
        Object other$articleIds = other.getArticleIds();
        if (this$articleIds == null) {
            if (other$articleIds != null) return false;
        } else if (!this$articleIds.equals(other$articleIds)) return false;
        Object this$articleIdMap = this.getArticleIdMap();
        Object other$articleIdMap = other.getArticleIdMap();
        if (this$articleIdMap == null) {
            if (other$articleIdMap != null) return false;
        } else if (!this$articleIdMap.equals(other$articleIdMap)) return false;
        return true;
    }

    /**
     * Evaluated on the other object, so a subclass overriding this stays unequal to a plain
     * instance.
     */
    protected boolean canEqual(Object other) {
        return other instanceof CmsArticleBusiRspBo;
    }

    /**
     * With a base hash of 0 and all three fields null, the steps give 43, then 43*59+43 = 2580,
     * then 2580*59+43 = 152263.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = super.hashCode();
        Object $articleId = this.getArticleId();
        result = result * 59 + ($articleId == null ? 43 : $articleId.hashCode());
        Object $articleIds = this.getArticleIds();
        result = result * 59 + ($articleIds == null ? 43 : $articleIds.hashCode());
        Object $articleIdMap = this.getArticleIdMap();
        result = result * 59 + ($articleIdMap == null ? 43 : $articleIdMap.hashCode());
        return result;
    }
}
