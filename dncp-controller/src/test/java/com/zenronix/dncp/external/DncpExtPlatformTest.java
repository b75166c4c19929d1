/*
 * Tests the jobs that call the outside platform through its HTTP interface, pointed at a
 * DycPlatformStub server on a loopback port. Some jobs are reached as /dncp/searchGoods/<job>
 * endpoints, others by calling the injected services directly. Expected values such as ids, counts
 * and names are the fixed data that server answers. The server is kept in a static field shared by
 * all tests in the class. It is stopped and restarted on the same port inside one test, so later
 * tests still find it at the configured address.
 */
package com.zenronix.dncp.external;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.sun.net.httpserver.HttpServer;
import com.zenronix.dncp.api.external.DncpExtCommoditySkuImport;
import com.zenronix.dncp.api.external.DncpExtCommoditySkuImportLogList;
import com.zenronix.dncp.api.external.DncpExtDictionaryService;
import com.zenronix.dncp.api.external.DncpExtGetSupperInfoService;
import com.zenronix.dncp.api.external.DncpExtQrySupplierPageListService;
import com.zenronix.dncp.api.external.bo.DcnpExtCommoditySkuImportReqBO;
import com.zenronix.dncp.api.external.bo.DcnpExtCommoditySkuImportRspBO;
import com.zenronix.dncp.api.external.bo.DncpExtCommoditySkuImportLogListReqBO;
import com.zenronix.dncp.api.external.bo.DncpExtCommoditySkuImportLogListRspBO;
import com.zenronix.dncp.api.external.bo.DncpExtDictionaryReqBO;
import com.zenronix.dncp.api.external.bo.DncpExtDictionaryRspBO;
import com.zenronix.dncp.api.external.bo.DncpExtGetSupperInfoReqBO;
import com.zenronix.dncp.api.external.bo.DncpExtGetSupperInfoRspBO;
import com.zenronix.dncp.api.external.bo.DncpExtQrySupplierPageListReqBO;
import com.zenronix.dncp.api.external.bo.DncpExtQrySupplierPageListRspBO;
import com.zenronix.stub.dyc.DycPlatformStub;

import java.io.IOException;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The outside-platform jobs (dncp-impl) against the stand-in stubs/dyc-platform, started here on a free loopback port.
 */
@SpringBootTest
@AutoConfigureMockMvc
class DncpExtPlatformTest {

    /**
     * Shared by all tests and by the property source, so there is one server for the class.
     */
    private static HttpServer stub;

    /**
     * Runs before the Spring context is built, so the server must be started here for the URL to
     * be known. The null check reuses a running server if this is called again.
     */
    @DynamicPropertySource
    static void outsidePlatform(DynamicPropertyRegistry registry) throws IOException {
        if (stub == null) {
            // Port 0 lets the system pick a free port; the real port is read back from the
            // server's address.
            stub = DycPlatformStub.start(0);
        }
        // The base URL ends with a slash so job paths can be appended to it.
        registry.add("external.service.url", () -> "http://127.0.0.1:" + stub.getAddress().getPort() + "/");
    }

    @Autowired
    private MockMvc mockMvc;
    @Autowired
    private DncpExtCommoditySkuImport skuImport;
    @Autowired
    private DncpExtCommoditySkuImportLogList logList;
    @Autowired
    private DncpExtDictionaryService dictionaryService;
    @Autowired
    private DncpExtGetSupperInfoService supperInfoService;
    @Autowired
    private DncpExtQrySupplierPageListService supplierPageListService;

    /**
     * Every job answers HTTP 200 even on failure, so outcomes are read from respCode in the body.
     */
    private ResultActions call(String job, String body) throws Exception {
        return mockMvc.perform(post("/dncp/searchGoods/" + job).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk());
    }

    @Test
    void qryCatalogTypeList() throws Exception {
        call("qryCatalogTypeList", "{}").andExpect(jsonPath("$.respCode").value("0000"))
                .andExpect(jsonPath("$.rows.length()").value(3)).andExpect(jsonPath("$.rows[2].catalogLevel").value(3));
    }

    @Test
    void queryCpCommodityPoolsList() throws Exception {
        // Three pools match the name filter; with a page size of 2 that makes 2 pages, so total is
        // 2 and page 2 holds the single remaining pool, 500003.
        call("queryCpCommodityPoolsList", "{\"poolName\":\"池\",\"pageNo\":2,\"pageSize\":2}")
                .andExpect(jsonPath("$.respCode").value("0000")).andExpect(jsonPath("$.recordsTotal").value(3))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.pageNo").value(2))
                .andExpect(jsonPath("$.rows.length()").value(1)).andExpect(jsonPath("$.rows[0].poolId").value(500003));
    }

