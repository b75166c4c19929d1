/*
 * Exercises the batch article API through the JSON helpers of CmsTestBase. manage builds the
 * manageArticle body, where operationType 1 adds, 2 updates and 3 deletes in the way these tests
 * use it. Articles are added with values for a content model's custom fields, found again by those
 * values through queryArticle, updated and then deleted. The other tests check that recordAccess
 * counts each visit and that both endpoints refuse bad input with fixed messages.
 */
package com.zenronix.dncp.cms;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

/**
 * CMS API: /dncp-admin/dncp/api/...
 */
class CmsApiControllerTest extends CmsTestBase {

    private static final String URL = "/dncp-admin/dncp/api/";

    /**
     * The body is joined by hand, so articleList must already be a JSON array literal; type and
     * columnId go in as bare numbers.
     */
    private JSONObject manage(int type, long columnId, String articleList) throws Exception {
        return call(URL + "manageArticle", "{\"operationType\":" + type + ",\"columnId\":" + columnId
                + ",\"articleList\":" + articleList + "}");
    }

    @Test
    void manageArticlesInABatchThenFindThemByTheirFields() throws Exception {
        // The column is bound to a model with fields author and price, since the customFieldMap
        // keys must be that model's field names.
        long cmId = model();
        long columnId = column(unique("api"), 0, cmId, 0);
        // The unique tag starts both authors, and the query for the bare tag is expected to find
        // both articles while tag+b finds only the second.
        String tag = unique("w");
        JSONObject added = manage(1, columnId, "[{\"articleTitle\":\"one\",\"customFieldMap\":{\"author\":\"" + tag + "a\",\"price\":1}},"
                + "{\"articleTitle\":\"two\",\"customFieldMap\":{\"author\":\"" + tag + "b\",\"price\":2}}]");
        assertThat(added.getString("respCode")).isEqualTo("0000");
        JSONArray ids = added.getJSONArray("articleIds");
        assertThat(ids).hasSize(2);
        // articleIdMap is keyed by title, and the id for "one" equals the first entry of
        // articleIds, so ids follow the order the articles were sent in.
        assertThat(added.getJSONObject("articleIdMap").getLong("one")).isEqualTo(ids.getLong(0));

        JSONObject found = ok(URL + "queryArticle", "{\"columnId\":" + columnId + ",\"customFieldMap\":{\"author\":\"" + tag + "\"}}");
        assertThat(found.getIntValue("recordsTotal")).isEqualTo(2);
        assertThat(found.getJSONArray("rows").stream().map(o -> ((JSONObject) o).getJSONObject("customField").getString("author")))
                .containsExactlyInAnyOrder(tag + "a", tag + "b");
        JSONObject one = ok(URL + "queryArticle", "{\"columnId\":" + columnId + ",\"customFieldMap\":{\"author\":\"" + tag + "b\"}}");
        assertThat(one.getJSONArray("rows").getJSONObject(0).getString("articleTitle")).isEqualTo("two");

        // An update names the article by articleId and changes both its title and its custom
        // author value, to tag+c.
        JSONObject updated = manage(2, columnId, "[{\"articleId\":" + ids.getLong(0) + ",\"articleTitle\":\"uno\",\"customFieldMap\":{\"author\":\"" + tag + "c\"}}]");
        assertThat(updated.getString("respCode")).isEqualTo("0000");
        assertThat(ok(URL + "queryArticle", "{\"columnId\":" + columnId + ",\"customFieldMap\":{\"author\":\"" + tag + "c\"}}")
                .getJSONArray("rows").getJSONObject(0).getString("articleTitle")).isEqualTo("uno");

        // Delete takes articleIds instead of a column and list; the JSONArray prints as a JSON
        // array literal.
        assertThat(call(URL + "manageArticle", "{\"operationType\":3,\"articleIds\":" + ids + "}")
                .getString("respCode")).isEqualTo("0000");
        // Counting rows straight in cms_article proves no article is left in the column.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(1) FROM cms_article WHERE article_column_id = ?", Integer.class, columnId)).isZero();
    }

    @Test
    void recordAccessCountsVisits() throws Exception {
        // The column is bound to no model (0), which is enough here since recordAccess is checked
        // only on the article row.
        long columnId = column(unique("acc"), 0, 0, 0);
        long id = ok("/dncp-admin/dncp/article/saveArticle", "{\"articleColumnId\":" + columnId + ",\"articleTitle\":\"x\"}").getLongValue("articleId");
        ok(URL + "recordAccess", "{\"articleId\":" + id + "}");
        ok(URL + "recordAccess", "{\"articleId\":" + id + "}");
        // Two calls leave the count at 2, so each call adds one to a new article's count.
        assertThat(jdbcTemplate.queryForObject("SELECT article_access_count FROM cms_article WHERE article_id = ?", Integer.class, id)).isEqualTo(2);
        // A body without articleId is refused with 0001.
        assertThat(call(URL + "recordAccess", "{}").getString("respCode")).isEqualTo("0001");
    }

    @Test
    void manageAndQueryRules() throws Exception {
        // With model id 0 the column has no model, which the last query below relies on.
        long columnId = column(unique("rule"), 0, 0, 0);
        // The checks are expected in this order: operation type, column ID, then the article list
        // and its entries.
        assertThat(call(URL + "manageArticle", "{}").getString("respDesc")).isEqualTo("操作类型不能为空");
        assertThat(call(URL + "manageArticle", "{\"operationType\":1}").getString("respDesc")).isEqualTo("栏目ID不能为空");
        assertThat(manage(1, columnId, "[]").getString("respDesc")).isEqualTo("文章列表不能为空");
        // On add, an entry without articleTitle is refused; on update, an entry without articleId
        // is.
        assertThat(manage(1, columnId, "[{\"articleSort\":1}]").getString("respDesc")).isEqualTo("文章列表中存在文章标题为空的记录");
        assertThat(manage(2, columnId, "[{\"articleTitle\":\"x\"}]").getString("respDesc")).isEqualTo("文章列表中存在文章ID为空的记录");
        // A lapseTime of 1000 counts as an invalid takedown time.
        assertThat(manage(1, columnId, "[{\"articleTitle\":\"x\",\"lapseTime\":1000}]").getString("respDesc"))
                .isEqualTo("文章列表中存在下架时间设置不合法的记录");
        // Type 0 and type 9 give two different messages: 0 is refused as illegal, 9 as an unknown
        // type.
        assertThat(call(URL + "manageArticle", "{\"operationType\":0}").getString("respDesc")).isEqualTo("非法操作");
        assertThat(call(URL + "manageArticle", "{\"operationType\":9}").getString("respDesc")).isEqualTo("操作类型不存在");
        assertThat(call(URL + "queryArticle", "{}").getString("respDesc")).isEqualTo("参数验证失败，栏目ID不能为空");
        // The column was made with model id 0, so the query fails when it looks for the bound
        // model.
        assertThat(call(URL + "queryArticle", "{\"columnId\":" + columnId + "}").getString("respDesc")).isEqualTo("未获取到栏目绑定的模型信息");
    }
}
