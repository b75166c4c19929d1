/*
 * Exercises the component endpoints over HTTP through the call and error helpers, checking each
 * JSON response and also the dncp_component rows read back with jdbcTemplate. The add helper
 * creates a component and returns the id from the response. The row helper reads name, scope,
 * status and updater for an id, so each step can be checked against the table. Names come from
 * unique, so repeated runs against the same database do not trip the name and code uniqueness
 * checks.
 */
package com.zenronix.dncp.canvas;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Component jobs: /dncp-admin/dncp/component/...
 */
class DncpComponentControllerTest extends CanvasTestSupport {

    private static final String URL = "/dncp-admin/dncp/component/";

    /**
     * Builds a request whose name and code share one value. As the tests use it, operateType 1
     * creates, 2 updates and 3 deletes.
     */
    private JSONObject component(String operateType, String name) {
        JSONObject o = new JSONObject();
        o.put("operateType", operateType);
        o.put("userId", "tester");
        o.put("componentName", name);
        o.put("componentCode", name);
        o.put("componentType", 1);
        o.put("componentSource", "c.js");
        o.put("componentVersion", "1.0");
        o.put("componentScope", "INDEX");
        return o;
    }

    /**
     * Fails the test unless respCode is 0000, so a caller either gets a usable id or stops here.
     */
    private long add(String name) throws Exception {
        JSONObject rsp = call(URL + "componentManager", component("1", name));
        assertThat(rsp.getString("respCode")).isEqualTo("0000");
        return rsp.getLongValue("componentId");
    }

    private JSONObject row(long id) {
        return new JSONObject(jdbcTemplate.queryForMap("SELECT component_name, component_scope, component_status, updater"
                + " FROM dncp_component WHERE component_id = ?", id));
    }

    @Test
    void componentManagerCreatesUpdatesEnablesAndDeletes() throws Exception {
        String name = unique("cmp");
        long a = add(name);
        long b = add(name + "b");
        // A newly created component starts with status 1.
        assertThat(row(a).getIntValue("component_status")).isEqualTo(1);
        JSONObject upd = component("2", name + "x");
        upd.put("componentId", a);
        upd.put("componentStatus", 0);
        // An update keyed by a single componentId changes the name and status of that one row in
        // place.
        call(URL + "componentManager", upd);
        assertThat(row(a).getString("component_name")).isEqualTo(name + "x");
        assertThat(row(a).getIntValue("component_status")).isZero();
        JSONObject enable = new JSONObject();
        enable.put("operateType", "2");
        enable.put("userId", "u2");
        // An update with componentIdList applies the scope to every listed id and records the
        // operator as updater on each of them.
        enable.put("componentIdList", List.of(a, b));
        enable.put("componentScope", "INDEX,SHOP");
        call(URL + "componentManager", enable);
        assertThat(row(a).getString("component_scope")).isEqualTo("INDEX,SHOP");
        assertThat(row(b).getString("updater")).isEqualTo("u2");
        JSONObject del = new JSONObject();
        del.put("operateType", "3");
        del.put("userId", "u2");
        del.put("componentId", b);
        assertThat(call(URL + "componentManager", del).getString("respCode")).isEqualTo("0000");
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(1) FROM dncp_component WHERE component_id = ?", Integer.class, b))
                .isZero();
        // Deleting the same id a second time affects no row, so the service answers 8888 instead
        // of 0000.
        assertThat(error(URL + "componentManager", del)).isEqualTo("8888:组件信息删除返回值小于1");
    }

    @Test
    void componentManagerRules() throws Exception {
        String name = unique("cmp");
        long a = add(name);
        // Reusing a's name trips the name check first. The next request changes only the name, so
        // it reaches the code check.
        assertThat(error(URL + "componentManager", component("1", name))).isEqualTo("0001:组件名称已存在");
        JSONObject sameCode = component("1", unique("other"));
        sameCode.put("componentCode", name);
        assertThat(error(URL + "componentManager", sameCode)).isEqualTo("0001:组件编码已存在");
        JSONObject noName = component("1", name);
        noName.remove("componentName");
        assertThat(error(URL + "componentManager", noName)).isEqualTo("0001:组件名称不能为空");
        JSONObject noUser = component("1", name);
        noUser.remove("userId");
        assertThat(error(URL + "componentManager", noUser)).isEqualTo("0001:用户名称不能为空");
        JSONObject batch = component("2", name);
        batch.put("componentIdList", List.of(a));
        // A batch update without componentScope is refused before any row is touched.
        batch.remove("componentScope");
        assertThat(error(URL + "componentManager", batch)).isEqualTo("0001:组件类型不能为空");
        JSONObject missing = component("2", unique("none"));
        // Id -1 matches no row, so the update count is below one and the answer is 8888.
        missing.put("componentId", -1);
        assertThat(error(URL + "componentManager", missing)).isEqualTo("8888:组件信息更新返回值小于1");
    }

    @Test
    void getComponentPageList() throws Exception {
        String name = unique("cmp");
        add(name);
        JSONObject q = new JSONObject();
        q.put("projectCode", "DNCP");
        q.put("componentName", name);
        q.put("pageNo", 1);
        q.put("pageSize", 10);
        JSONObject rsp = call(URL + "getComponentPageList", q);
        // Filtering by the unique name leaves exactly one match.
        assertThat(rsp.getIntValue("recordsTotal")).isEqualTo(1);
        JSONObject row = rsp.getJSONArray("rows").getJSONObject(0);
        assertThat(row.getString("componentTypeDesc")).isEqualTo("业务组件");
        // INDEX maps to the description shown here, and each scope description is followed by a
        // separator.
        assertThat(row.getString("componentScopeDesc")).isEqualTo("首页,");
        assertThat(row.getString("lastOperator")).isEqualTo("tester");
        q.remove("componentName");
        q.put("pageSize", 2);
        JSONObject all = call(URL + "getComponentPageList", q);
        assertThat(all.getJSONArray("rows")).hasSize(2);
        // Without a name filter, pageSize 2 caps the returned rows while recordsTotal still counts
        // every match. This assertion needs more than two components in the project.
        assertThat(all.getIntValue("recordsTotal")).isGreaterThan(2);
        q.remove("projectCode");
        assertThat(error(URL + "getComponentPageList", q)).isEqualTo("0001:项目编码不能为空");
    }

    @Test
    void getComponentListReturnsTheProjectsEnabledComponents() throws Exception {
        long a = add(unique("cmp"));
        long b = add(unique("cmp"));
        add(unique("cmp"));
        String project = unique("P");
        // Enables a and b for a fresh project by storing their ids as a comma-separated list. The
        // third component is left out.
        jdbcTemplate.update("INSERT INTO dncp_enable_component (project_code, componet_list) VALUES (?, ?)", project, a + "," + b);
        JSONObject q = new JSONObject();
        q.put("projectCode", project);
        JSONArray list = call(URL + "getComponentList", q).getJSONArray("componentList");
        // Only the listed ids come back, in the order they were stored.
        assertThat(list.stream().map(o -> ((JSONObject) o).getLong("componentId"))).containsExactly(a, b);
        q.put("projectCode", unique("none"));
        assertThat(call(URL + "getComponentList", q).getJSONArray("componentList")).isEmpty();
        // A missing projectCode yields 8888 here, unlike the 0001 that the page list returns.
        assertThat(error(URL + "getComponentList", new JSONObject())).isEqualTo("8888:项目编码不能为空");
    }
}
