/*
 * Response holding a list of scope data entries, with equality, hashing and text form following
 * the same pattern as the matching request and the list as its only own field.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpApplyScopeDataBO;
import com.zenronix.dncp.base.DncpRspBaseBO;

import java.util.List;

public class DncpApplyScopeQueryRspBO extends DncpRspBaseBO {
    private static final long serialVersionUID = 1L;
    private List<DncpApplyScopeDataBO> scopeDataList;

    public List<DncpApplyScopeDataBO> getScopeDataList() {
        return scopeDataList;
    }

    public void setScopeDataList(List<DncpApplyScopeDataBO> scopeDataList) {
        this.scopeDataList = scopeDataList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DncpApplyScopeQueryRspBO)) return false;
        final DncpApplyScopeQueryRspBO other = (DncpApplyScopeQueryRspBO)o;
        if (!other.canEqual((Object)this)) return false;
        if (!super.equals(o)) return false;
        final Object this$scopeDataList = this.getScopeDataList();
        final Object other$scopeDataList = other.getScopeDataList();
        // List equality compares element by element in order, so two responses with the same
        // entries in a different order are unequal.
        if (this$scopeDataList == null ? other$scopeDataList != null : !this$scopeDataList.equals(other$scopeDataList)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DncpApplyScopeQueryRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $scopeDataList = this.getScopeDataList();
        result = result * PRIME + ($scopeDataList == null ? 43 : $scopeDataList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Only the list appears in the text, with each entry printed through its own toString;
        // inherited response fields are not printed.
        return "DncpApplyScopeQueryRspBO(scopeDataList=" + this.getScopeDataList() + ")";
    }
}