    @Test
    void searchGoods() throws Exception {
        // orderByColumn 2 decides the order of the five matching goods, which puts 700006 before
        // 700003 on the first page of two.
        call("searchGoods", "{\"supplierIds\":[100001,100002],\"poolId\":500001,\"orderByColumn\":2,\"pageNo\":1,\"pageSize\":2}")
                .andExpect(jsonPath("$.respCode").value("0000")).andExpect(jsonPath("$.recordsTotal").value(5))
                .andExpect(jsonPath("$.rows.length()").value(2)).andExpect(jsonPath("$.rows[0].skuId").value(700006))
                .andExpect(jsonPath("$.rows[1].skuId").value(700003));
        // Without supplierIds the search is refused with 8888 and a message naming the missing
        // parameter.
        call("searchGoods", "{\"poolId\":500001,\"pageNo\":1,\"pageSize\":2}").andExpect(jsonPath("$.respCode").value("8888"))
                .andExpect(jsonPath("$.respDesc").value("入参供应商id【supplierIds】不能为空"));
    }

    @Test
    void queryBrandList() throws Exception {
        call("queryBrandList", "{\"supplierId\":100001,\"brandName\":\"晨\"}").andExpect(jsonPath("$.respCode").value("0000"))
                .andExpect(jsonPath("$.rows.length()").value(1)).andExpect(jsonPath("$.rows[0].brandId").value(300002));
    }

    @Test
    void getDycUccCategoryatthefrontdeskQry() throws Exception {
        call("getDycUccCategoryatthefrontdeskQry", "{\"order\":2}").andExpect(jsonPath("$.respCode").value("0000"))
                .andExpect(jsonPath("$.rows[0].catalogId").value(400003))
                .andExpect(jsonPath("$.rows[1].children[0].catalogId").value(400021));
    }

    @Test
    void getSkuManagementListQry() throws Exception {
        // Three SKUs match, so the first page of size 2 holds two of them, the second being
        // 700002.
        call("getSkuManagementListQry", "{\"supplierOrgId\":100001,\"status\":1,\"pageNo\":1,\"pageSize\":2}")
                .andExpect(jsonPath("$.respCode").value("0000")).andExpect(jsonPath("$.recordsTotal").value(3))
                .andExpect(jsonPath("$.rows.length()").value(2)).andExpect(jsonPath("$.rows[1].skuId").value(700002));
    }

    @Test
    void queryCpChannelList() throws Exception {
        call("queryCpChannelList", "{\"channelName\":\"频道\",\"channelCode\":\"CH-OFFICE\"}")
                .andExpect(jsonPath("$.respCode").value("0000")).andExpect(jsonPath("$.rows.length()").value(1))
                .andExpect(jsonPath("$.rows[0].channelId").value(600002));
    }

    @Test
    void qryShopHomePageList() throws Exception {
        call("qryShopHomePageList", "{\"shopOrSupplierName\":\"电子\",\"brandName\":\"联\"}")
                .andExpect(jsonPath("$.respCode").value("0000")).andExpect(jsonPath("$.rows.length()").value(1))
                .andExpect(jsonPath("$.rows[0].shopId").value(200002)).andExpect(jsonPath("$.rows[0].brands[0].brandId").value(300003));
    }

    @Test
    void refusedRequestComesBackAsTheControllersErrorAnswer() throws Exception {
        // A page size of 0 is refused, and the answer carries the refusal's text, including
        // "pageSize=0", with no rows.
        call("searchGoods", "{\"supplierIds\":[100001],\"pageNo\":1,\"pageSize\":0}")
                .andExpect(jsonPath("$.respDesc").value(containsString("pageSize=0"))).andExpect(jsonPath("$.rows").doesNotExist());
        // with the platform out of reach every job answers the failure code
        int port = stub.getAddress().getPort();
        // Stopping with a delay of 0 closes the port at once, so the calls below are refused by
        // the network.
        stub.stop(0);
        try {
            for (String job : new String[]{"qryCatalogTypeList", "queryCpCommodityPoolsList", "searchGoods", "queryBrandList",
                    "getDycUccCategoryatthefrontdeskQry", "getSkuManagementListQry", "queryCpChannelList", "qryShopHomePageList"}) {
                // supplierIds is sent to every job so searchGoods gets past its own parameter
                // check and actually tries the connection.
                call(job, "{\"supplierIds\":[100001]}").andExpect(jsonPath("$.respCode").value("8888"))
                        .andExpect(jsonPath("$.respDesc").value(containsString("Connection refused")));
            }
        } finally {
            // Restarting in finally keeps the server up for later tests even if an assertion above
            // failed.
            stub = DycPlatformStub.start(port);
        }
    }

