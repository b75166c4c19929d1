/*
 * Holds no fields, so Lombok's equals treats any two instances as equal.
 */
package com.zenronix.dncp.atom.bo;

import lombok.Data;

import java.io.Serializable;

/*
* 获取系统范围及其之下的功能入参*/

@Data
public class DncpScopePageAtomReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
}
