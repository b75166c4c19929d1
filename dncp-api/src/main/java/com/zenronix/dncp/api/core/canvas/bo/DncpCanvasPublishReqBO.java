/*
 * Carries a publish request for a batch of canvases: a list of canvas ids with a publish type, a
 * publish time and a lapse time, plus the fields inherited from DncpReqBaseBO.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DncpCanvasPublishReqBO extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;

    private List<Long> canvasIdList;

    private Integer canvasPublishType;

    private Date canvasPublishTime;

    private Date canvasLapseTime;
}
