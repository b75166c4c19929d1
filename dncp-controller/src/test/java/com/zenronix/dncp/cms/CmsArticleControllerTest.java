/*
 * Covers the article endpoints: save, update with custom-model fields, find, list, soft delete and
 * recover, publish with and without column approval, and timed publish through a scheduled job.
 * Columns come from column, models from model, and custom values are read back from the table
 * given by tableOf. status reads the status column, and waitUntil polls until the asynchronous
 * publish step has moved it. The values checked are 0 after recover, 1 for awaiting approval, 2
 * right after a publish whose later step has not run, 3 after delete, and 5 or 7 once that step
 * ends.
 */
package com.zenronix.dncp.cms;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * CMS articles: /dncp-admin/dncp/article/...
 */
class CmsArticleControllerTest extends CmsTestBase {

    private static final String URL = "/dncp-admin/dncp/article/";

    /**
     * customFields is either null, for a plain article, or a map of field name to value that is
     * saved into the column's model table.
     */
    private long article(long columnId, String title, Object customFields) throws Exception {
        JSONObject req = new JSONObject();
        req.put("articleColumnId", columnId);
        req.put("articleTitle", title);
        req.put("customFieldMap", customFields);
        return ok(URL + "saveArticle", req).getLongValue("articleId");
    }

    /**
     * Returns the article's row in the model table. queryForMap throws when no row, or more than
     * one row, matches.
     */
    private Map<String, Object> customRow(long cmId, long articleId) {
        return jdbcTemplate.queryForMap("SELECT * FROM " + tableOf(cmId) + " WHERE article_id = ?", articleId);
    }

    @Test
    void saveFindAndListArticles() throws Exception {
        long columnId = column(unique("art"), 0, 0, 0);
        long a = article(columnId, "first", null);
        long b = article(columnId, "second", null);
        JSONObject found = ok(URL + "findByArticleId", "{\"articleId\":" + a + "}");
        assertThat(found.getString("articleTitle")).isEqualTo("first");
        assertThat(found.getJSONObject("column").getLongValue("columnId")).isEqualTo(columnId);
        // The column holds two articles, and they are listed newest first: b, then a.
        JSONObject page = ok(URL + "listArticle", "{\"articleColumnId\":" + columnId + "}");
        assertThat(page.getIntValue("recordsTotal")).isEqualTo(2);
        assertThat(page.getJSONArray("rows").stream().map(o -> ((JSONObject) o).getLong("articleId"))).containsExactly(b, a);
        assertThat(page.getJSONArray("rows").getJSONObject(0).getString("articleStatusDesc")).isEqualTo("编辑中");
    }

