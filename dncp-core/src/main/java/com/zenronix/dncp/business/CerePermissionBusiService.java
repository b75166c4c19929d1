/*
 * Declares four permission operations that each take the same request object and return the same
 * response type: add, update, delete, and stopping or starting a permission.
 */
package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.CerePermissionBusiReqBo;
import com.zenronix.dncp.business.bo.CerePermissionBusiRspBo;

public interface CerePermissionBusiService {

	CerePermissionBusiRspBo addPermission(CerePermissionBusiReqBo permissionBusiReqBo);

	CerePermissionBusiRspBo updatePermission(CerePermissionBusiReqBo permissionBusiReqBo);

	CerePermissionBusiRspBo deletePermission(CerePermissionBusiReqBo permissionBusiReqBo);

	CerePermissionBusiRspBo stopOrStart(CerePermissionBusiReqBo permissionBusiReqBo);

}
