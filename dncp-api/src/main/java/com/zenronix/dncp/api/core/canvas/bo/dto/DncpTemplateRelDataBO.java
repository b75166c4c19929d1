/*
 * Serializable Lombok data holder that pairs a template supplier id with its name, both strings.
 */
package com.zenronix.dncp.api.core.canvas.bo.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 数据结果集
 *
 */
@Data
public class DncpTemplateRelDataBO implements Serializable {
    private static final long serialVersionUID = 3920506288673979418L;
    private String templateSupplierId;
    private String templateSupplierName;
}
