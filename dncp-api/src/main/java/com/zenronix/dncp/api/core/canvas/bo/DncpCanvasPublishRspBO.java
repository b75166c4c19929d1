/*
 * Answers a canvas publish call with only the inherited response fields and adds nothing of its
 * own.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 画布发布返回信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpCanvasPublishRspBO extends DncpRspBaseBO {
    private static final long serialVersionUID = 1L;
}
