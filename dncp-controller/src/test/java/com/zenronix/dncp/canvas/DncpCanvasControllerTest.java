/*
 * Tests the canvas endpoints and the validate job by posting JSON bodies and checking both the
 * replies and the dncp_canvas, dncp_canvas_publish and dncp_page tables. Canvases are made through
 * addCanvas. Group canvases are made from pages inserted straight into dncp_page. Publishing,
 * static file generation, copying and validation are then driven over HTTP. Static pages are
 * fetched back through MockMvc and searched for the rendered markup. Owners, codes and channels
 * come from unique, so one test's rows never match another's queries.
 */
package com.zenronix.dncp.canvas;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Canvas jobs: /dncp-admin//dncp/canvas/... and /dncp-admin/dncp/validate
 */
class DncpCanvasControllerTest extends CanvasTestSupport {

    /**
     * Builds a JSON object from alternating keys and values. Keys must be Strings, and kv must
     * have an even length.
     */
    private JSONObject req(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /**
     * canvasPublishType 0 publishes at once, 1 publishes at canvasPublishTime and 2 takes down, as
     * the tests below show. time may be null when the type needs none.
     */
    private JSONObject publish(int type, Long time, long... ids) throws Exception {
        return call(CANVAS + "publish", req("canvasIdList", ids, "canvasPublishType", type, "canvasPublishTime", time,
                "userId", "tester"));
    }

    /** A group canvas made from a group template of three pages. */
    private long addGroupCanvas(String owner) throws Exception {
        // The nanosecond clock serves as the group template id, so runs do not collide. Page ids
        // follow it: for a time t they are t+1, t+2 and t+3, each with sequence 0, 1 or 2.
        long templateId = System.nanoTime();
        for (int i = 0; i < 3; i++) {
            jdbcTemplate.update("INSERT INTO dncp_page (page_id, page_name, group_id, page_content, page_self_content, page_type,"
                    + " owner, project_code, page_sequence) VALUES (?, ?, ?, '[]', '{}', '0', 'sys', 'DNCP', ?)",
                    templateId + i + 1, "p" + i, templateId, i);
        }
        // Passing templateId with isGroup 1 makes the canvas a group built from those three pages.
        JSONObject rsp = call(CANVAS + "managerCanvas", req("operateType", "1", "projectCode", "DNCP", "owner", owner,
                "userId", "tester", "canvasName", unique("group"), "canvasCode", unique("code"), "canvasScope", "SHOP",
                "canvasScopePage", "SHOP_INDEX", "canvasTerminal", "PC", "templateId", templateId, "templateType", "1",
                "isGroup", 1));
        assertThat(rsp.getString("respCode")).isEqualTo("0000");
        return rsp.getLongValue("canvasId");
    }

    @Test
    void getCanvasPageList() throws Exception {
        String owner = unique("o");
        for (int i = 0; i < 3; i++) {
            addCanvas(owner, "c" + i, "PC_CHANNEL", unique("ch"));
        }
        // two published canvases: one heads the page, none is dropped
        jdbcTemplate.update("UPDATE dncp_canvas SET canvas_status = 1 WHERE owner = ? AND canvas_name <> 'c0'", owner);
        JSONObject all = call(CANVAS + "getCanvasPageList", req("projectCode", "DNCP", "owner", owner, "pageNo", 1, "pageSize", 10));
        assertThat(all.getJSONArray("rows")).hasSize(3);
        // Published canvases (status 1) come first.
        assertThat(all.getJSONArray("rows").getJSONObject(0).getIntValue("canvasStatus")).isEqualTo(1);
        JSONObject page1 = call(CANVAS + "getCanvasPageList", req("projectCode", "DNCP", "owner", owner, "pageNo", 1, "pageSize", 2));
        assertThat(page1.getIntValue("recordsTotal")).isEqualTo(3);
        // total is the page count, so 3 rows at 2 per page give 2.
        assertThat(page1.getIntValue("total")).isEqualTo(2);
        assertThat(page1.getJSONArray("rows")).hasSize(2);
        assertThat(page1.getJSONArray("rows").getJSONObject(0).getString("canvasStatusDesc")).isEqualTo("已发布");
        JSONObject page2 = call(CANVAS + "getCanvasPageList", req("projectCode", "DNCP", "owner", owner, "pageNo", 2, "pageSize", 2));
        assertThat(page2.getJSONArray("rows")).hasSize(1);
        assertThat(error(CANVAS + "getCanvasPageList", req("projectCode", "DNCP", "pageNo", 1))).isEqualTo("0001:拥有者不能为空");
    }

    @Test
    void managerCanvasAddsUpdatesSortsAndDeletes() throws Exception {
        String owner = unique("o");
        long a = addCanvas(owner, "a", "PC_CHANNEL", unique("ch"));
        long b = addCanvas(owner, "b", "PC_CHANNEL", unique("ch"));
        // An update must send the existing canvasCode, which is read from the table here.
        JSONObject upd = call(CANVAS + "managerCanvas", req("operateType", "2", "projectCode", "DNCP", "owner", owner,
                "userId", "u2", "canvasId", a, "canvasName", "a2", "canvasContent", "[]",
                "canvasCode", jdbcTemplate.queryForObject("SELECT canvas_code FROM dncp_canvas WHERE canvas_id = ?", String.class, a)));
        assertThat(upd.getString("respCode")).isEqualTo("0000");
        assertThat(jdbcTemplate.queryForMap("SELECT canvas_name, updater, static_flag FROM dncp_canvas WHERE canvas_id = ?", a))
                .containsEntry("canvas_name", "a2").containsEntry("updater", "u2").containsEntry("static_flag", 2);
        // operateType 9 sets orderId for each canvas, so b (1) now sorts before a (2).
        call(CANVAS + "managerCanvas", req("operateType", "9", "projectCode", "DNCP", "owner", owner, "userId", "u2",
                "canvasDataBOList", List.of(req("canvasId", a, "orderId", 2), req("canvasId", b, "orderId", 1))));
        assertThat(jdbcTemplate.queryForList("SELECT canvas_id FROM dncp_canvas WHERE owner = ? ORDER BY order_id", Long.class, owner))
                .containsExactly(b, a);
        call(CANVAS + "managerCanvas", req("operateType", "3", "projectCode", "DNCP", "owner", owner, "userId", "u2", "canvasId", b));
        assertThat(jdbcTemplate.queryForList("SELECT canvas_id FROM dncp_canvas WHERE owner = ?", Long.class, owner)).containsExactly(a);
    }

    @Test
    void managerCanvasRules() throws Exception {
        String owner = unique("o");
        long a = addCanvas(owner, "a", "PC_INDEX", unique("ch"));
        addCanvas(owner, "b", "PC_CHANNEL", unique("ch"));
        JSONObject add = req("operateType", "1", "projectCode", "DNCP", "owner", owner, "userId", "u", "canvasName", "c",
                "canvasCode", unique("code"), "canvasScope", "INDEX", "canvasScopePage", "PC_CHANNEL", "canvasTerminal", "PC");
        // Each step changes add in place to clear one rule and reach the next. A PC_CHANNEL page
        // without channelCode fails first, then the unknown page, then the duplicate name "b".
        assertThat(error(CANVAS + "managerCanvas", add)).isEqualTo("8888:频道编码不能为空");
        add.put("canvasScopePage", "NO_SUCH_PAGE");
        assertThat(error(CANVAS + "managerCanvas", add)).isEqualTo("8888:适用范围无效");
        add.put("canvasName", "b");
        assertThat(error(CANVAS + "managerCanvas", add)).isEqualTo("8888:名称重复");
        add.remove("canvasName");
        // Without canvasName the request fails with 0001, ahead of the 8888 service checks above.
        // Removing userId too then gives its own 0001 error.
        assertThat(error(CANVAS + "managerCanvas", add)).isEqualTo("0001:画布名称不能为空");
        add.remove("userId");
        assertThat(error(CANVAS + "managerCanvas", add)).isEqualTo("0001:用户ID不能为空");
        assertThat(error(CANVAS + "managerCanvas", req("operateType", "99", "projectCode", "DNCP", "owner", owner, "userId", "u")))
                .isEqualTo("8888:操作类型非法");
        // Once a (a PC_INDEX home page) is published, deleting it is refused.
        publish(0, null, a);
        assertThat(error(CANVAS + "managerCanvas", req("operateType", "3", "projectCode", "DNCP", "owner", owner,
                "userId", "u", "canvasId", a))).isEqualTo("8888:使用中的首页不可删除");
    }

    @Test
    void publishNowAndTakeDown() throws Exception {
        String owner = unique("o");
        String channel = unique("ch");
        long a = addCanvas(owner, "a", "PC_CHANNEL", channel);
        long b = addCanvas(owner, "b", "PC_CHANNEL", channel);
        assertThat(publish(0, null, a).getString("respCode")).isEqualTo("0000");
        // Publishing now sets status 1, adds one dncp_canvas_publish row and writes the static
        // file (static_flag 1).
        assertThat(status(a)).isEqualTo(1);
        assertThat(published(a)).isEqualTo(1);
        assertThat(jdbcTemplate.queryForObject("SELECT static_flag FROM dncp_canvas WHERE canvas_id = ?", Integer.class, a)).isEqualTo(1);
        // publishing b on the same channel takes a down
        publish(0, null, b);
        // a goes to status 2, and its publish row is removed.
        assertThat(status(a)).isEqualTo(2);
        assertThat(published(a)).isZero();
        assertThat(published(b)).isEqualTo(1);
        publish(2, null, b);
        assertThat(status(b)).isEqualTo(2);
        assertThat(published(b)).isZero();
        // every canvas of one call gets its static file, and an index canvas is taken down at once
        long c = addCanvas(owner, "c", "PC_CHANNEL", unique("ch"));
        long i = addCanvas(owner, "i", "PC_INDEX", unique("ch"));
        // Both canvases of one call are published. They differ in scope page, so the home-page
        // rule of publishErrors is not met.
        assertThat(publish(0, null, c, i).getString("respCode")).isEqualTo("0000");
        assertThat(jdbcTemplate.queryForList("SELECT static_flag FROM dncp_canvas WHERE canvas_id IN (?, ?)", Integer.class, c, i))
                .containsExactly(1, 1);
        publish(2, null, i);
        assertThat(status(i)).isEqualTo(2);
        assertThat(published(i)).isZero();
    }

    @Test
    void publishAtSetTimeFiresTheJob() throws Exception {
        long a = addCanvas(unique("o"), "a", "PC_CHANNEL", unique("ch"));
        // Rounds the current time down to the second, then adds 3 seconds, in milliseconds. For a
        // time of 1000500 ms this gives 1003000 ms, between 2 and 3 seconds ahead.
        long at = (System.currentTimeMillis() / 1000 + 3) * 1000;
        assertThat(publish(1, at, a).getString("respCode")).isEqualTo("0000");
        // Scheduling alone leaves the status at 0 until the job runs.
        assertThat(status(a)).isZero();
        // Polls every 300 ms for up to 15 seconds until the job has published the canvas.
        long deadline = System.currentTimeMillis() + 15000;
        while (status(a) != 1 && System.currentTimeMillis() < deadline) {
            Thread.sleep(300);
        }
        assertThat(status(a)).isEqualTo(1);
        assertThat(published(a)).isEqualTo(1);
    }

    @Test
    void publishErrors() throws Exception {
        long a = addCanvas(unique("o"), "a", "PC_CHANNEL", unique("ch"));
        // Each call lacks or breaks one field. A missing type comes first, then type 1 without a
        // time, then the unknown type 7.
        assertThat(error(CANVAS + "publish", req("canvasIdList", new long[] {a}, "userId", "u"))).isEqualTo("0001:发布类型不能为空");
        assertThat(error(CANVAS + "publish", req("canvasIdList", new long[] {a}, "userId", "u", "canvasPublishType", 1)))
                .isEqualTo("0001:定时发布时，上架时间不能为空");
        assertThat(error(CANVAS + "publish", req("canvasIdList", new long[] {a}, "userId", "u", "canvasPublishType", 7)))
                .isEqualTo("0001:发布类型非法");
        // -1 matches no canvas.
        assertThat(error(CANVAS + "publish", req("canvasIdList", new long[] {-1}, "userId", "u", "canvasPublishType", 0)))
                .isEqualTo("8888:画布不存在");
        long x = addCanvas(unique("o"), "x", "PC_INDEX", unique("ch"));
        long y = addCanvas(unique("o"), "y", "PC_INDEX", unique("ch"));
        // Two PC_INDEX canvases in one call are refused even though their owners differ.
        assertThat(error(CANVAS + "publish", req("canvasIdList", new long[] {x, y}, "userId", "u", "canvasPublishType", 0)))
                .isEqualTo("8888:同一适用范围不能同时发布两条首页信息！");
    }

    @Test
    void getCanvasInfoListAndWhetherHave() throws Exception {
        String owner = unique("o");
        long a = addCanvas(owner, "a", "PC_INDEX", unique("ch"));
        long b = addCanvas(owner, "b", "PC_CHANNEL", unique("ch"));
        // whetherHave takes the owner as orgId and reports 0 until one of the owner's canvases is
        // published.
        assertThat(call(CANVAS + "whetherHave", req("orgId", owner)).getIntValue("doYouHave")).isZero();
        publish(0, null, a);
        // By terminal and scope page, the lookup finds the published home page a.
        JSONObject byScope = call(CANVAS + "getCanvasInfo", req("projectCode", "DNCP", "owner", owner,
                "canvasTerminal", "PC", "scopePageCode", "PC_INDEX"));
        assertThat(byScope.getLongValue("canvasId")).isEqualTo(a);
        assertThat(call(CANVAS + "getCanvasInfo", req("canvasId", b)).getString("canvasName")).isEqualTo("b");
        // Only the published a is listed, not the unpublished b.
        JSONObject listRsp = call(CANVAS + "getCanvasList", req("projectCode", "DNCP", "owner", owner));
        assertThat(listRsp.getString("respCode")).isEqualTo("0000");
        JSONArray list = listRsp.getJSONArray("canvasList");
        assertThat(list).hasSize(1);
        assertThat(list.getJSONObject(0).getLongValue("canvasId")).isEqualTo(a);
        assertThat(call(CANVAS + "whetherHave", req("orgId", owner)).getIntValue("doYouHave")).isEqualTo(1);
        assertThat(error(CANVAS + "whetherHave", req())).isEqualTo("0001:供应商ID不能为空");
        // A lookup needs either a channel code or a scope page.
        assertThat(error(CANVAS + "getCanvasInfo", req("projectCode", "DNCP", "canvasTerminal", "PC", "owner", owner)))
                .isEqualTo("0001:频道编码和适用页面不能同时为空");
        assertThat(error(CANVAS + "getCanvasList", req("projectCode", "DNCP"))).isEqualTo("0001:拥有者不能为空");
    }

    @Test
    void copyCopiesAGroupWithItsPages() throws Exception {
        String owner = unique("o");
        long group = addGroupCanvas(owner);
        JSONObject info = call(CANVAS + "getCanvasInfo", req("canvasId", group));
        assertThat(info.getJSONArray("pageDataList")).hasSize(3);
        String code = unique("copy");
        // Copying needs a new canvasCode. The copy is then found by that code.
        assertThat(call(CANVAS + "copy", req("canvasId", group, "canvasCode", code, "userId", "u")).getString("respCode"))
                .isEqualTo("0000");
        long copy = jdbcTemplate.queryForObject("SELECT canvas_id FROM dncp_canvas WHERE canvas_code = ?", Long.class, code);
        assertThat(jdbcTemplate.queryForObject("SELECT canvas_name FROM dncp_canvas WHERE canvas_id = ?", String.class, copy)).endsWith("-副本");
        assertThat(call(CANVAS + "getCanvasInfo", req("canvasId", copy)).getJSONArray("pageDataList")).hasSize(3);
        // Every copied page must get a static file named after its own page_id. CONCAT builds that
        // pattern separately for each row.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM dncp_page WHERE group_id = ? AND static_resource_path"
                + " LIKE CONCAT('%/', page_id, '.html')", Integer.class, copy)).isEqualTo(3);
        // Reusing the same code fails as a duplicate.
        assertThat(error(CANVAS + "copy", req("canvasId", group, "canvasCode", code, "userId", "u"))).isEqualTo("8888:页面标识重复");
        assertThat(error(CANVAS + "copy", req("canvasId", group, "userId", "u"))).isEqualTo("0001:画布编码不能为空");
    }

    @Test
    void canvasStaticWritesTheFilesAndSetsTheFlags() throws Exception {
        String owner = unique("o");
        long single = addCanvas(owner, "s", "PC_CHANNEL", unique("ch"));
        assertThat(call(CANVAS + "canvasStatic", req("canvasId", single)).getString("respCode")).isEqualTo("0000");
        assertThat(jdbcTemplate.queryForObject("SELECT static_flag FROM dncp_canvas WHERE canvas_id = ?", Integer.class, single)).isEqualTo(1);
        long group = addGroupCanvas(owner);
        call(CANVAS + "canvasStatic", req("canvasId", group));
        assertThat(jdbcTemplate.queryForList("SELECT static_flag FROM dncp_page WHERE group_id = ?", Integer.class, group))
                .containsExactly(1, 1, 1);
        // The richText component with id r1 is rendered under the name richText_r1.
        assertThat(staticPage(single)).contains("richText_r1");
        assertThat(call(CANVAS + "canvasStatic", req("canvasId", -1)).getString("respCode")).isEqualTo("8888");
        assertThat(error(CANVAS + "canvasStatic", req())).isEqualTo("0001:画布ID不能为空");
    }

    /** The canvas's static file, read over HTTP. */
    private String staticPage(long canvasId) throws Exception {
        // The path must contain "/files/". Only the part from there on is requested, so the test
        // server serves the file itself.
        String path = call(CANVAS + "getCanvasInfo", req("canvasId", canvasId)).getString("staticResourcePath");
        return mockMvc.perform(get(path.substring(path.indexOf("/files/"))))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    @Test
    void staticPagesHoldEveryComponent() throws Exception {
        String owner = unique("o");
        // One component of each of six types, written straight into both canvases so the two
        // render paths share the same content.
        String content = "[{\"type\":\"banner\",\"i\":\"b1\"},{\"type\":\"imageAds\",\"i\":\"a1\"},{\"type\":\"navbar\",\"i\":\"n1\"},"
                + "{\"type\":\"susFrame\",\"i\":\"s1\"},{\"type\":\"commodity\",\"i\":\"c1\"},{\"type\":\"dycBanner\",\"i\":\"d1\"}]";
        long made = addCanvas(owner, "s", "PC_CHANNEL", unique("ch"));
        long published = addCanvas(owner, "p", "PC_CHANNEL", unique("ch"));
        jdbcTemplate.update("UPDATE dncp_canvas SET canvas_content = ? WHERE canvas_id IN (?, ?)", content, made, published);
        // made gets its file from canvasStatic and published gets its file from publishing, so
        // both paths are checked against the same markup.
        assertThat(call(CANVAS + "canvasStatic", req("canvasId", made)).getString("respCode")).isEqualTo("0000");
        assertThat(publish(0, null, published).getString("respCode")).isEqualTo("0000");
        for (long canvasId : new long[] {made, published}) {
            String html = staticPage(canvasId);
            // width: '1200px' comes from conversWidth in the canvas self content that addCanvas
            // sets.
            assertThat(html).contains("id=\"b1\" class=\"banner\"", "id=\"a1\" class=\"imageAds\"", "id=\"n1\" class=\"navbar\"",
                    "id=\"c1\" class=\"commodity\"", "id=\"d1\" class=\"dycBanner\"", "width: '1200px'", "banner_b1: {");
            // the floating frame is rendered after the page body
            assertThat(html.indexOf("id=\"s1\" class=\"susFrame\"")).isGreaterThan(html.indexOf("id=\"d1\""));
        }
    }

    @Test
    void getPortalPageList() throws Exception {
        // Without a route filter at least three portal pages are listed. The /mall route narrows
        // the list to one.
        JSONArray pages = call(CANVAS + "getPortalPageList", req("projectCode", "DNCP")).getJSONArray("pageList");
        assertThat(pages.size()).isGreaterThanOrEqualTo(3);
        // the single-slash form of the mapping answers too
        JSONArray mall = call("/dncp-admin/dncp/canvas/getPortalPageList", req("projectCode", "DNCP", "pageRoute", "/mall")).getJSONArray("pageList");
        assertThat(mall).hasSize(1);
        // A missing projectCode fails with 8888.
        assertThat(error(CANVAS + "getPortalPageList", req())).isEqualTo("8888:项目编码不能为空");
    }

    @Test
    void recovery() throws Exception {
        long a = addCanvas(unique("o"), "a", "PC_CHANNEL", unique("ch"));
        // Recovery type 2 passes validation but answers 2001 for a canvas. Type 3 is rejected as
        // an invalid type, and type 2 without recoveryId is rejected too.
        assertThat(error(CANVAS + "recovery", req("recoveryType", 2, "recoveryId", a, "userId", "u")))
                .isEqualTo("2001:画布暂未实现恢复功能");
        assertThat(error(CANVAS + "recovery", req("recoveryType", 3, "recoveryId", a, "userId", "u"))).isEqualTo("0001:恢复类型类型非法");
        assertThat(error(CANVAS + "recovery", req("recoveryType", 2, "userId", "u"))).isEqualTo("0001:恢复ID不能为空");
    }

    @Test
    void validateResetsStaticFlagsAndRenumbersPages() throws Exception {
        String owner = unique("o");
        long single = addCanvas(owner, "s", "PC_CHANNEL", unique("ch"));
        call(CANVAS + "canvasStatic", req("canvasId", single));
        long group = addGroupCanvas(owner);
        // The pages are given a wrong sequence and static_flag 1, so that validate has something
        // to repair.
        jdbcTemplate.update("UPDATE dncp_page SET page_sequence = 9, static_flag = 1 WHERE group_id = ?", group);
        JSONObject rsp = call("/dncp-admin/dncp/validate", req("pCode", "CANVAS_STATUS"));
        // The result text holds the same published status description that getCanvasPageList
        // shows.
        assertThat(rsp.getString("validateResult")).contains("已发布");
        // static_flag goes back to 0, and the path is set to owner/canvasId.html.
        assertThat(jdbcTemplate.queryForMap("SELECT static_flag, static_resource_path FROM dncp_canvas WHERE canvas_id = ?", single))
                .containsEntry("static_flag", 0);
        assertThat(jdbcTemplate.queryForObject("SELECT static_resource_path FROM dncp_canvas WHERE canvas_id = ?", String.class, single))
                .endsWith("/" + owner + "/" + single + ".html");
        // Pages are renumbered 0, 1, 2 in page_id order, and all their static flags are cleared.
        assertThat(jdbcTemplate.queryForList("SELECT page_sequence FROM dncp_page WHERE group_id = ? ORDER BY page_id", Integer.class, group))
                .containsExactly(0, 1, 2);
        assertThat(jdbcTemplate.queryForList("SELECT static_flag FROM dncp_page WHERE group_id = ?", Integer.class, group))
                .containsOnly(0);
    }
}
