package com.zenronix.dncp.cms;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Calls the CMS controllers with JSON bodies and reads the JSON answer; helpers that make the data the tests need.
 */
@SpringBootTest
@AutoConfigureMockMvc
abstract class CmsTestBase {

    @Autowired
    protected MockMvc mockMvc;
    @Autowired
    protected JdbcTemplate jdbcTemplate;

    protected JSONObject call(String url, Object body) throws Exception {
        String json = body instanceof String ? (String) body : JSON.toJSONString(body);
        String rsp = mockMvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(rsp);
    }

    protected JSONObject ok(String url, Object body) throws Exception {
        JSONObject rsp = call(url, body);
        assertThat(rsp.getString("respCode")).as(rsp.toJSONString()).isEqualTo("0000");
        return rsp;
    }

    /** waits up to 15 s for a Quartz job to show its effect */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertThat(done.getAsBoolean()).as("timed job fired").isTrue();
    }

    protected static String unique(String prefix) {
        return prefix + System.nanoTime();
    }

    /** a column under parentId (0: top level), bound to model cmId */
    protected long column(String title, long parentId, long cmId, int needApprove) throws Exception {
        JSONObject req = new JSONObject();
        req.put("columnTitle", title);
        req.put("columnCode", unique("c"));
        req.put("columnParentId", parentId);
        req.put("columnCmId", cmId);
        req.put("needApprove", needApprove);
        return ok("/dncp-admin/dncp/cms/column/saveColumn", req).getLongValue("columnId");
    }

    /** a content model with a text field "author" and an int field "price" */
    protected long model() throws Exception {
        long cmId = ok("/dncp-admin/dncp/contentModel/saveContentModel",
                "{\"cmTipsName\":\"" + unique("m") + "\",\"cmTableName\":\"" + unique("t") + "\"}").getLongValue("cmId");
        field(cmId, "作者", "author", 1);
        field(cmId, "价格", "price", 4);
        return cmId;
    }

    protected long field(long cmId, String tips, String name, int type) throws Exception {
        return ok("/dncp-admin/dncp/contentModelField/saveContentModelField", "{\"fieldCmid\":" + cmId
                + ",\"fieldTipsName\":\"" + tips + "\",\"fieldFieldName\":\"" + name + "\",\"fieldType\":" + type
                + ",\"fieldIsNull\":0}").getLongValue("fieldId");
    }

    protected String tableOf(long cmId) {
        return jdbcTemplate.queryForObject("SELECT cm_table_name FROM cms_content_model WHERE cm_id = ?", String.class, cmId);
    }

    protected int status(String table, long id) {
        String key = "cms_column".equals(table) ? "column" : "article";
        return jdbcTemplate.queryForObject("SELECT " + key + "_status FROM " + table + " WHERE " + key + "_id = ?",
                Integer.class, id);
    }
}
