/*
 * Exposes eight POST endpoints under /dncp/searchGoods for goods, catalog, brand, category, SKU,
 * channel and shop-page queries, each forwarding its request body to one injected service. Every
 * handler follows the same path: the JSON body is bound to a request object, passed unchanged to
 * the matching service method, and that service's response is returned as is. If the service
 * throws any Exception, the handler returns a fresh response object with code "8888" and the
 * exception message instead. The handlers share no mutable state, so calls need no ordering and
 * may run concurrently.
 */
package com.zenronix.dncp.controller.external;

import com.zenronix.dncp.api.external.DncpExtEstoreQueryCpChannelListService;
import com.zenronix.dncp.api.external.DncpExtGetDycUccCategoryatthefrontdeskQryService;
import com.zenronix.dncp.api.external.DncpExtGetSkuManagementListQryService;
import com.zenronix.dncp.api.external.DncpExtQryCatalogTypeListService;
import com.zenronix.dncp.api.external.DncpExtQryShopHomePageListService;
import com.zenronix.dncp.api.external.DncpExtQueryBrandListService;
import com.zenronix.dncp.api.external.DncpExtQueryCpCommodityPoolsListService;
import com.zenronix.dncp.api.external.DncpExtSearchGoodsService;
import com.zenronix.dncp.api.external.bo.DncpExtEstoreQueryCpChannelListReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtEstoreQueryCpChannelListRspBo;
import com.zenronix.dncp.api.external.bo.DncpExtGetDycUccCategoryatthefrontdeskQryReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtGetDycUccCategoryatthefrontdeskQryRspBo;
import com.zenronix.dncp.api.external.bo.DncpExtGetSkuManagementListQryReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtGetSkuManagementListQryRspBo;
import com.zenronix.dncp.api.external.bo.DncpExtQryCatalogTypeListReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtQryCatalogTypeListRspBo;
import com.zenronix.dncp.api.external.bo.DncpExtQryShopHomePageListReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtQryShopHomePageListRspBo;
import com.zenronix.dncp.api.external.bo.DncpExtQueryBrandListReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtQueryBrandListRspBo;
import com.zenronix.dncp.api.external.bo.DncpExtQueryCpCommodityPoolsListReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtQueryCpCommodityPoolsListRspBo;
import com.zenronix.dncp.api.external.bo.DncpExtSearchGoodsReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtSearchGoodsRspBo;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 外部接口，商品检索处理类
 */
@RestController
@RequestMapping("/dncp/searchGoods")
public class DncpExtSearchGoodsController {

    /**
     * Each final field backs exactly one endpoint below and is fixed once the constructor has run.
     */
    private final DncpExtQryCatalogTypeListService dncpExtQryCatalogTypeListService;
    private final DncpExtQueryCpCommodityPoolsListService dncpExtQueryCpCommodityPoolsListService;
    private final DncpExtSearchGoodsService dncpExtSearchGoodsService;
    private final DncpExtQueryBrandListService dncpExtQueryBrandListService;
    private final DncpExtGetDycUccCategoryatthefrontdeskQryService dncpExtGetDycUccCategoryatthefrontdeskQryService;
    private final DncpExtGetSkuManagementListQryService dncpExtGetSkuManagementListQryService;
    private final DncpExtEstoreQueryCpChannelListService dncpExtEstoreQueryCpChannelListService;
    private final DncpExtQryShopHomePageListService dncpExtQryShopHomePageListService;


