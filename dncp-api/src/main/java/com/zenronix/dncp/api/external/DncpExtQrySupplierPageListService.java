/*
 * Declares one method that maps a supplier page list request object to its response object.
 */
package com.zenronix.dncp.api.external;

import com.zenronix.dncp.api.external.bo.DncpExtQrySupplierPageListReqBO;
import com.zenronix.dncp.api.external.bo.DncpExtQrySupplierPageListRspBO;

public interface DncpExtQrySupplierPageListService {

    DncpExtQrySupplierPageListRspBO qrySupplierPageList(DncpExtQrySupplierPageListReqBO reqBO);

}