    @Test
    void saveAndUpdateWithCustomFields() throws Exception {
        // The model's table has author and price columns, as the entries below show. price comes
        // back as the Integer 10.
        long cmId = model();
        long columnId = column(unique("custom"), 0, cmId, 0);
        long id = article(columnId, "priced", JSONObject.parseObject("{\"author\":\"Wang\",\"price\":10}"));
        assertThat(customRow(cmId, id)).containsEntry("author", "Wang").containsEntry("price", 10);
        JSONObject upd = new JSONObject();
        upd.put("articleId", id);
        upd.put("articleTitle", "repriced");
        upd.put("customFieldMap", JSONObject.parseObject("{\"author\":\"Zhao\",\"price\":20}"));
        ok(URL + "updateArticle", upd);
        assertThat(customRow(cmId, id)).containsEntry("author", "Zhao").containsEntry("price", 20);
        assertThat(ok(URL + "findByArticleId", "{\"articleId\":" + id + "}").getString("articleTitle")).isEqualTo("repriced");
        // a rejected write is rolled back: the update keeps the old title, the save leaves no rows
        upd.put("articleTitle", "rejected");
        upd.put("customFieldMap", JSONObject.parseObject("{\"author\":\"<script> x\"}"));
        // A "<script>" inside a custom field makes the update fail with the xss message.
        assertThat(call(URL + "updateArticle", upd).getString("respDesc")).isEqualTo("xss防攻击拦截，原因：包含特殊字符：script");
        assertThat(ok(URL + "findByArticleId", "{\"articleId\":" + id + "}").getString("articleTitle")).isEqualTo("repriced");
        JSONObject save = new JSONObject();
        save.put("articleColumnId", columnId);
        save.put("articleTitle", "rejected");
        save.put("customFieldMap", upd.get("customFieldMap"));
        assertThat(call(URL + "saveArticle", save).getString("respDesc")).isEqualTo("xss防攻击拦截，原因：包含特殊字符：script");
        // One article remains in the column and one row in the model table, so the refused save
        // wrote nothing to either.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM cms_article WHERE article_column_id = ?", Integer.class, columnId))
                .isEqualTo(1);
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + tableOf(cmId), Integer.class)).isEqualTo(1);
    }

    @Test
    void deleteAndRecoverArticles() throws Exception {
        long columnId = column(unique("del"), 0, 0, 0);
        long a = article(columnId, "a", null);
        long b = article(columnId, "b", null);
        ok(URL + "deleteArticle", "{\"articleIds\":[" + a + "," + b + "]}");
        // A delete is soft: the row stays with status 3 and drops out of listArticle.
        assertThat(status("cms_article", a)).isEqualTo(3);
        assertThat(ok(URL + "listArticle", "{\"articleColumnId\":" + columnId + "}").getIntValue("recordsTotal")).isZero();
        ok(URL + "recoverArticle", "{\"articleIds\":[" + a + "," + b + "]}");
        assertThat(status("cms_article", b)).isEqualTo(0);
        // Once the column itself is deleted, recover refuses the column's articles.
        ok("/dncp-admin/dncp/cms/column/deleteColumn", "{\"columnId\":" + columnId + "}");
        assertThat(call(URL + "recoverArticle", "{\"articleIds\":[" + a + "]}").getString("respDesc")).isEqualTo("文章所属栏目已被删除，无法恢复。");
    }

    @Test
    void publishArticlesWithoutApprovalAndListForApproval() throws Exception {
        long columnId = column(unique("pub"), 0, 0, 0);
        long a = article(columnId, "a", null);
        long b = article(columnId, "b", null);
        // The last column argument is 0, so this column needs no approval and publish goes
        // straight to the static step.
        ok(URL + "publishArticle", "{\"articleIds\":[" + a + "," + b + "]}");
        // the static step runs asynchronously; with no article template bound it marks them "publish failed" (7)
        waitUntil(() -> status("cms_article", a) != 2 && status("cms_article", b) != 2);
        // Either outcome of the static step is accepted.
        assertThat(status("cms_article", b)).isIn(5, 7);
        int st = status("cms_article", a);
        // The approval list is filtered by a's final status. recordsTotal 2 holds only if b ended
        // in that same status.
        JSONObject page = ok(URL + "getListPageForApproval", "{\"articleStatus\":" + st + ",\"articleColumnId\":" + columnId + "}");
        assertThat(page.getIntValue("recordsTotal")).isEqualTo(2);
        // callUrl ends with "<articleId>.html", and the first row is a here.
        assertThat(page.getJSONArray("rows").getJSONObject(0).getString("callUrl")).endsWith(a + ".html");
        ok(URL + "deleteArticle", "{\"articleIds\":[" + a + "]}");
        // A deleted article cannot be published.
        assertThat(call(URL + "publishArticle", "{\"articleIds\":[" + a + "]}").getString("respDesc"))
                .isEqualTo("文章状态不能执行发布操作，请重新选择。");
        // in a published column that needs approval, the articles wait for approval
        long approved = column(unique("pub"), 0, 0, 1);
        // The column is marked published directly and has approval switched on, so publishing c
        // leaves it at status 1, waiting for approval.
        jdbcTemplate.update("UPDATE cms_column SET column_status = 2 WHERE column_id = ?", approved);
        long c = article(approved, "c", null);
        ok(URL + "publishArticle", "{\"articleIds\":[" + c + "]}");
        assertThat(status("cms_article", c)).isEqualTo(1);
    }

    @Test
    void timedPublishFiresTheArticleJob() throws Exception {
        long columnId = column(unique("timed"), 0, 0, 0);
        JSONObject req = new JSONObject();
        req.put("articleColumnId", columnId);
        req.put("articleTitle", "later");
        // A publishTime two seconds ahead makes publish schedule a job instead of publishing now.
        // The status stays 2 until the job runs and then ends at 5 or 7.
        req.put("publishTime", System.currentTimeMillis() + 2000);
        long id = ok(URL + "saveArticle", req).getLongValue("articleId");
        ok(URL + "publishArticle", "{\"articleIds\":[" + id + "]}");
        assertThat(status("cms_article", id)).isEqualTo(2);
        waitUntil(() -> status("cms_article", id) != 2);
        assertThat(status("cms_article", id)).isIn(5, 7);
    }

    @Test
    void requiredFields() throws Exception {
        // An empty request gets 0001, and unknown ids (-1) get the not-found messages.
        assertThat(call(URL + "listArticle", "{}").getString("respCode")).isEqualTo("0001");
        assertThat(call(URL + "listArticle", "{\"articleColumnId\":-1}").getString("respDesc")).isEqualTo("栏目不存在。");
        assertThat(call(URL + "getListPageForApproval", "{}").getString("respCode")).isEqualTo("0001");
        assertThat(call(URL + "findByArticleId", "{}").getString("respCode")).isEqualTo("0001");
        assertThat(call(URL + "findByArticleId", "{\"articleId\":-1}").getString("respDesc")).isEqualTo("文章不存在。");
        // A save without the column id, or without a title, is refused, each with its own message.
        assertThat(call(URL + "saveArticle", "{\"articleTitle\":\"x\"}").getString("respDesc")).isEqualTo("文章栏目ID不能为空。");
        assertThat(call(URL + "saveArticle", "{\"articleColumnId\":1}").getString("respDesc")).isEqualTo("文章标题不能为空。");
        // A lapseTime of 1000 ms after the epoch is in the past, so the save is refused.
        assertThat(call(URL + "saveArticle", "{\"articleColumnId\":1,\"articleTitle\":\"x\",\"lapseTime\":1000}").getString("respDesc"))
                .isEqualTo("失效时间不能早于当前时间");
        assertThat(call(URL + "updateArticle", "{}").getString("respCode")).isEqualTo("0001");
        assertThat(call(URL + "deleteArticle", "{}").getString("respCode")).isEqualTo("0001");
        assertThat(call(URL + "recoverArticle", "{}").getString("respCode")).isEqualTo("0001");
        assertThat(call(URL + "publishArticle", "{}").getString("respCode")).isEqualTo("0001");
    }
}
