package com.zenronix.dncp.base;

import java.io.Serializable;

import lombok.Data;

/**
 * 请求基础对象
 */
@Data
public class DncpReqBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
