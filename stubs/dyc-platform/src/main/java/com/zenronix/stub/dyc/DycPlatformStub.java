/*
 * Stand-in for the outside commodity, store and enterprise platform ("dyc/..." addresses) that dncp-impl posts to.
 * The real platform cannot be reached here; this JDK HTTP server answers only the addresses the code calls, from
 * dyc-platform-stub/data.json, filtering, sorting and paging for real. Replies carry code "0" on success and
 * code "1" with a message for a request it cannot serve (bad JSON, missing or bad paging, unknown shop...),
 * HTTP 404 for any other address.
 * Start: java -cp <classpath> com.zenronix.stub.dyc.DycPlatformStub [port]   (or -Ddyc.stub.port; default 18090)
 */
package com.zenronix.stub.dyc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

public class DycPlatformStub {

    private final JSONObject db;
    private final Map<String, Function<JSONObject, JSONObject>> routes = new LinkedHashMap<>();
    private long nextImpId = 900001;

    private DycPlatformStub() throws IOException {
        try (InputStream in = DycPlatformStub.class.getResourceAsStream("/dyc-platform-stub/data.json")) {
            db = JSON.parseObject(new String(Objects.requireNonNull(in).readAllBytes(), StandardCharsets.UTF_8));
        }
        String c = "/dyc/busicommon/commodity/noauth/";
        routes.put(c + "searchCalatogLevel", r -> top(list("catalogLevels")));
        routes.put(c + "queryCpCommodityPoolsList", r -> page(r, filter(list("pools"),
                p -> like(p, "poolName", r) && eq(p, "poolCode", r.get("poolCode")))));
        routes.put(c + "searchGoods", this::searchGoods);
        routes.put(c + "queryBrandList", this::queryBrandList);
        routes.put(c + "getDycUccCategoryatthefrontdeskQry", this::categoryTree);
        routes.put(c + "getSkuManagementListQry", r -> page(r, filter(list("goods"),
                g -> eq(g, "supplierId", r.get("supplierOrgId")) && eq(g, "skuStatus", r.get("status"))
                        && eq(g, "skuCode", r.get("skuCode")) && like(g, "skuName", r) && eq(g, "skuSource", r.get("skuSource")))));
        routes.put(c + "queryCpChannelList", r -> top(filter(list("channels"),
                ch -> eq(ch, "channelCode", r.get("channelCode")) && like(ch, "channelName", r) && eq(ch, "channelId", r.get("channelId")))));
        routes.put(c + "cmsSkuImportList", this::skuImport);
        routes.put("/dyc/busicommon/store/noauth/qryShopHomePageList", this::shopHomePageList);
        routes.put("/dyc/busicommon/store/noauth/qryParam", this::shopParam);
        routes.put("/dyc/saas/common/enterprise/noauth/qrySupDropDownList", r -> data(page(r, filter(list("suppliers"),
                s -> contains(s.getString("orgName"), r.getString("orgNameWeb"))))));
        routes.put("/dyc/sassnogateway/saas/common/user/noauth/queryData", this::dictionary);
        routes.put("/dyc/saas/common/usc/noauth/qryFileImpLogList", r -> data(page(r, filter(list("importLogs"),
                l -> eq(l, "impType", r.get("impType")) && eq(l, "outImpId", r.get("outImpId")))
                .stream().sorted(Comparator.comparing((JSONObject l) -> l.getString("impTime")).reversed()).collect(Collectors.toList()))));
    }

