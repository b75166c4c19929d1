/*
 * Groups a list of dictionary entries with one configuration key in a Serializable object.
 * Lombok's @Data generates the accessors, equals, hashCode and toString for both the outer class
 * and the nested entry type.
 */
package com.zenronix.dncp.api.core.canvas.bo.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class DncpDictionaryDataBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts as null until a caller sets it. The list's own serializability depends on the List
     * implementation supplied.
     */
    private List<Dictionary> codeList;

    private String configKey ;

    /**
     * Nested Dictionary is Serializable, so it is serialized together with the parent codeList.
     */
    @Data
    public static class Dictionary implements Serializable {
        private String code;
        private String pCode;
        private String sysCode;
        private String title;
        private Integer orderId;
        private String descrip;
        private Long createUid;
        private Date createTm;
        private Long updateUid;
        private Date updateTm;
        private Integer delFlag;
    }
}
