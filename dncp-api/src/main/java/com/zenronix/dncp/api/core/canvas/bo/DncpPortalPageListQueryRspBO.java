/*
 * Response to a portal page list query, carrying the pages as DncpPortalDataBO items together with
 * the inherited response fields.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpPortalDataBO;
import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DncpPortalPageListQueryRspBO extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    private List<DncpPortalDataBO> pageList;
}
