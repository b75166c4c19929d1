/*
 * Holds an approval request made of a list of ids, a status code, a comment string and a flag, on
 * top of the shared request base class. Setters store what they are given and getters return it
 * unchanged, so equals, hashCode and toString always read the live fields. Equality and hashing
 * bring in the base class result first and then take the fields in one fixed order.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;

import java.util.List;

public class CmsArticleApprovalReqBo extends DncpReqBaseBO {
    private static final long serialVersionUID = 1L;

    /**
     * Stored by reference with no copy, so a caller that changes this list afterwards also changes
     * this object's equality and hash.
     */
    private List<Long> approvalObjIds;
    private Integer approvalStatus;
    private String approvalCommon;
    /**
     * A primitive, so it starts as false and is never null, while approvalStatus starts as null.
     */
    private boolean noNeedApproval;

    public List<Long> getApprovalObjIds() {
        return this.approvalObjIds;
    }

    public Integer getApprovalStatus() {
        return this.approvalStatus;
    }

    public String getApprovalCommon() {
        return this.approvalCommon;
    }

    public boolean isNoNeedApproval() {
        return this.noNeedApproval;
    }

    public void setApprovalObjIds(List<Long> approvalObjIds) {
        this.approvalObjIds = approvalObjIds;
    }

    public void setApprovalStatus(Integer approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setApprovalCommon(String approvalCommon) {
        this.approvalCommon = approvalCommon;
    }

    public void setNoNeedApproval(boolean noNeedApproval) {
        this.noNeedApproval = noNeedApproval;
    }

    /**
     * Prints only the four fields declared here; nothing from the base class is included.
     */
    public String toString() {
        return "CmsArticleApprovalReqBo(approvalObjIds=" + getApprovalObjIds() + ", approvalStatus=" + getApprovalStatus() + ", approvalCommon=" + getApprovalCommon() + ", noNeedApproval=" + isNoNeedApproval() + ")";
    }

    /**
     * Two objects match only when each accepts the other through canEqual, the base class equality
     * holds and every field matches. Two nulls count as equal, and lists compare element by
     * element in order.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CmsArticleApprovalReqBo)) return false;
        CmsArticleApprovalReqBo other = (CmsArticleApprovalReqBo) o;
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        Object this$approvalObjIds = getApprovalObjIds();
        Object other$approvalObjIds = other.getApprovalObjIds();
        if (this$approvalObjIds == null ? other$approvalObjIds != null : !this$approvalObjIds.equals(other$approvalObjIds))
            return false;
        Object this$approvalStatus = getApprovalStatus();
        Object other$approvalStatus = other.getApprovalStatus();
        if (this$approvalStatus == null ? other$approvalStatus != null : !this$approvalStatus.equals(other$approvalStatus))
            return false;
        Object this$approvalCommon = getApprovalCommon();
        Object other$approvalCommon = other.getApprovalCommon();
        if (this$approvalCommon == null ? other$approvalCommon != null : !this$approvalCommon.equals(other$approvalCommon))
            return false;
        return isNoNeedApproval() == other.isNoNeedApproval();
    }

    /**
     * Called on the other object, so a subclass that overrides this can refuse to equal a plain
     * instance and equals stays symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof CmsArticleApprovalReqBo;
    }

    /**
     * Folds each field into the base hash as result*59 plus the field hash, using 43 for null and
     * 79 or 97 for the flag. With a base hash of 0, three null references and the flag false, this
     * gives 43, 2580, 152263 and then 8983614; larger values wrap around silently in int
     * arithmetic.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = super.hashCode();
        Object $approvalObjIds = getApprovalObjIds();
        result = result * 59 + ($approvalObjIds == null ? 43 : $approvalObjIds.hashCode());
        Object $approvalStatus = getApprovalStatus();
        result = result * 59 + ($approvalStatus == null ? 43 : $approvalStatus.hashCode());
        Object $approvalCommon = getApprovalCommon();
        result = result * 59 + ($approvalCommon == null ? 43 : $approvalCommon.hashCode());
        return result * 59 + (isNoNeedApproval() ? 79 : 97);
    }
}
