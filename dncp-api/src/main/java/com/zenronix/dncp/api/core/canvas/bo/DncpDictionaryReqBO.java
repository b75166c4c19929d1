/*
 * Request holding a list of string codes plus the DncpReqBaseBO fields, with Lombok-generated
 * accessors and equality.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DncpDictionaryReqBO extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;
    
    /**
     * Lombok derives the accessor names getPCodeList and setPCodeList from this field name.
     */
    private List<String> pCodeList;

}
