/*
 * Canvas publishing response with no fields of its own; everything comes from DncpRspBaseBO.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description: 画布发布响应对象
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class DncpCanvasPublishBusiRspBO extends DncpRspBaseBO {
    private static final long serialVersionUID = 1L;
}
