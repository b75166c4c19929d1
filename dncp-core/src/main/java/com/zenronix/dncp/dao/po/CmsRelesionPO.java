/*
 * Row holding only a primary key id, with Lombok accessors.
 */
package com.zenronix.dncp.dao.po;

import java.io.Serializable;

import lombok.Data;

@Data
public class CmsRelesionPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键id */
    private Long id;
}
