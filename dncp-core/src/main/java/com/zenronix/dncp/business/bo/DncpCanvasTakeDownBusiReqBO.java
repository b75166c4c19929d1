/*
 * Request to take canvases down, naming them only by a list of canvas ids; equality also compares
 * the DncpReqBaseBO fields.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description: 画布下架请求对象
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class DncpCanvasTakeDownBusiReqBO extends DncpReqBaseBO {
    private static final long serialVersionUID = 1L;

    /**
     * 画布ID列表
     */
    private List<Long> canvasIdList;
}
