/*
 * Response for canvas management. It adds the canvas id and the page (template) id to the
 * inherited response fields, and Lombok generates the accessors and equality that includes
 * superclass fields.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 拼版管理返回信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpCanvasManagerRspBO extends DncpRspBaseBO {
    private static final long serialVersionUID = 1L;

    //拼版id
    private Long canvasId;
    //页面id
    private Long templateId;

}
