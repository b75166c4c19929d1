/*
 * Gathers the keys a canvas lookup can filter on, namely the canvas and page keys, a channel code,
 * a scope page code, a terminal and a status, on top of the DncpReqBaseBO fields. Each field may
 * be null, and this class neither requires any of them nor checks how they combine. equals
 * compares the six fields in declaration order after the parent's equality, and hashCode folds
 * them in the same order, so requests that are equal also hash equally.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;

/**
 * 数字营销中心 [画布中心] 画布查询服务入参对象
 */
public class DncpCanvasInfoQueryReqBO extends DncpReqBaseBO {
    private static final long serialVersionUID = 1L;

    //画布主键
    private Long canvasId;

    //画布HTML片段主键
    private Long pageId;


    //广告位编码
    private String channelCode;

    //业务配置编码
    private String scopePageCode;

    //画布终端
    private String canvasTerminal;

    //画布状态
    private Integer canvasStatus;

    /**
     * All six fields start null and are set only through the setters.
     */
    public DncpCanvasInfoQueryReqBO() {
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // A null argument fails this instanceof test, so equals(null) returns false.
        if (!(o instanceof DncpCanvasInfoQueryReqBO)) {
            return false;
        }
        final DncpCanvasInfoQueryReqBO other = (DncpCanvasInfoQueryReqBO) o;
        // Asks the other object whether it accepts this type, so that a subclass overriding
        // canEqual will not match a plain instance in only one direction.
        if (!other.canEqual(this)) {
            return false;
        }
        // Inherited fields must match as well, as judged by the parent's equals.
        if (!super.equals(o)) {
            return false;
        }
        Object canvasId = this.getCanvasId();
        Object canvasId2 = other.getCanvasId();
        // Long.equals compares the values, so two distinct Long objects holding the same key still
        // match; two nulls also match.
        if (canvasId == null ? canvasId2 != null : !canvasId.equals(canvasId2)) {
            return false;
        }
        Object pageId = this.getPageId();
        Object pageId2 = other.getPageId();
        if (pageId == null ? pageId2 != null : !pageId.equals(pageId2)) {
            return false;
        }

        Object channelCode = this.getChannelCode();
        Object channelCode2 = other.getChannelCode();
        if (channelCode == null ? channelCode2 != null : !channelCode.equals(channelCode2)) {
            return false;
        }
        Object scopePageCode = this.getScopePageCode();
        Object scopePageCode2 = other.getScopePageCode();
        if (scopePageCode == null ? scopePageCode2 != null : !scopePageCode.equals(scopePageCode2)) {
            return false;
        }
        Object canvasTerminal = this.getCanvasTerminal();
        Object canvasTerminal2 = other.getCanvasTerminal();
        // String.equals is case-sensitive, so terminals that differ only in letter case do not
        // match.
        if (canvasTerminal == null ? canvasTerminal2 != null : !canvasTerminal.equals(canvasTerminal2)) {
            return false;
        }
        Object canvasStatus = this.getCanvasStatus();
        Object canvasStatus2 = other.getCanvasStatus();
        // Integer.equals compares values rather than identity, so statuses outside the
        // small-integer cache still compare correctly.
        if (canvasStatus == null ? canvasStatus2 != null : !canvasStatus.equals(canvasStatus2)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DncpCanvasInfoQueryReqBO;
    }

    @Override
    public int hashCode() {
        // Starts from the parent's hash and applies result*59 + field hash for each of the six
        // fields, using 43 for a null one; with a parent hash of 0 and only a canvasId of 2 set,
        // the result is ((((2*59+43)*59+43)*59+43)*59+43)*59+43, where int overflow wraps
        // silently.
        int result = super.hashCode();
        Object canvasId = this.getCanvasId();
        result = result * 59 + (canvasId == null ? 43 : canvasId.hashCode());
        Object pageId = this.getPageId();
        result = result * 59 + (pageId == null ? 43 : pageId.hashCode());

        Object channelCode = this.getChannelCode();
        result = result * 59 + (channelCode == null ? 43 : channelCode.hashCode());
        Object scopePageCode = this.getScopePageCode();
        result = result * 59 + (scopePageCode == null ? 43 : scopePageCode.hashCode());
        Object canvasTerminal = this.getCanvasTerminal();
        result = result * 59 + (canvasTerminal == null ? 43 : canvasTerminal.hashCode());
        Object canvasStatus = this.getCanvasStatus();
        result = result * 59 + (canvasStatus == null ? 43 : canvasStatus.hashCode());
        return result;
    }

    public Long getCanvasId() {
        return this.canvasId;
    }

    public Long getPageId() {
        return this.pageId;
    }


    public String getChannelCode() {
        return this.channelCode;
    }

    public String getScopePageCode() {
        return this.scopePageCode;
    }

    public String getCanvasTerminal() {
        return this.canvasTerminal;
    }

    public Integer getCanvasStatus() {
        return this.canvasStatus;
    }

    public void setCanvasId(final Long canvasId) {
        this.canvasId = canvasId;
    }

    public void setPageId(final Long pageId) {
        this.pageId = pageId;
    }


    public void setChannelCode(final String channelCode) {
        this.channelCode = channelCode;
    }

    public void setScopePageCode(final String scopePageCode) {
        this.scopePageCode = scopePageCode;
    }

    public void setCanvasTerminal(final String canvasTerminal) {
        this.canvasTerminal = canvasTerminal;
    }

    public void setCanvasStatus(final Integer canvasStatus) {
        this.canvasStatus = canvasStatus;
    }

    @Override
    public String toString() {
        // Prints only the fields of this class, not the parent's, and null fields show as "null".
        return "DncpCanvasInfoQueryReqBO(canvasId=" + this.getCanvasId() + ", pageId=" + this.getPageId() +
                ", channelCode=" + this.getChannelCode() + ", scopePageCode=" + this.getScopePageCode() +
                ", canvasTerminal=" + this.getCanvasTerminal() + ", canvasStatus=" + this.getCanvasStatus() + ")";
    }
}
