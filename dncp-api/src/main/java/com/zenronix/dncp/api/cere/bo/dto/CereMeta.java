/*
 * Holds a route's display title and icon as a serializable value.
 */
package com.zenronix.dncp.api.cere.bo.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 路由元信息
 */
@Data
public class CereMeta implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 标题
     */
    private String title;

    /**
     * 图标
     */
    private String icon;
}
