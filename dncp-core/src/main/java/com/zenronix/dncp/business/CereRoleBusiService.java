package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.CereRoleBusiReqBo;
import com.zenronix.dncp.business.bo.CereRoleBusiRspBo;

/**
 * Role maintenance and the assignment of roles to users.
 */
public interface CereRoleBusiService {

	/**
	 * 新增操作
	 * @param roleBusiReqBo
	 * @return
	 */
	CereRoleBusiRspBo save(CereRoleBusiReqBo roleBusiReqBo);

	/**
	 * 修改操作
	 * @param roleBusiReqBo
	 * @return
	 */
	CereRoleBusiRspBo update(CereRoleBusiReqBo roleBusiReqBo);

	/**
	 * 删除操作
	 * @param roleBusiReqBo
	 * @return
	 */
	CereRoleBusiRspBo delete(CereRoleBusiReqBo roleBusiReqBo);

	/**
	 * 给用户分配角色
	 * @param CereRoleBusiReqBo
	 * @return
	 */
	CereRoleBusiRspBo distribution(CereRoleBusiReqBo CereRoleBusiReqBo);
}
