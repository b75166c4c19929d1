/*
 * Carries one scope code as a request on top of the inherited request fields, with equality and
 * hashing that first defer to the base class and then add the scope code.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;

public class DncpApplyScopeQueryReqBO extends DncpReqBaseBO {
    private static final long serialVersionUID = 1L;
    private String scopeCode;

    public String getScopeCode() {
        return scopeCode;
    }

    public void setScopeCode(String scopeCode) {
        this.scopeCode = scopeCode;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DncpApplyScopeQueryReqBO)) return false;
        final DncpApplyScopeQueryReqBO other = (DncpApplyScopeQueryReqBO)o;
        // Asks the other object's canEqual, so a subclass that narrows canEqual cannot be equal to
        // an instance of this class from either side.
        if (!other.canEqual((Object)this)) return false;
        if (!super.equals(o)) return false;
        final Object this$scopeCode = this.getScopeCode();
        final Object other$scopeCode = other.getScopeCode();
        if (this$scopeCode == null ? other$scopeCode != null : !this$scopeCode.equals(other$scopeCode)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DncpApplyScopeQueryReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $scopeCode = this.getScopeCode();
        // A null code adds 43, so with a base hash of 0 and a null code the result is 0*59+43 =
        // 43.
        result = result * PRIME + ($scopeCode == null ? 43 : $scopeCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DncpApplyScopeQueryReqBO(scopeCode=" + this.getScopeCode() + ")";
    }
}
