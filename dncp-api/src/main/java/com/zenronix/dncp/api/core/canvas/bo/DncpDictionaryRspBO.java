/*
 * Response that returns dictionary entries as a list of DncpDictionaryDataBO in dicData, on top of
 * the DncpRspBaseBO fields, with Lombok-generated accessors and equality.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpDictionaryDataBO;
import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DncpDictionaryRspBO extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;
    
    private List<DncpDictionaryDataBO> dicData;
}
