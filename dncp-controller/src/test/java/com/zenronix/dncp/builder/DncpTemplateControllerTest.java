/*
 * Tests the template controller's query, manage, detail, publish, supplier and cover endpoints by
 * posting JSON and checking both the replies and the dncp_template, dncp_page and
 * dncp_rel_template_supplier tables. Templates are created through the add action of
 * manageTemplate and then changed by its other dealType values. They are then read back through
 * the query endpoints or directly with JdbcTemplate. Names come from unique, so a name filter
 * matches only the templates that the same test made.
 */
package com.zenronix.dncp.builder;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class DncpTemplateControllerTest extends BuilderTestBase {

    private static final String URL = "/dncp-admin/dncp/template/";

    /**
     * Adds a free template (dealType 1) whose JSON content holds its own name, then returns the
     * new templateId from the reply.
     */
    private long addTemplate(String owner, String name, String type) throws Exception {
        JSONObject req = req(owner);
        req.put("dealType", "1");
        req.put("templateName", name);
        req.put("templateType", type);
        req.put("freeFlag", 1);
        req.put("templateContent", "{\"c\":\"" + name + "\"}");
        return ok(URL + "manageTemplate", req).getLongValue("templateId");
    }

    /**
     * Allocates the given templates to supplier orgs (dealType 6). Each org id becomes a supplier
     * entry named "name-" plus the id.
     */
    private void allocate(String owner, String type, List<Long> ids, String... orgIds) throws Exception {
        JSONObject req = req(owner);
        req.put("dealType", "6");
        req.put("templateType", type);
        req.put("templateIdList", ids);
        req.put("supplierDataBOList", Arrays.stream(orgIds)
                .map(id -> new JSONObject().fluentPut("orgId", id).fluentPut("orgName", "name-" + id)).collect(Collectors.toList()));
        ok(URL + "manageTemplate", req);
    }

    /**
     * Template ids of templateList, in reply order.
     */
    private List<Long> ids(JSONObject rsp) {
        return rsp.getJSONArray("templateList").stream().map(o -> ((JSONObject) o).getLong("templateId")).collect(Collectors.toList());
    }

    /**
     * Reads template_status straight from the table, since no reply field is checked for it.
     */
    private int status(long templateId) {
        return jdbcTemplate.queryForObject("SELECT template_status FROM dncp_template WHERE template_id = ?", Integer.class, templateId);
    }

    @Test
    void getTemplateListsTemplatesMatchingTheName() throws Exception {
        String name = unique("tpl");
        long a = addTemplate("o1", name + "-a", "1");
        long b = addTemplate("o2", name + "-b", "2");
        // Type "3" returns templates of both type 1 and type 2. Type "2" narrows the result to b
        // alone.
        JSONObject rsp = ok(URL + "getTemplate", new JSONObject().fluentPut("templateName", name).fluentPut("templateType", "3"));
        assertThat(ids(rsp)).containsExactlyInAnyOrder(a, b);
        rsp = ok(URL + "getTemplate", new JSONObject().fluentPut("templateName", name).fluentPut("templateType", "2"));
        assertThat(ids(rsp)).containsExactly(b);
    }

    @Test
    void manageTemplateAddsUpdatesAndDeletes() throws Exception {
        String owner = unique("o");
        String name = unique("tpl");
        long id = addTemplate(owner, name, "1");
        // dealType 2 renames the template. The same req object is not reused afterwards, because
        // each later call builds a fresh one.
        JSONObject req = req(owner).fluentPut("dealType", "2").fluentPut("templateId", id).fluentPut("templateName", name + "x");
        ok(URL + "manageTemplate", req);
        assertThat(jdbcTemplate.queryForObject("SELECT template_name FROM dncp_template WHERE template_id = ?", String.class, id))
                .isEqualTo(name + "x");
        ok(URL + "manageTemplate", req(owner).fluentPut("dealType", "3").fluentPut("templateId", id));
        // Deleting (dealType 3) does not remove the row. It sets template_status to 2.
        assertThat(status(id)).isEqualTo(2);
        // An add without templateName is rejected with code 0001.
        assertThat(error(URL + "manageTemplate", req(owner).fluentPut("dealType", "1").fluentPut("templateType", "1")))
                .isEqualTo("0001:模板名称不能为空");
    }

    @Test
    void getTemplateDetailReturnsTheContent() throws Exception {
        String name = unique("tpl");
        long id = addTemplate(unique("o"), name, "1");
        JSONObject rsp = ok(URL + "getTemplateDetail", new JSONObject().fluentPut("templateId", id));
        assertThat(rsp.getString("templateName")).isEqualTo(name);
        assertThat(rsp.getString("templateContent")).contains(name);
        assertThat(error(URL + "getTemplateDetail", new JSONObject())).isEqualTo("8888:模板ID不能为空");
        // The id 1 is not one this test created, and the reply fails with code 8888.
        assertThat(call(URL + "getTemplateDetail", new JSONObject().fluentPut("templateId", 1)).getString("respCode")).isEqualTo("8888");
    }

    @Test
    void publishTemplatePutsOnAndTakesDown() throws Exception {
        String owner = unique("o");
        long id = addTemplate(owner, unique("tpl"), "1");
        JSONObject req = new JSONObject().fluentPut("templateId", id).fluentPut("userId", owner).fluentPut("operateType", "4");
        // operateType 4 puts the template on (status 1), and operateType 5 takes it down (status
        // 0).
        ok(URL + "publishTemplate", req);
        assertThat(status(id)).isEqualTo(1);
        ok(URL + "publishTemplate", req.fluentPut("operateType", "5"));
        assertThat(status(id)).isEqualTo(0);
        // fluentPut changes req in place, so this request still carries operateType 5 and only
        // lacks the id.
        assertThat(error(URL + "publishTemplate", req.fluentPut("templateId", null))).isEqualTo("8888:模板ID不能为空");
    }

    @Test
    void getSupplierListListsTheSuppliersOfTheOwnersTemplates() throws Exception {
        String owner = unique("o");
        long id = addTemplate(owner, unique("tpl"), "1");
        allocate(owner, "2", Arrays.asList(id), "s1", "s2");
        JSONArray list = call(URL + "getSupplierList", req(owner)).getJSONArray("templateSupplierList");
        // Suppliers are reported by their org ids through templateSupplierId.
        assertThat(list.stream().map(o -> ((JSONObject) o).getString("templateSupplierId"))).containsExactlyInAnyOrder("s1", "s2");
        assertThat(error(URL + "getSupplierList", new JSONObject())).isEqualTo("8888:入参对象属性[owner]不能为空");
    }

    @Test
    void getMyTemplateListListsTemplatesAllocatedToTheOrg() throws Exception {
        String owner = unique("o");
        String org = unique("org");
        long a = addTemplate(owner, unique("tpl"), "1");
        long b = addTemplate(owner, unique("tpl"), "1");
        // The third template is made but never allocated, so it must not appear in the org's list.
        addTemplate(owner, unique("tpl"), "1");
        allocate(owner, "2", Arrays.asList(a, b), org);
        JSONObject req = req(owner).fluentPut("templateType", "2").fluentPut("orgId", org);
        assertThat(ids(call(URL + "getMyTemplateList", req))).containsExactlyInAnyOrder(a, b);
        // The request is changed in place, so only orgId is missing here. The empty request after
        // it fails first on owner.
        assertThat(error(URL + "getMyTemplateList", req.fluentPut("orgId", null))).isEqualTo("8888:入参对象属性[orgId]不能为空");
        assertThat(error(URL + "getMyTemplateList", new JSONObject())).isEqualTo("8888:入参对象属性[owner]不能为空");
    }

    @Test
    void setCoverMakesThePageTheCoverOfItsGroupTemplate() throws Exception {
        String owner = unique("o");
        // A group template (isGroup 1) is added together with two pages. Only p1 has content, and
        // each page brings its own thumbnail.
        JSONObject req = req(owner).fluentPut("dealType", "1").fluentPut("templateName", unique("grp"))
                .fluentPut("templateType", "1").fluentPut("isGroup", 1)
                .fluentPut("pageDataList", Arrays.asList(new JSONObject().fluentPut("pageName", "p1").fluentPut("thumbnail", "t1.png").fluentPut("content", "<p1/>"),
                        new JSONObject().fluentPut("pageName", "p2").fluentPut("thumbnail", "t2.png")));
        long id = ok(URL + "manageTemplate", req).getLongValue("templateId");
        JSONArray pages = ok(URL + "getTemplateDetail", new JSONObject().fluentPut("templateId", id)).getJSONArray("pageDataList");
        assertThat(pages).hasSize(2);
        assertThat(jdbcTemplate.queryForObject("SELECT page_content FROM dncp_page WHERE group_id = ? AND page_name = 'p1'",
                String.class, id)).isEqualTo("<p1/>");
        long second = pages.stream().map(o -> (JSONObject) o).filter(p -> "p2".equals(p.getString("pageName")))
                .findFirst().get().getLongValue("pageId");
        // Making p2 the cover copies p2's thumbnail onto the group template row.
        ok(URL + "setCover", new JSONObject().fluentPut("pageId", second));
        assertThat(jdbcTemplate.queryForObject("SELECT thumbnail FROM dncp_template WHERE template_id = ?", String.class, id))
                .isEqualTo("t2.png");
        assertThat(error(URL + "setCover", new JSONObject())).isEqualTo("0001:页面ID不能为空");

        // a page of another group whose place this group lacks is refused
        req.fluentPut("templateName", unique("grp")).fluentPut("pageDataList", Arrays.asList(new JSONObject().fluentPut("pageName", "q1"),
                new JSONObject().fluentPut("pageName", "q2"), new JSONObject().fluentPut("pageName", "q3")));
        long other = ok(URL + "manageTemplate", req).getLongValue("templateId");
        long third = jdbcTemplate.queryForObject("SELECT page_id FROM dncp_page WHERE group_id = ? AND page_name = 'q3'", Long.class, other);
        // Asking for the first group's detail with q3's pageId fails with 8888.
        assertThat(error(URL + "getTemplateDetail", new JSONObject().fluentPut("templateId", id).fluentPut("pageId", third)))
                .isEqualTo("8888:页面不存在");
    }

    @Test
    void sameNameIsRefusedAndADeletedOnePointsToTheRecycleBin() throws Exception {
        String owner = unique("o");
        String name = unique("tpl");
        long id = addTemplate(owner, name, "1");
        long other = addTemplate(owner, name + "2", "1");
        JSONObject add = req(owner).fluentPut("dealType", "1").fluentPut("templateName", name).fluentPut("templateType", "1");
        // A duplicate name is refused both on add and on renaming another template (dealType 2).
        assertThat(error(URL + "manageTemplate", add)).isEqualTo("0001:模板名称重复");
        assertThat(error(URL + "manageTemplate", req(owner).fluentPut("dealType", "2").fluentPut("templateId", other)
                .fluentPut("templateName", name))).isEqualTo("0001:模板名称重复");
        ok(URL + "manageTemplate", req(owner).fluentPut("dealType", "3").fluentPut("templateId", id));
        // After the first template is deleted, adding its name again fails with 8888 and returns
        // the deleted template's id.
        JSONObject rsp = call(URL + "manageTemplate", add);
        assertThat(rsp.getString("respCode")).isEqualTo("8888");
        assertThat(rsp.getLongValue("templateId")).isEqualTo(id);
        // With recycleFlag the name query finds only the deleted template. Without it, only the
        // live one whose name has the extra "2".
        assertThat(ids(ok(URL + "getTemplate", new JSONObject().fluentPut("templateName", name).fluentPut("recycleFlag", true))))
                .containsExactly(id);
        assertThat(ids(ok(URL + "getTemplate", new JSONObject().fluentPut("templateName", name)))).containsExactly(other);
    }

    @Test
    void supplierRelationsFilterTemplatesAndAreWithdrawnOrRemoved() throws Exception {
        String owner = unique("o");
        String name = unique("tpl");
        String org = unique("org");
        long a = addTemplate(owner, name + "a", "1");
        long b = addTemplate(owner, name + "b", "1");
        // a is allocated to two orgs, and then to org again. The row count stays 2, so the repeat
        // allocation does not add a row.
        allocate(owner, "2", Arrays.asList(a), org, org + "x");
        allocate(owner, "2", Arrays.asList(a), org);
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM dncp_rel_template_supplier WHERE template_id = ?", Integer.class, a))
                .isEqualTo(2);
        JSONObject query = new JSONObject().fluentPut("templateName", name).fluentPut("templateSupplierId", org);
        // Filtering by templateSupplierId leaves only a, because b was never allocated.
        assertThat(ids(ok(URL + "getTemplate", query))).containsExactly(a);
        // dealType 8 withdraws a from org. The same query then returns both a and b.
        ok(URL + "manageTemplate", req(owner).fluentPut("dealType", "8").fluentPut("templateId", a).fluentPut("orgId", org));
        assertThat(ids(ok(URL + "getTemplate", query))).containsExactlyInAnyOrder(a, b);
        // Withdrawing a template that has no relation to org fails with 8888.
        assertThat(error(URL + "manageTemplate", req(owner).fluentPut("dealType", "8").fluentPut("templateId", b).fluentPut("orgId", org)))
                .isEqualTo("8888:模板回收数量小于1，失败");
        // dealType 7 removes a's relations. No row with state 1 is left, and a's template_type
        // becomes "0".
        ok(URL + "manageTemplate", req(owner).fluentPut("dealType", "7").fluentPut("templateIdList", Arrays.asList(a)));
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM dncp_rel_template_supplier WHERE template_id = ? AND state = 1",
                Integer.class, a)).isZero();
        assertThat(jdbcTemplate.queryForObject("SELECT template_type FROM dncp_template WHERE template_id = ?", String.class, a))
                .isEqualTo("0");
    }
}
