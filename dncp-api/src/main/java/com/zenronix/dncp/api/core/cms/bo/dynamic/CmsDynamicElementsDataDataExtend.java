package com.zenronix.dncp.api.core.cms.bo.dynamic;

import lombok.Data;

import java.io.Serializable;

@Data
public class CmsDynamicElementsDataDataExtend implements Serializable {

    /**
     * Defaults to 24 when not set.
     */
    private Integer span = 24;

    /**
     * Defaults to false; boxed like the items' flag, so the JSON key is "isDisabled" for both.
     */
    private Boolean isDisabled = false;

}
