/*
 * Wraps a list of DncpCanvasDataBO objects on top of DncpRspBaseBO, with equals and hashCode
 * covering both the base part and the list.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpCanvasDataBO;
import com.zenronix.dncp.base.DncpRspBaseBO;

import java.util.List;

public class DncpCanvasListQueryRspBO extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    private List<DncpCanvasDataBO> canvasList;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DncpCanvasListQueryRspBO)) return false;
        final DncpCanvasListQueryRspBO other = (DncpCanvasListQueryRspBO) o;
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final Object this$canvasList = this.getCanvasList();
        final Object other$canvasList = other.getCanvasList();
        // List equality needs the same size and pairwise equal elements in order, so an empty list
        // and a null list differ.
        if (this$canvasList == null ? other$canvasList != null : !this$canvasList.equals(other$canvasList)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DncpCanvasListQueryRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $canvasList = this.getCanvasList();
        // With a base hash of 1 and a null list, the result is 1 * 59 + 43 = 102.
        result = result * PRIME + ($canvasList == null ? 43 : $canvasList.hashCode());
        return result;
    }

    public List<DncpCanvasDataBO> getCanvasList() {
        return canvasList;
    }

    public void setCanvasList(final List<DncpCanvasDataBO> canvasList) {
        // Stores the reference without copying, so later edits to the caller's list change this
        // object.
        this.canvasList = canvasList;
    }

    @Override
    public String toString() {
        return "DncpCanvasListQueryRspBO(canvasList=" + this.getCanvasList() + ")";
    }
}
