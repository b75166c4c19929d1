/*
 * Carries four canvas attributes (scope, code, name and status) on top of DncpReqBaseBO's fields,
 * set and read through plain accessors with no validation. equals, hashCode and toString work over
 * those four values, and equals and hashCode also include the base class.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;

/**
 * Every field may stay null. equals treats null and an empty string as distinct, and likewise null
 * and 0 for canvasStatus.
 */
public class DncpCanvasListQueryReqBO extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 画布类型
     */
    private String canvasScope;

    /**
     * 画布标识
     */
    private String canvasCode;

    /**
     * 画布名
     */
    private String canvasName;

    /**
     * 画布状态
     */
    private Integer canvasStatus;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DncpCanvasListQueryReqBO)) return false;
        final DncpCanvasListQueryReqBO other = (DncpCanvasListQueryReqBO) o;
        // Lets a subclass that narrows canEqual refuse an instance of this class, which keeps
        // equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        // Base request fields are compared first, so matching canvas fields alone are not enough.
        if (!super.equals(o)) return false;
        final Object this$canvasScope = this.getCanvasScope();
        final Object other$canvasScope = other.getCanvasScope();
        if (this$canvasScope == null ? other$canvasScope != null : !this$canvasScope.equals(other$canvasScope)) return false;
        final Object this$canvasCode = this.getCanvasCode();
        final Object other$canvasCode = other.getCanvasCode();
        if (this$canvasCode == null ? other$canvasCode != null : !this$canvasCode.equals(other$canvasCode)) return false;
        final Object this$canvasName = this.getCanvasName();
        final Object other$canvasName = other.getCanvasName();
        if (this$canvasName == null ? other$canvasName != null : !this$canvasName.equals(other$canvasName)) return false;
        final Object this$canvasStatus = this.getCanvasStatus();
        final Object other$canvasStatus = other.getCanvasStatus();
        if (this$canvasStatus == null ? other$canvasStatus != null : !this$canvasStatus.equals(other$canvasStatus)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DncpCanvasListQueryReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Worked example: with a base hash of 0 and all four fields null, each step adds 43. That
        // gives 43, then 43 * 59 + 43 = 2580, then 152263, and finally 8983560.
        int result = super.hashCode();
        final Object $canvasScope = this.getCanvasScope();
        result = result * PRIME + ($canvasScope == null ? 43 : $canvasScope.hashCode());
        final Object $canvasCode = this.getCanvasCode();
        result = result * PRIME + ($canvasCode == null ? 43 : $canvasCode.hashCode());
        final Object $canvasName = this.getCanvasName();
        result = result * PRIME + ($canvasName == null ? 43 : $canvasName.hashCode());
        final Object $canvasStatus = this.getCanvasStatus();
        result = result * PRIME + ($canvasStatus == null ? 43 : $canvasStatus.hashCode());
        // Equal objects get equal hashes because the same four fields and the base part, in the
        // same order, feed both this method and equals.
        return result;
    }

    public String getCanvasScope() {
        return canvasScope;
    }

    public String getCanvasCode() {
        return canvasCode;
    }

    public String getCanvasName() {
        return canvasName;
    }

    public Integer getCanvasStatus() {
        return canvasStatus;
    }

    public void setCanvasScope(final String canvasScope) {
        this.canvasScope = canvasScope;
    }

    public void setCanvasCode(final String canvasCode) {
        this.canvasCode = canvasCode;
    }

    public void setCanvasName(final String canvasName) {
        this.canvasName = canvasName;
    }

    public void setCanvasStatus(final Integer canvasStatus) {
        this.canvasStatus = canvasStatus;
    }

    @Override
    public String toString() {
        // Base-class fields are left out of this string, although equals compares them.
        return "DncpCanvasListQueryReqBO(canvasScope=" + this.getCanvasScope() + ", canvasCode=" + this.getCanvasCode() + ", canvasName=" + this.getCanvasName() + ", canvasStatus=" + this.getCanvasStatus() + ")";
    }
}
