/*
 * Tests the content-model admin endpoints end to end: each model owns a real database table named
 * from its table name, and each field is a column of that table. The helpers inherited from
 * CmsTestBase send JSON requests (ok where success is expected, call where the failure answer is
 * read). The tests then check the answers and, through jdbcTemplate and information_schema, the
 * table and columns those requests leave in the database. Names come from unique so runs sharing
 * one database do not collide.
 */
package com.zenronix.dncp.cms;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Content models and their fields: /dncp-admin/dncp/contentModel/..., /dncp-admin/dncp/contentModelField/...
 */
class CmsContentModelControllerTest extends CmsTestBase {

    private static final String MODEL = "/dncp-admin/dncp/contentModel/";
    private static final String FIELD = "/dncp-admin/dncp/contentModelField/";

    /**
     * Lists the columns of a table in the current schema in their declared order, so
     * containsExactly also checks column order; a table that does not exist gives an empty list,
     * which the delete test relies on.
     */
    private List<String> columnsOf(String table) {
        return jdbcTemplate.queryForList("SELECT column_name FROM information_schema.columns WHERE table_schema = DATABASE()"
                + " AND table_name = ? ORDER BY ordinal_position", String.class, table);
    }

    @Test
    void saveContentModelCreatesItsTableWithTheFields() throws Exception {
        // The column check below expects model() to create a model with an author field and a
        // price field.
        long cmId = model();
        String table = tableOf(cmId);
        // The stored table name is "mdiy_" plus the given table name plus "_1", so a table name
        // "t42" becomes mdiy_t42_1, as the failed-create case in modelRules also shows.
        assertThat(table).startsWith("mdiy_t").endsWith("_1");
        assertThat(columnsOf(table)).containsExactly("id", "article_id", "author", "price");
    }

    @Test
    void listQueryAndSelectModels() throws Exception {
        String name = unique("m");
        // Model a gets a known unique tips name so the name filter below must match exactly one
        // record.
        long a = ok(MODEL + "saveContentModel", "{\"cmTipsName\":\"" + name + "\",\"cmTableName\":\"" + unique("t") + "\"}").getLongValue("cmId");
        long b = model();
        // A page size of 100 is meant to hold both new models on the first page.
        JSONObject page = ok(MODEL + "listContentModel", "{\"pageNo\":1,\"pageSize\":100}");
        assertThat(page.getJSONArray("rows").stream().map(o -> ((JSONObject) o).getLong("cmId"))).contains(a, b);
        assertThat(ok(MODEL + "listContentModel", "{\"cmTipsName\":\"" + name + "\"}").getIntValue("recordsTotal")).isEqualTo(1);
        assertThat(ok(MODEL + "queryContentModelById", "{\"cmId\":" + a + "}").getString("cmTipsName")).isEqualTo(name);
        // At least the two models made here must be offered for selection.
        assertThat(ok(MODEL + "listToSelect", "{}").getJSONArray("modelList").size()).isGreaterThanOrEqualTo(2);
    }

    @Test
    void updateAndDeleteModel() throws Exception {
        long cmId = model();
        String table = tableOf(cmId);
        ok(MODEL + "updateContentModel", "{\"cmId\":" + cmId + ",\"cmTipsName\":\"renamed" + cmId + "\"}");
        assertThat(ok(MODEL + "queryContentModelById", "{\"cmId\":" + cmId + "}").getString("cmTipsName")).isEqualTo("renamed" + cmId);
        ok(MODEL + "deleteContentModel", "{\"cmId\":" + cmId + "}");
        // An empty column list proves that deleting the model also dropped its table.
        assertThat(columnsOf(table)).isEmpty();
        assertThat(call(MODEL + "queryContentModelById", "{\"cmId\":" + cmId + "}").getString("respDesc")).isEqualTo("模型不存在");
    }

