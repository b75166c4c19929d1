/*
 * Holds one dynamic element's data as JSON: a shared extend block, lists of rules keyed by string,
 * the items, and a validator flag.
 */
package com.zenronix.dncp.api.core.cms.bo.dynamic;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Data
public class CmsDynamicElementsDataData implements Serializable {

    private CmsDynamicElementsDataDataExtend extend;

    /**
     * When rules is null, Jackson leaves the key out of the output.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Map<String, List<CmsDynamicElementsDataDataRulesRule>> rules;

    private List<CmsDynamicElementsDataDataItems> items;

    /**
     * Starts true until a setter or deserialization replaces it.
     */
    private Boolean validator = true;

}
