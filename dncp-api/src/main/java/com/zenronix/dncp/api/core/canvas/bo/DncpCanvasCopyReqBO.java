/*
 * Names a source canvas by its key and the code for the copy made from it, on top of the
 * DncpReqBaseBO fields. Both values may be null, since nothing here checks them. equals and
 * hashCode cover both fields and the parent's state.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;

/**
 * 方案配置-画布拷贝
 */
public class DncpCanvasCopyReqBO extends DncpReqBaseBO {
    private static final long serialVersionUID = 1L;

    //拷贝源画布主键
    private Long canvasId;

    //新画布编码
    private String canvasCode;

    /**
     * Both fields start null and are set through the setters.
     */
    public DncpCanvasCopyReqBO() {
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DncpCanvasCopyReqBO)) {
            return false;
        }
        final DncpCanvasCopyReqBO other = (DncpCanvasCopyReqBO) o;
        // Keeps equals symmetric with subclasses that override canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        // Inherited fields must also match, as judged by the parent's equals.
        if (!super.equals(o)) {
            return false;
        }
        Object canvasId = this.getCanvasId();
        Object canvasId2 = other.getCanvasId();
        if (canvasId == null ? canvasId2 != null : !canvasId.equals(canvasId2)) {
            return false;
        }
        Object canvasCode = this.getCanvasCode();
        Object canvasCode2 = other.getCanvasCode();
        if (canvasCode == null ? canvasCode2 != null : !canvasCode.equals(canvasCode2)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DncpCanvasCopyReqBO;
    }

    @Override
    public int hashCode() {
        // With a parent hash h, a canvasId of 7 and a null canvasCode give (h*59+7)*59+43, with
        // int overflow wrapping.
        int result = super.hashCode();
        Object canvasId = this.getCanvasId();
        result = result * 59 + (canvasId == null ? 43 : canvasId.hashCode());
        Object canvasCode = this.getCanvasCode();
        result = result * 59 + (canvasCode == null ? 43 : canvasCode.hashCode());
        return result;
    }

    public Long getCanvasId() {
        return this.canvasId;
    }

    public String getCanvasCode() {
        return this.canvasCode;
    }

    public void setCanvasId(final Long canvasId) {
        this.canvasId = canvasId;
    }

    public void setCanvasCode(final String canvasCode) {
        this.canvasCode = canvasCode;
    }

    @Override
    public String toString() {
        // Prints only the two fields of this class, not the parent's.
        return "DncpCanvasCopyReqBO(canvasId=" + this.getCanvasId() + ", canvasCode=" + this.getCanvasCode() + ")";
    }
}
