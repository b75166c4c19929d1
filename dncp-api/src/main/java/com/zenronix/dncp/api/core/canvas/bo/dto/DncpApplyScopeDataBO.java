/*
 * Describes either a scope or a page within it by code and name, with a maximum count and the
 * remaining count. scopePageList nests entries of this same type, so one class serves both the
 * scope and its pages.
 */
package com.zenronix.dncp.api.core.canvas.bo.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 安全域及其下页面
 */
@Data
public class DncpApplyScopeDataBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 范围编码
     */
    private String scopeCode;

    /**
     * 范围名称
     */
    private String scopeName;

    /**
     * 页面编码
     */
    private String pageCode;

    /**
     * 页面名称
     */
    private String pageName;

    /**
     * 最大数量
     */
    private Integer maximum;

    /**
     * 剩余数量
     */
    private Integer freeSpace;

    /**
     * 范围下的页面
     */
    private List<DncpApplyScopeDataBO> scopePageList;
}
