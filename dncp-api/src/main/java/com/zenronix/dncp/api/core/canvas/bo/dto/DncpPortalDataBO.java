/*
 * Serializable holder for a portal page entry: page id, name, route, active status and project
 * code, with Lombok-generated accessors.
 */
package com.zenronix.dncp.api.core.canvas.bo.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 门户管理 DB
 */
@Data
public class DncpPortalDataBO implements Serializable {

    private static final long serialVersionUID = 1L;

    //页面ID
    private Long pageId;

    //页面名称
    private String pageName;

    //页面路由
    private String pageRoute;

    //页面生效状态，0：失效；1：生效
    private Integer pageStatus;

    //项目code
    private String projectCode;

}
