/*
 * Response carrying one Integer flag, doYouHave, beside the shared response fields.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because callSuper is true, equals and hashCode also compare DncpRspBaseBO fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpHaveCanvasRspBO extends DncpRspBaseBO {
    /**
     * 序列化版本号
     * 用于Java序列化机制，确保类的版本兼容性
     */
    private static final long serialVersionUID = 535570051700360324L;

    /**
     * 是否拥有画布
     */
    private Integer doYouHave;
}
