/*
 * Serializable attachment record holding a display name and a URL, with accessors, equals and
 * hashCode from Lombok.
 */
package com.zenronix.dncp.api.external.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 附件信息
 */
@Data
public class CommonAnnoxDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 附件名称
     */
    private String name;
    /**
     * 附件地址
     */
    private String url;
}
