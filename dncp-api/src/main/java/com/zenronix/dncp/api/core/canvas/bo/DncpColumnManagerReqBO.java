/*
 * Carries one column maintenance call: operateType selects the operation, and the remaining fields
 * describe the column. parentId is text while columnId is numeric, so the parent's ID is passed as
 * a string.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 栏目管理请求BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpColumnManagerReqBO extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 操作类型
     */
    private String operateType;

    /**
     * 栏目ID
     */
    private Long columnId;

    /**
     * 栏目名称
     */
    private String columnName;

    /**
     * 栏目类型
     */
    private String columnType;

    /**
     * 栏目状态
     */
    private Integer columnStatus;

    /**
     * 父栏目ID
     */
    private String parentId;

    /**
     * 栏目缩略图
     */
    private String thumbnail;
}
