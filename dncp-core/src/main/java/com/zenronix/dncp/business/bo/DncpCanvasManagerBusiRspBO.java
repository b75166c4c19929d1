/*
 * Canvas-management response returning a canvas id beside the DncpRspBaseBO fields, which equality
 * also compares.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description: 画布管理响应对象
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class DncpCanvasManagerBusiRspBO extends DncpRspBaseBO {
    private static final long serialVersionUID = 1L;

    /**
     * 画布ID
     */
    private Long canvasId;
}
