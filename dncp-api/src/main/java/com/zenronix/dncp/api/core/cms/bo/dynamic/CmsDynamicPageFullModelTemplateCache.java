/*
 * Carries a raw, untyped list of validators, so its elements are read back as Object.
 */
package com.zenronix.dncp.api.core.cms.bo.dynamic;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class CmsDynamicPageFullModelTemplateCache implements Serializable {

    private static final long serialVersionUID = 1L;
    private List validators;
}
