/*
 * Serializable supplier record holding organization ID, name and code, plus an
 * electronic-business-licence flag stored as a string code (1, 2 or 3) with its text description.
 */
package com.zenronix.dncp.api.external.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DncpExtSupplierDataBO implements Serializable {
    private static final long serialVersionUID = -1543932136303273299L;

    /**
     * id
     */
    private String orgId;

    /**
     * name
     */
    private String orgName;

    /**
     * code
     */
    private String orgCode;

    /**
     * 是否是电子营业执照供应商：（1是 2否 3不确定）
     */
    private String supplierType;

    /**
     * 是否是电子营业执照供应商中文描述
     */
    private String supplierTypeStr;
}
