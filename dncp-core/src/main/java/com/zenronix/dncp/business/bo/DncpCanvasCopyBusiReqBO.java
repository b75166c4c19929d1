/*
 * Request object naming the canvas to copy by id and code; Lombok generates accessors and
 * equality, including base fields.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description: 画布复制请求对象
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class DncpCanvasCopyBusiReqBO extends DncpReqBaseBO {
    private static final long serialVersionUID = 1L;

    /**
     * 画布ID
     */
    private Long canvasId;

    /**
     * 画布编码
     */
    private String canvasCode;
}
