/*
 * Drives the dictionary and scope endpoints through CereTestBase's call helper and checks their
 * JSON answers. The dictionary tests send a list of codes and expect one entry for each code the
 * table holds, with unknown codes dropped. An empty list is refused with 0001. The scope test
 * inserts its own rows under a unique scope code, reads every scope and then that one alone, and
 * expects only active pages of project DNCP back.
 */
package com.zenronix.dncp.cere;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class DncpDictionaryScopeControllerTest extends CereTestBase {

    @Test
    void dictionaryAnswersEachRequestedCodeFromTheTable() throws Exception {
        JSONObject req = new JSONObject();
        // NO_SUCH_CODE has no row, yet the answer is still 0000 with just the other two keys, so
        // an unknown code is skipped rather than failing the request.
        req.put("pCodeList", Arrays.asList("CANVAS_TERMINAL", "COMPONENT_TYPE", "NO_SUCH_CODE"));
        JSONObject rsp = call("/dncp-admin/dncp/dic/queryDictionary", req);
        assertThat(rsp.getString("respCode")).isEqualTo("0000");
        JSONArray dicData = rsp.getJSONArray("dicData");
        assertThat(dicData.stream().map(d -> ((JSONObject) d).getString("configKey")))
                .containsExactlyInAnyOrder("CANVAS_TERMINAL", "COMPONENT_TYPE");
        JSONObject terminal = dicData.stream().map(d -> (JSONObject) d)
                .filter(d -> "CANVAS_TERMINAL".equals(d.getString("configKey"))).findFirst().get();
        // containsExactly also checks order, so the entries of codeList must come back with PC端
        // before 移动端.
        assertThat(terminal.getJSONArray("codeList").stream().map(c -> ((JSONObject) c).getString("title")))
                .containsExactly("PC端", "移动端");
    }

    @Test
    void dictionaryNeedsCodes() throws Exception {
        JSONObject req = new JSONObject();
        req.put("pCodeList", Collections.emptyList());
        JSONObject rsp = call("/dncp-admin/dncp/dic/queryDictionary", req);
        assertThat(rsp.getString("respCode")).isEqualTo("0001");
        assertThat(rsp.getString("respDesc")).isEqualTo("字典编码不能为空");
    }

    @Test
    void scopeGroupsActivePagesByScopeCode() throws Exception {
        String scope = unique("S");
        // Of the four rows only P1 and P2 are both active (status 1) and in project DNCP; P3 is
        // inactive and P4 belongs to another project, so both must be left out.
        jdbcTemplate.update("INSERT INTO dncp_scope_page (scope_code, scope_name, page_code, page_name, status, project_code)"
                + " VALUES (?, 'n', 'P1', 'p1', 1, 'DNCP'), (?, 'n', 'P2', 'p2', 1, 'DNCP'), (?, 'n', 'P3', 'p3', 0, 'DNCP'),"
                + " (?, 'n', 'P4', 'p4', 1, 'OTHER')", scope, scope, scope, scope);

        // The double slash matches the mapping as declared; an empty body lists every scope.
        JSONObject all = call("/dncp-admin//dncp/scope/getScope", new JSONObject());
        assertThat(all.getString("respCode")).isEqualTo("0000");
        // INDEX and SHOP must sit beside the new scope, and isSorted requires ascending scopeCode
        // order.
        assertThat(all.getJSONArray("scopeDataList").stream().map(s -> ((JSONObject) s).getString("scopeCode"))
                .collect(Collectors.toList())).contains("INDEX", "SHOP", scope).isSorted();

        JSONObject req = new JSONObject();
        req.put("scopeCode", scope);
        // the single-slash form of the mapping answers too
        JSONArray list = call("/dncp-admin/dncp/scope/getScope", req).getJSONArray("scopeDataList");
        // Filtering by scopeCode leaves one group, whose pages come back in P1, P2 order.
        assertThat(list).hasSize(1);
        assertThat(list.getJSONObject(0).getJSONArray("scopePageList").stream()
                .map(p -> ((JSONObject) p).getString("pageCode"))).containsExactly("P1", "P2");
    }
}
