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
     * A primitive boolean, so it is false when absent and is never left out of the JSON.
     */
    private boolean isDisabled = false;

}
