/*
 * Paged request base whose field initializers preset page number 1 and page size 10 until a setter
 * replaces them, plus an optional sort string.
 */
package com.zenronix.dncp.base;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分页请求基础对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpReqPageBaseBO extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 页码
     */
    private Integer pageNo = 1;

    /**
     * 每页条数
     */
    private Integer pageSize = 10;

    /**
     * 排序
     */
    private String orderBy;
}
