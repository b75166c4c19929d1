/*
 * Page cover request naming only the page id; equality also compares the DncpReqBaseBO fields.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 页面封面设置业务请求BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpPageCoverBusiReqBO extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 页面ID
     */
    private Long pageId;
}
