package com.zenronix.dncp.cms;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.dncp.ControllerTestBase;

import java.util.function.BooleanSupplier;

/**
 * Calls the CMS controllers with JSON bodies and reads the JSON answer; helpers that make the data the tests need.
 */
abstract class CmsTestBase extends ControllerTestBase {

    /** waits up to 15 s for a Quartz job to show its effect */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // 150 checks, 100 ms apart, cap the wait at 15 s; the loop stops as soon as done holds.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        // Checks once more so a timeout fails the test instead of passing silently.
        assertThat(done.getAsBoolean()).as("timed job fired").isTrue();
    }

    /** a column under parentId (0: top level), bound to model cmId */
    protected long column(String title, long parentId, long cmId, int needApprove) throws Exception {
        JSONObject req = new JSONObject();
        req.put("columnTitle", title);
        // A fresh code each time keeps clear of the duplicate-code rule.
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

    /**
     * Always sends fieldIsNull 0. Type numbers used: 1 single line, 4 integer, 3 rich text, 7
     * image.
     */
    protected long field(long cmId, String tips, String name, int type) throws Exception {
        return ok("/dncp-admin/dncp/contentModelField/saveContentModelField", "{\"fieldCmid\":" + cmId
                + ",\"fieldTipsName\":\"" + tips + "\",\"fieldFieldName\":\"" + name + "\",\"fieldType\":" + type
                + ",\"fieldIsNull\":0}").getLongValue("fieldId");
    }

    protected String tableOf(long cmId) {
        return jdbcTemplate.queryForObject("SELECT cm_table_name FROM cms_content_model WHERE cm_id = ?", String.class, cmId);
    }

    protected int status(String table, long id) {
        // Any table other than cms_column is read through article_ columns; the name goes into the
        // SQL as given, so callers pass fixed names.
        String key = "cms_column".equals(table) ? "column" : "article";
        return jdbcTemplate.queryForObject("SELECT " + key + "_status FROM " + table + " WHERE " + key + "_id = ?",
                Integer.class, id);
    }
}