    @Test
    void modelRules() throws Exception {
        // A missing table name is refused with the "table name cannot be empty" message.
        assertThat(call(MODEL + "saveContentModel", "{\"cmTipsName\":\"x\"}").getString("respDesc")).isEqualTo("表名不能为空");
        // Upper-case letters and a hyphen break the rule that table names hold only lower-case
        // letters, underscores and digits.
        assertThat(call(MODEL + "saveContentModel", "{\"cmTipsName\":\"x\",\"cmTableName\":\"Bad-Name\"}").getString("respDesc"))
                .isEqualTo("表名仅限小写英文字符、下划线和数字");
        String name = unique("m");
        ok(MODEL + "saveContentModel", "{\"cmTipsName\":\"" + name + "\",\"cmTableName\":\"" + unique("t") + "\"}");
        // Reusing only the tips name with a fresh table name is enough to be refused as a
        // duplicate.
        assertThat(call(MODEL + "saveContentModel", "{\"cmTipsName\":\"" + name + "\",\"cmTableName\":\"" + unique("t") + "\"}")
                .getString("respDesc")).isEqualTo("模型名称或模型表名已存在。");
        // Requests without the needed values answer the general failure code 0001 rather than a
        // specific message.
        assertThat(call(MODEL + "queryContentModelById", "{}").getString("respCode")).isEqualTo("0001");
        assertThat(call(MODEL + "updateContentModel", "{\"cmId\":1}").getString("respCode")).isEqualTo("0001");
        // a table that cannot be made leaves no model behind
        String taken = unique("t");
        // Occupying the exact table name mdiy_<taken>_1 makes the model's CREATE TABLE fail.
        jdbcTemplate.execute("CREATE TABLE mdiy_" + taken + "_1 (id BIGINT)");
        assertThat(call(MODEL + "saveContentModel", "{\"cmTipsName\":\"" + unique("m") + "\",\"cmTableName\":\"" + taken + "\"}")
                .getString("respDesc")).isEqualTo("创建自定义模型失败");
        // No row in cms_content_model for that table name shows the failed save stored no model.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM cms_content_model WHERE cm_table_name = ?", Integer.class,
                "mdiy_" + taken + "_1")).isZero();
        long cmId = model();
        // Binding one column to the model makes deletion refuse, and the message carries the count
        // of bound columns, here 1.
        column(unique("bound"), 0, cmId, 0);
        assertThat(call(MODEL + "deleteContentModel", "{\"cmId\":" + cmId + "}").getString("respDesc"))
                .isEqualTo("此模型被有1个栏目绑定，不能删除！");
    }

    @Test
    void fieldsListQueryUpdateDelete() throws Exception {
        long cmId = model();
        JSONObject page = ok(FIELD + "listContentModelField", "{\"fieldCmid\":" + cmId + "}");
        // The two fields come back as single-line then integer, matching the author and price
        // columns in order.
        assertThat(page.getJSONArray("rows").stream().map(o -> ((JSONObject) o).getString("fieldTypeString")))
                .containsExactly("单行", "整型");
        // The first row is the author field, as the fieldFieldName check below confirms.
        long fieldId = page.getJSONArray("rows").getJSONObject(0).getLongValue("fieldId");
        ok(FIELD + "updateContentModelField", "{\"fieldId\":" + fieldId + ",\"fieldTipsName\":\"撰稿人\",\"fieldType\":1,\"fieldIsNull\":0}");
        JSONObject field = ok(FIELD + "queryContentModelById", "{\"fieldId\":" + fieldId + "}");
        assertThat(field.getString("fieldTipsName")).isEqualTo("撰稿人");
        // Updating the tips name leaves the stored field name, and so the column, unchanged.
        assertThat(field.getString("fieldFieldName")).isEqualTo("author");
        ok(FIELD + "deleteContentModelField", "{\"fieldId\":" + fieldId + ",\"fieldCmid\":" + cmId + ",\"fieldIsNull\":0}");
        // Deleting the field drops its column from the model's table.
        assertThat(columnsOf(tableOf(cmId))).containsExactly("id", "article_id", "price");
    }

    @Test
    void fieldRules() throws Exception {
        long cmId = model();
        // The shared JSON prefix is left open with a trailing comma so each case appends its own
        // members and the closing brace.
        String base = "{\"fieldCmid\":" + cmId + ",\"fieldType\":1,\"fieldIsNull\":1,";
        assertThat(call(FIELD + "saveContentModelField", "{\"fieldType\":1,\"fieldIsNull\":1}").getString("respDesc")).isEqualTo("模型ID不能为空");
        // Without fieldFieldName the field name is reported empty, with the length limit of 50 in
        // the same message.
        assertThat(call(FIELD + "saveContentModelField", base + "\"fieldTipsName\":\"标题\"}").getString("respDesc"))
                .isEqualTo("字段名不能为空，且长度小于50");
        // Field names allow no digits, unlike table names, so "t1" is refused.
        assertThat(call(FIELD + "saveContentModelField", base + "\"fieldTipsName\":\"标题\",\"fieldFieldName\":\"t1\"}").getString("respDesc"))
                .isEqualTo("字段名称仅限小写英文字符和下划线");
        // The new field name writer is free, but the tips name 作者 is already used by the author
        // field, so the pair counts as a duplicate.
        assertThat(call(FIELD + "saveContentModelField", base + "\"fieldTipsName\":\"作者\",\"fieldFieldName\":\"writer\"}").getString("respDesc"))
                .isEqualTo("字段名或提示名在此模型中已存在。");
        // a column that cannot be added leaves no field behind
        assertThat(call(FIELD + "saveContentModelField", base + "\"fieldTipsName\":\"编号\",\"fieldFieldName\":\"id\"}").getString("respDesc"))
                .isEqualTo("向自定义模型中插入字段失败");
        // Still two fields shows the failed column left no field row behind.
        assertThat(call(FIELD + "listContentModelField", "{\"fieldCmid\":" + cmId + "}").getJSONArray("rows")).hasSize(2);
        field(cmId, "正文", "body", 3);
        // Type 3 is the rich-text type, and a model may hold only one such field.
        assertThat(call(FIELD + "saveContentModelField", "{\"fieldCmid\":" + cmId + ",\"fieldType\":3,\"fieldIsNull\":1,"
                + "\"fieldTipsName\":\"正文二\",\"fieldFieldName\":\"body_two\"}").getString("respDesc")).isEqualTo("模型中已存在富文本字段，不可再添加。");
        assertThat(call(FIELD + "listContentModelField", "{}").getString("respCode")).isEqualTo("0001");
        assertThat(call(FIELD + "queryContentModelById", "{}").getString("respCode")).isEqualTo("0001");
        assertThat(call(FIELD + "updateContentModelField", "{\"fieldId\":1,\"fieldIsNull\":0}").getString("respCode")).isEqualTo("0001");
        assertThat(call(FIELD + "deleteContentModelField", "{\"fieldIsNull\":0}").getString("respCode")).isEqualTo("0001");
    }

    @Test
    void queryFieldBuildsTheFormAndFillsTheArticleValues() throws Exception {
        long cmId = model();
        // Type 7 fields appear below as TyUploadImage form items.
        field(cmId, "图一", "image_a", 7);
        field(cmId, "图二", "image_b", 7);
        long columnId = column(unique("form"), 0, cmId, 0);
        JSONObject save = new JSONObject();
        save.put("articleColumnId", columnId);
        save.put("articleTitle", "with fields");
        // Only image_a gets a value, so image_b is left empty for the check below.
        save.put("customFieldMap", JSONObject.parseObject("{\"author\":\"Li\",\"price\":12,\"image_a\":\"a.png\"}"));
        long articleId = ok("/dncp-admin/dncp/article/saveArticle", save).getLongValue("articleId");

        // basicId is the saved article, so the answer carries both the form and that article's
        // field values.
        JSONObject form = ok(FIELD + "queryField", "{\"columnId\":" + columnId + ",\"basicId\":" + articleId + "}");
        assertThat(form.getJSONObject("page").getJSONObject("fullModel").getString("author")).isEqualTo("Li");
        assertThat(form.getJSONObject("page").getJSONObject("fullModel").getIntValue("price")).isEqualTo(12);
        // each image field is turned into its address, and an empty one stays empty
        assertThat(form.getJSONObject("page").getJSONObject("fullModel").getString("image_a")).startsWith("http").endsWith("a.png");
        assertThat(form.getJSONObject("page").getJSONObject("fullModel").getString("image_b")).isNull();
        // The form items sit at elements[0].data[0].data, one item per field in field order.
        JSONObject data = form.getJSONArray("elements").getJSONObject(0).getJSONArray("data").getJSONObject(0).getJSONObject("data");
        assertThat(data.getJSONArray("items").stream().map(o -> ((JSONObject) o).getString("type")))
                .containsExactly("TyInput", "TyInputNumber", "TyUploadImage", "TyUploadImage");
        // The required-field rule message is built from the field's tips name.
        assertThat(data.getJSONObject("rules").getJSONArray("author").getJSONObject(0).getString("message")).isEqualTo("作者不能为空");
        // The form is answered as editable.
        assertThat(data.getJSONObject("extend").getBoolean("isDisabled")).isFalse();
        assertThat(call(FIELD + "queryField", "{}").getString("respCode")).isEqualTo("0001");
    }
}
