/*
 * Request for a list of portal pages, filtered by page name and by page route, which serves as the
 * page's identifier.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DncpPortalPageListQueryReqBO extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 页面名称
     */
    private String pageName;

    /**
     * 页面标识
     */
    private String pageRoute;

}
