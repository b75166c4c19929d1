/*
 * Wraps a page's full model as an untyped string-keyed map, with Lombok accessors.
 */
package com.zenronix.dncp.api.core.cms.bo.dynamic;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

@Data
public class CmsDynamicPage implements Serializable {

    private static final long serialVersionUID = 7280194244841620448L;
    private Map<String, Object> fullModel;
}