    /**
     * Spring uses this single constructor to inject all eight services; nothing here checks for
     * null, so a missing service would only show up when its endpoint is called, as an exception
     * turned into an "8888" response.
     */
    public DncpExtSearchGoodsController(DncpExtQryCatalogTypeListService dncpExtQryCatalogTypeListService,
                                        DncpExtQueryCpCommodityPoolsListService dncpExtQueryCpCommodityPoolsListService,
                                        DncpExtSearchGoodsService dncpExtSearchGoodsService,
                                        DncpExtQueryBrandListService dncpExtQueryBrandListService,
                                        DncpExtGetDycUccCategoryatthefrontdeskQryService dncpExtGetDycUccCategoryatthefrontdeskQryService,
                                        DncpExtGetSkuManagementListQryService dncpExtGetSkuManagementListQryService,
                                        DncpExtEstoreQueryCpChannelListService dncpExtEstoreQueryCpChannelListService,
                                        DncpExtQryShopHomePageListService dncpExtQryShopHomePageListService) {
        this.dncpExtQryCatalogTypeListService = dncpExtQryCatalogTypeListService;
        this.dncpExtQueryCpCommodityPoolsListService = dncpExtQueryCpCommodityPoolsListService;
        this.dncpExtSearchGoodsService = dncpExtSearchGoodsService;
        this.dncpExtQueryBrandListService = dncpExtQueryBrandListService;
        this.dncpExtGetDycUccCategoryatthefrontdeskQryService = dncpExtGetDycUccCategoryatthefrontdeskQryService;
        this.dncpExtGetSkuManagementListQryService = dncpExtGetSkuManagementListQryService;
        this.dncpExtEstoreQueryCpChannelListService = dncpExtEstoreQueryCpChannelListService;
        this.dncpExtQryShopHomePageListService = dncpExtQryShopHomePageListService;
    }

    /**
     * Handles POST /dncp/searchGoods/qryCatalogTypeList; the relative path is joined to the
     * class-level mapping.
     */
    @PostMapping("qryCatalogTypeList")
    @ResponseBody
    public DncpExtQryCatalogTypeListRspBo qryCatalogTypeList(@RequestBody DncpExtQryCatalogTypeListReqBo reqBo) {
        // On success the service's own response, including whatever response code it set, reaches
        // the caller untouched.
        try {
            return dncpExtQryCatalogTypeListService.qryCatalogTypeList(reqBo);
        } catch (Exception e) {
            // Fallback response: only the code and description are set, and every other field
            // keeps the value the no-arg constructor gives it.
            DncpExtQryCatalogTypeListRspBo rspBo = new DncpExtQryCatalogTypeListRspBo();
            rspBo.setRespCode("8888");
            // The description is the raw exception message, for example a service throwing with
            // message "timeout" yields respCode "8888" and respDesc "timeout"; an exception with
            // no message leaves respDesc null.
            rspBo.setRespDesc(e.getMessage());
            return rspBo;
        }
    }

    /**
     * Handles POST /dncp/searchGoods/queryCpCommodityPoolsList with the same delegate-or-"8888"
     * pattern.
     */
    @PostMapping("queryCpCommodityPoolsList")
    @ResponseBody
    public DncpExtQueryCpCommodityPoolsListRspBo queryCpCommodityPoolsList(@RequestBody DncpExtQueryCpCommodityPoolsListReqBo reqBo) {
        try {
            return dncpExtQueryCpCommodityPoolsListService.queryCpCommodityPoolsList(reqBo);
        } catch (Exception e) {
            DncpExtQueryCpCommodityPoolsListRspBo rspBo = new DncpExtQueryCpCommodityPoolsListRspBo();
            rspBo.setRespCode("8888");
            rspBo.setRespDesc(e.getMessage());
            return rspBo;
        }
    }

    /**
     * Handles POST /dncp/searchGoods/searchGoods, so the segment appears twice in the full path.
     */
    @PostMapping("searchGoods")
    @ResponseBody
    public DncpExtSearchGoodsRspBo searchGoods(@RequestBody DncpExtSearchGoodsReqBo reqBo) {
        try {
            return dncpExtSearchGoodsService.searchGoods(reqBo);
        } catch (Exception e) {
            DncpExtSearchGoodsRspBo rspBo = new DncpExtSearchGoodsRspBo();
            rspBo.setRespCode("8888");
            rspBo.setRespDesc(e.getMessage());
            return rspBo;
        }
    }