    /** Starts the stand-in on 127.0.0.1 at the given port (0 = any free port). */
    public static HttpServer start(int port) throws IOException {
        DycPlatformStub stub = new DycPlatformStub();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("dyc.stub.port", 18090);
        start(port);
        System.out.println("dyc platform stand-in listening on http://127.0.0.1:" + port + "/");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Function<JSONObject, JSONObject> route = routes.get(ex.getRequestURI().getPath().replaceAll("/+", "/"));
        JSONObject reply;
        int status = 200;
        if (route == null || !"POST".equals(ex.getRequestMethod())) {
            status = 404;
            reply = fail("no such address: " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
        } else {
            try {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JSONObject req = body.isBlank() ? new JSONObject() : JSON.parseObject(body);
                reply = route.apply(req == null ? new JSONObject() : req);
                reply.put("code", "0");
                reply.put("message", "成功");
            } catch (Refused e) {
                reply = fail(e.getMessage());
            } catch (RuntimeException e) {
                reply = fail("bad request: " + e.getMessage());
            }
        }
        byte[] out = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // goods of the given suppliers and pool; orderByColumn: none/0 = by skuId, 1 = price ascending, 2 = price descending
    private JSONObject searchGoods(JSONObject r) {
        JSONArray suppliers = r.getJSONArray("supplierIds");
        Long order = r.getLong("orderByColumn");
        Comparator<JSONObject> cmp = Comparator.comparing((JSONObject g) -> g.getLong("skuId"));
        if (order != null && order == 1) {
            cmp = Comparator.comparing((JSONObject g) -> g.getBigDecimal("salePrice"));
        } else if (order != null && order == 2) {
            cmp = Comparator.comparing((JSONObject g) -> g.getBigDecimal("salePrice")).reversed();
        } else if (order != null && order != 0) {
            throw new Refused("unknown orderByColumn: " + order);
        }
        List<JSONObject> goods = filter(list("goods"), g -> (suppliers == null || suppliers.isEmpty()
                || suppliers.stream().anyMatch(s -> String.valueOf(s).equals(g.getString("supplierId"))))
                && (r.get("poolId") == null || g.getJSONArray("poolIds").contains(r.getInteger("poolId"))));
        goods.sort(cmp);
        return page(r, goods);
    }

    // brands of the goods of the given supplier / shop, by brand name
    private JSONObject queryBrandList(JSONObject r) {
        List<Object> ids = filter(list("goods"), g -> eq(g, "supplierId", r.get("supplierId"))
                && eq(g, "supplierShopId", r.get("supplierShopId"))).stream().map(g -> g.get("brandId")).collect(Collectors.toList());
        return top(filter(list("brands"), b -> ids.contains(b.get("brandId")) && like(b, "brandName", r)));
    }

    // catalog tree by parentId; order 1 (default) = viewOrder ascending, 2 = descending
    private JSONObject categoryTree(JSONObject r) {
        Integer order = r.getInteger("order");
        if (order != null && order != 1 && order != 2) {
            throw new Refused("unknown order: " + order);
        }
        Comparator<JSONObject> cmp = Comparator.comparing((JSONObject x) -> x.getInteger("viewOrder"));
        return top(children(0L, order != null && order == 2 ? cmp.reversed() : cmp));
    }

    private List<JSONObject> children(Long parentId, Comparator<JSONObject> cmp) {
        List<JSONObject> nodes = filter(list("catalogs"), x -> parentId.equals(x.getLong("parentId")));
        nodes.sort(cmp);
        nodes.forEach(n -> n.put("children", children(n.getLong("catalogId"), cmp)));
        return nodes;
    }

    // shops whose shop or supplier name matches and that sell a brand whose name matches
    private JSONObject shopHomePageList(JSONObject r) {
        String name = r.getString("shopOrSupplierName");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject shop : list("shops")) {
            List<JSONObject> goods = filter(list("goods"), g -> eq(g, "supplierShopId", shop.get("shopId")));
            List<Object> brandIds = goods.stream().map(g -> g.get("brandId")).distinct().collect(Collectors.toList());
            List<JSONObject> brands = filter(list("brands"), b -> brandIds.contains(b.get("brandId")));
            if (!(contains(shop.getString("shopName"), name) || contains(shop.getString("supplierName"), name))
                    || brands.stream().noneMatch(b -> like(b, "brandName", r))) {
                continue;
            }
            shop.put("brands", brands);
            shop.put("mmcSupplierSalesCategoryBOs", goods.stream().map(g -> g.getLong("catalogId")).distinct()
                    .map(id -> filter(list("catalogs"), x -> id.equals(x.getLong("catalogId"))).get(0)).collect(Collectors.toList()));
            rows.add(shop);
        }
        return top(rows);
    }

    private JSONObject shopParam(JSONObject r) {
        List<JSONObject> shops = filter(list("shops"), s -> eq(s, "shopId", r.get("shopId")));
        if (r.get("shopId") == null || shops.isEmpty()) {
            throw new Refused("店铺不存在: " + r.get("shopId"));
        }
        JSONObject shop = shops.get(0);
        shop.put("logoUrl", shop.get("shopLogoUrl"));
        return data(shop);
    }

    private JSONObject dictionary(JSONObject r) {
        JSONArray keys = r.getJSONArray("configKeys");
        if (keys == null || keys.isEmpty()) {
            throw new Refused("configKeys不能为空");
        }
        return data(top(filter(list("dictionary"), d -> keys.contains(d.getString("configKey")))));
    }

    // records an import log entry for the organisation; the file itself is not read
    private JSONObject skuImport(JSONObject r) {
        String url = r.getString("url");
        if (url == null || !r.getString("orgId").matches("\\d+") || !r.getString("userId").matches("\\d+")) {
            throw new Refused("url, orgId and userId must be given, ids numeric");
        }
        JSONObject file = new JSONObject();
        file.put("name", url.substring(url.lastIndexOf('/') + 1));
        file.put("url", url);
        JSONObject log = new JSONObject();
        log.put("impId", nextImpId++);
        log.put("outImpId", Long.valueOf(r.getString("orgId")));
        log.put("impType", "UCC_CMS_SKU_IMPORT");
        log.put("impTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        log.put("impCount", 0);
        log.put("successCount", 0);
        log.put("failureCount", 0);
        log.put("impResult", 0);
        log.put("impResultStr", "已受理");
        log.put("memId", Long.valueOf(r.getString("userId")));
        log.put("fileUrl", List.of(file));
        db.getJSONArray("importLogs").add(log);
        JSONObject d = new JSONObject();
        d.put("impId", log.get("impId"));
        return data(d);
    }

    // pageNo and pageSize (1..100) are required; replies rows, pageNo, total (pages) and recordsTotal
    private static JSONObject page(JSONObject r, List<JSONObject> rows) {
        Integer pageNo = r.getInteger("pageNo");
        Integer pageSize = r.getInteger("pageSize");
        if (pageNo == null || pageSize == null || pageNo < 1 || pageSize < 1 || pageSize > 100) {
            throw new Refused("分页参数错误: pageNo=" + pageNo + ", pageSize=" + pageSize);
        }
        JSONObject o = new JSONObject();
        o.put("rows", rows.stream().skip((long) (pageNo - 1) * pageSize).limit(pageSize).collect(Collectors.toList()));
        o.put("pageNo", pageNo);
        o.put("total", (rows.size() + pageSize - 1) / pageSize);
        o.put("recordsTotal", rows.size());
        return o;
    }

    private static JSONObject top(List<JSONObject> rows) {
        JSONObject o = new JSONObject();
        o.put("rows", rows);
        return o;
    }

    private static JSONObject data(Object d) {
        JSONObject o = new JSONObject();
        o.put("data", d);
        return o;
    }

    private static JSONObject fail(String message) {
        JSONObject o = new JSONObject();
        o.put("code", "1");
        o.put("message", message);
        return o;
    }

    // a fresh copy of a data set, so that replies never change the data
    private List<JSONObject> list(String name) {
        return db.getJSONArray(name).stream().map(o -> JSON.parseObject(JSON.toJSONString(o))).collect(Collectors.toList());
    }

    private static List<JSONObject> filter(List<JSONObject> rows, java.util.function.Predicate<JSONObject> p) {
        return rows.stream().filter(p).collect(Collectors.toList());
    }

    private static boolean eq(JSONObject row, String key, Object wanted) {
        return wanted == null || "".equals(wanted) || String.valueOf(wanted).equals(row.getString(key));
    }

    private static boolean like(JSONObject row, String key, JSONObject req) {
        return contains(row.getString(key), req.getString(key));
    }

    private static boolean contains(String value, String wanted) {
        return wanted == null || wanted.isEmpty() || (value != null && value.contains(wanted));
    }

    private static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }
}
