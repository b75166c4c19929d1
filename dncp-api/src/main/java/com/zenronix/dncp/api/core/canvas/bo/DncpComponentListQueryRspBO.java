/*
 * Response that returns component entries as a list of DncpComponentDataBO; because callSuper is
 * true, two responses are equal only when their DncpRspBaseBO fields also match.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpComponentDataBO;
import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DncpComponentListQueryRspBO extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    private List<DncpComponentDataBO> componentList;
}