    /**
     * Handles POST /dncp/searchGoods/queryBrandList and returns the brand service's response or an
     * "8888" fallback.
     */
    @PostMapping("queryBrandList")
    @ResponseBody
    public DncpExtQueryBrandListRspBo queryBrandList(@RequestBody DncpExtQueryBrandListReqBo reqBo) {
        try {
            return dncpExtQueryBrandListService.queryBrandList(reqBo);
        } catch (Exception e) {
            DncpExtQueryBrandListRspBo rspBo = new DncpExtQueryBrandListRspBo();
            rspBo.setRespCode("8888");
            rspBo.setRespDesc(e.getMessage());
            return rspBo;
        }

    }

    /**
     * Handles POST /dncp/searchGoods/getDycUccCategoryatthefrontdeskQry; the path segment matches
     * the service method name exactly.
     */
    @PostMapping("getDycUccCategoryatthefrontdeskQry")
    @ResponseBody
    public DncpExtGetDycUccCategoryatthefrontdeskQryRspBo getDycUccCategoryatthefrontdeskQry(@RequestBody DncpExtGetDycUccCategoryatthefrontdeskQryReqBo reqBo) {
        try {
            return dncpExtGetDycUccCategoryatthefrontdeskQryService.getDycUccCategoryatthefrontdeskQry(reqBo);
        } catch (Exception e) {
            DncpExtGetDycUccCategoryatthefrontdeskQryRspBo rspBo = new DncpExtGetDycUccCategoryatthefrontdeskQryRspBo();
            rspBo.setRespCode("8888");
            rspBo.setRespDesc(e.getMessage());
            return rspBo;
        }

    }

    /**
     * Handles POST /dncp/searchGoods/getSkuManagementListQry and forwards to the SKU management
     * list service.
     */
    @PostMapping("getSkuManagementListQry")
    @ResponseBody
    public DncpExtGetSkuManagementListQryRspBo getSkuManagementListQry(@RequestBody DncpExtGetSkuManagementListQryReqBo reqBo) {
        try {
            return dncpExtGetSkuManagementListQryService.getSkuManagementListQry(reqBo);
        } catch (Exception e) {
            DncpExtGetSkuManagementListQryRspBo rspBo = new DncpExtGetSkuManagementListQryRspBo();
            rspBo.setRespCode("8888");
            rspBo.setRespDesc(e.getMessage());
            return rspBo;
        }
    }

    /**
     * Handles POST /dncp/searchGoods/queryCpChannelList; the path omits the Estore prefix carried
     * by the service and request types it uses.
     */
    @PostMapping("queryCpChannelList")
    @ResponseBody
    public DncpExtEstoreQueryCpChannelListRspBo queryCpChannelList(@RequestBody DncpExtEstoreQueryCpChannelListReqBo reqBo) {
        try {
            return dncpExtEstoreQueryCpChannelListService.queryCpChannelList(reqBo);
        } catch (Exception e) {
            // The fallback object is the Estore channel response type, so the error shape matches
            // what a successful call returns.
            DncpExtEstoreQueryCpChannelListRspBo rspBo = new DncpExtEstoreQueryCpChannelListRspBo();
            rspBo.setRespCode("8888");
            rspBo.setRespDesc(e.getMessage());
            return rspBo;
        }
    }


    /**
     * Handles POST /dncp/searchGoods/qryShopHomePageList, the last endpoint, with the same
     * delegate-or-"8888" pattern as the seven before it.
     */
    @PostMapping("qryShopHomePageList")
    @ResponseBody
    public DncpExtQryShopHomePageListRspBo qryShopHomePageList(@RequestBody DncpExtQryShopHomePageListReqBo reqBo) {
        try {
            return dncpExtQryShopHomePageListService.qryShopHomePageList(reqBo);
        } catch (Exception e) {
            // As in every handler, a new response is built per failure, so no error object is
            // shared between requests.
            DncpExtQryShopHomePageListRspBo rspBo = new DncpExtQryShopHomePageListRspBo();
            rspBo.setRespCode("8888");
            rspBo.setRespDesc(e.getMessage());
            return rspBo;
        }
    }
}
