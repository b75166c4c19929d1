/*
 * Filters a paged column query by name, type and status; each filter is a nullable field on top of
 * the paged request base.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 栏目分页查询请求BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpColumnPageQueryReqBO extends DncpReqPageBaseBO {

    private static final long serialVersionUID = 1L;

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
}
