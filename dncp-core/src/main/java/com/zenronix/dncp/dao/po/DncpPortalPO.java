/*
 * Holds a page's name, route, status and project code as a serializable Lombok bean.
 */
package com.zenronix.dncp.dao.po;

import java.io.Serializable;

import lombok.Data;

@Data
public class DncpPortalPO implements Serializable {

    /**
     * Fixed so serialized instances stay readable; changing it breaks deserializing earlier
     * streams.
     */
    private static final long serialVersionUID = 6139466445324756868L;

    /**
     * 页面id
     */
    private Long pageId;

    /**
     * 页面名称
     */
    private String pageName;

    /**
     * 页面路由
     */
    private String pageRoute;

    /**
     * 页面状态
     */
    private Integer pageStatus;

    /**
     * 项目编码
     */
    private String projectCode;

    /**
     * 排序条件
     */
    private String orderBy;

}
