package com.zenronix.dncp.dao.po;

import java.io.Serializable;

import lombok.Data;

@Data
public class CmsAppPO implements Serializable {

    /**
     * Fixed so serialized instances stay readable after recompiling.
     */
    private static final long serialVersionUID = 3952858719829216065L;

    private Long appId;

    private String appName;

    private String appUrl;

    private Long appStyle;

    private String appLogo;

    private String appKeyword;

    private String appCopyright;
    private String appDescription;

    private String orderBy;
}
