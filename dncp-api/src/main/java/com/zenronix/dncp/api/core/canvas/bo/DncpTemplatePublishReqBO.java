/*
 * Request data for publishing a template or cancelling its publication: a template ID plus an
 * operateType string.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 发布/发布取消 请求参数实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpTemplatePublishReqBO extends DncpReqBaseBO {

    /**
     * Fixed serialization version ID.
     */
    private static final long serialVersionUID = 6786632770355926829L;

    /**
     * 模板编码
     */
    private Long templateId;

    /**
     * 操作类型 发布：publish  取消发布：cancel
     */
    private String operateType;
}
