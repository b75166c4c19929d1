/*
 * Holds per-item display settings with no defaults, so every field starts null. A new instance
 * serializes to an empty JSON object, and only the fields that are set appear in the output.
 */
package com.zenronix.dncp.api.core.cms.bo.dynamic;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.io.Serializable;

@Data
public class CmsDynamicElementsDataDataItemsExtend implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String placeholder;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Integer span;

    /**
     * Typed as Object, so a list, map or string is written by its runtime type. On reading it
     * back, Jackson builds plain maps, lists or scalars.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Object options;

    /**
     * Boxed so that null can mean unset and be omitted.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Boolean isDisabled;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Integer itemWidth;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Integer min;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String eventType;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String format;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Integer rows;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Boolean btnShow;
}
