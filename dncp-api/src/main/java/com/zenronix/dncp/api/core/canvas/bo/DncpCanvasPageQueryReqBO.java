/*
 * Paged query filters for canvases: name, placement, scope page, status, channel and a
 * creation-time window, added to the inherited paging fields, with accessors and superclass-aware
 * equality from Lombok.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

@Data
@EqualsAndHashCode(callSuper = true)
public class DncpCanvasPageQueryReqBO extends DncpReqPageBaseBO {
    private static final long serialVersionUID = 1L;

    private String canvasName;
    private String canvasScope;
    private String canvasScopePage;
    private Date createTimeStart;
    private Date createTimeEnd;
    private Integer canvasStatus;
    //对接渠道
    private String channelCode;
}