    @Test
    void skuImportIsLoggedForItsOrganisation() {
        // An organisation id from nanoTime, kept below 1,000,000,000, is new on each run, so its
        // log should hold only this import.
        String orgId = String.valueOf(System.nanoTime() % 1_000_000_000L);
        DcnpExtCommoditySkuImportReqBO req = new DcnpExtCommoditySkuImportReqBO();
        req.setUrl("/import/" + orgId + ".xlsx");
        req.setOrgId(orgId);
        req.setUserId("7");
        DcnpExtCommoditySkuImportRspBO rsp = skuImport.skuImport(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getImpId()).isNotNull();

        DncpExtCommoditySkuImportLogListRspBO logs = logList.getLogList(logReq(orgId, 10));
        assertThat(logs.getRecordsTotal()).isEqualTo(1);
        // The log row is a Map whose impId type is not fixed, so the ids are compared as strings.
        assertThat(((Map<?, ?>) logs.getRows().get(0)).get("impId").toString()).isEqualTo(rsp.getImpId().toString());
    }

    @Test
    void getLogListPagesTheSkuImportsOfTheOrganisation() {
        // Organisation 100001 already has exactly one import, 800001, so a page size of 1 holds it
        // whole.
        DncpExtCommoditySkuImportLogListRspBO logs = logList.getLogList(logReq("100001", 1));
        assertThat(logs.getRespCode()).isEqualTo("0000");
        assertThat(logs.getRecordsTotal()).isEqualTo(1);
        assertThat(((Map<?, ?>) logs.getRows().get(0)).get("impId").toString()).isEqualTo("800001");
    }

    @Test
    void queryData() {
        DncpExtDictionaryRspBO rsp = dictionaryService.queryData(new DncpExtDictionaryReqBO());
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // The dictionary answer has two rows, both under the config key UCC_CMS_SKU_IMPORT.
        assertThat(rsp.getRows()).hasSize(2).allMatch(r -> "UCC_CMS_SKU_IMPORT".equals(r.get("configKey")));
    }

    @Test
    void getSupperInfoAndRefusedShop() {
        DncpExtGetSupperInfoReqBO req = new DncpExtGetSupperInfoReqBO();
        req.setShopId(200002L);
        DncpExtGetSupperInfoRspBO rsp = supperInfoService.getSupperInfo(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getShopName()).isEqualTo("北方电子专营店");
        assertThat(rsp.getLogoUrl()).isEqualTo("/static/shop/200002-logo.png");

        // Shop 9 is unknown, so the answer is 8888 with the id in the message.
        req.setShopId(9L);
        rsp = supperInfoService.getSupperInfo(req);
        assertThat(rsp.getRespCode()).isEqualTo("8888");
        assertThat(rsp.getRespDesc()).contains("9");
    }

    @Test
    void qrySupplierPageList() {
        DncpExtQrySupplierPageListReqBO req = new DncpExtQrySupplierPageListReqBO();
        req.setOrgName("有限");
        req.setPageNo(2);
        req.setPageSize(2);
        // Three suppliers match the name part; page 2 with size 2 leaves one, organisation 100003.
        DncpExtQrySupplierPageListRspBO rsp = supplierPageListService.qrySupplierPageList(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getRecordsTotal()).isEqualTo(3);
        assertThat(rsp.getRows()).hasSize(1);
        assertThat(rsp.getRows().get(0).getOrgId()).isEqualTo("100003");
    }

    /**
     * Builds a log request for the first page of the organisation's imports with the given page
     * size.
     */
    private static DncpExtCommoditySkuImportLogListReqBO logReq(String orgId, int pageSize) {
        DncpExtCommoditySkuImportLogListReqBO req = new DncpExtCommoditySkuImportLogListReqBO();
        req.setOrgId(orgId);
        req.setPageNo(1);
        req.setPageSize(pageSize);
        return req;
    }
}
