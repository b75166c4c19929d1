/*
 * Holds an approval request for columns, with the same four fields, accessors and equality rules
 * as the article approval request but as a separate type. Because equals requires an instance of
 * this exact class, a column request never equals an article request even when every field
 * matches. Hashing starts from the base class value and mixes in each field in turn.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;

import java.util.List;

public class CmsColumnApprovalReqBo extends DncpReqBaseBO {
    private static final long serialVersionUID = 1L;

    /**
     * The list reference is kept as passed in, so mutating it afterwards changes what equals and
     * hashCode see.
     */
    private List<Long> approvalObjIds;
    private Integer approvalStatus;
    private String approvalCommon;
    /**
     * Defaults to false because it is a primitive, and toString prints it as true or false, never
     * null.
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
     * Shows only the fields declared in this class and leaves out base class state.
     */
    public String toString() {
        return "CmsColumnApprovalReqBo(approvalObjIds=" + getApprovalObjIds() + ", approvalStatus=" + getApprovalStatus() + ", approvalCommon=" + getApprovalCommon() + ", noNeedApproval=" + isNoNeedApproval() + ")";
    }

    /**
     * Matches only when canEqual passes both ways, the base equality holds, the list has the same
     * elements in the same order, and the status, comment and flag all match. Two nulls count as
     * equal.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CmsColumnApprovalReqBo)) return false;
        CmsColumnApprovalReqBo other = (CmsColumnApprovalReqBo) o;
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
     * Asked of the other object so that subclasses can opt out of equality with this class.
     */
    protected boolean canEqual(Object other) {
        return other instanceof CmsColumnApprovalReqBo;
    }

    /**
     * Each step multiplies by 59 and adds the field hash, 43 for null and 79 or 97 for the flag. A
     * base hash of 0 with three nulls and a true flag gives 43, 2580, 152263 and finally
     * 152263*59+79 = 8983596.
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
