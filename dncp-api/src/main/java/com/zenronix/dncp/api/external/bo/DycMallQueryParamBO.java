/*
 * Carries one mall query filter, namely a field's ID and name plus the list of values to query by,
 * with Lombok-generated accessors.
 */
package com.zenronix.dncp.api.external.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @description: 商城查询入参BO
 **/
@Data
public class DycMallQueryParamBO implements Serializable {

    /**
     * A fixed version ID, so changing it breaks deserialization of earlier serialized instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 期望查询字段ID
     */
    private String filterId;

    /**
     * 期望查询字段名称
     */
    private String filterName;

    /**
     * 查询值
     */
    private List<String> filterValues;


}
