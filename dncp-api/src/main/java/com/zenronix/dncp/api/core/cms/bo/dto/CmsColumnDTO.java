/*
 * Carries the minimal column identity a page builder needs, namely the ID, code, title and link
 * path, as a serializable value.
 */
package com.zenronix.dncp.api.core.cms.bo.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 页面搭建用栏目信息
 */
@Data
public class CmsColumnDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 栏目id */
    private Long columnId;
    /** 栏目编码 */
    private String columnCode;
    /** 栏目名称 */
    private String columnTitle;
    /** 栏目链接 */
    private String columnPath;
}
