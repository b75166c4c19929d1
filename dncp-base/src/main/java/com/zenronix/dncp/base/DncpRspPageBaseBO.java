/*
 * Generic paged response: rows of type T for the current page, plus the total record count, the
 * total page count and the page number returned.
 */
package com.zenronix.dncp.base;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分页返回基础对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpRspPageBaseBO<T> extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 当前页数据
     */
    private List<T> rows;

    /**
     * 总条数
     */
    private Integer recordsTotal;

    /**
     * 总页数
     */
    private Integer total;

    /**
     * 页码
     */
    private Integer pageNo;
}
