/*
 * Request naming one object to be recycled by a type code and an id; both are boxed, so either may
 * be null.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DncpRecoveryReqBO extends DncpReqBaseBO {

	private static final long serialVersionUID = 1L;

	/**
	 * 需要回收的类型
	 */
	private Integer recoveryType;

	/**
	 * 需要回收的对象id
	 */
	private Long recoveryId;

}
