/*
 * Exercises the column and article endpoints end to end through MockMvc, checking answers against
 * rows read directly with JdbcTemplate. Each test makes a fresh owner with unique, so owner-scoped
 * queries see only that test's rows, and helpers add columns and articles through the real
 * endpoints and return their new IDs. Failures are checked through error, which joins respCode and
 * respDesc, so an expected value like 0001:拥有者不能为空 pins both the code and the exact message.
 */
package com.zenronix.dncp.builder;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class DncpColumnControllerTest extends BuilderTestBase {

    private static final String URL = "/dncp-admin/dncp/column/";

    private long addColumn(String owner, String name, String type, Long parentId) throws Exception {
        // operateType 1 adds; parentId is sent as a string, and a null parent leaves the key out
        // because fastjson omits nulls, giving a top-level column.
        JSONObject req = req(owner).fluentPut("operateType", "1").fluentPut("columnName", name).fluentPut("columnStatus", 1)
                .fluentPut("columnType", type).fluentPut("parentId", parentId == null ? null : parentId.toString());
        return ok(URL + "columnManager", req).getLongValue("columnId");
    }

    private JSONObject article(String owner, long columnId, String title) {
        // Builds an add request with a fresh article code each time; tests change operateType or
        // fields on the returned object for updates and failures, and a null title drops the key
        // from the JSON.
        return req(owner).fluentPut("operateType", "1").fluentPut("columnId", columnId).fluentPut("articleCode", unique("a"))
                .fluentPut("articleTitle", title).fluentPut("articleSort", 1).fluentPut("htmlContent", "<p>" + title + "</p>")
                .fluentPut("thumbnail", "a.png");
    }

    private long addArticle(String owner, long columnId, String title) throws Exception {
        return ok(URL + "managerArticle", article(owner, columnId, title)).getLongValue("articleId");
    }

    private static List<Long> ids(JSONArray rows, String key) {
        // Keeps the answer's row order, so containsExactly checks on this list also check order.
        return rows.stream().map(o -> ((JSONObject) o).getLong(key)).collect(Collectors.toList());
    }

    private Integer articleStatus(long articleId) {
        // queryForObject throws when no row matches, so call this only for articles that still
        // exist; 0 means not yet published and 1 published.
        return jdbcTemplate.queryForObject("SELECT article_status FROM dncp_article WHERE article_id = ?", Integer.class, articleId);
    }

    @Test
    void getColumnPageListPagesTopColumnsWithTheirChildren() throws Exception {
        String owner = unique("o");
        long a = addColumn(owner, "a", "1", null);
        long b = addColumn(owner, "b", "1", null);
        long child = addColumn(owner, "a1", "1", a);
        JSONObject page = call(URL + "getColumnPageList", req(owner).fluentPut("pageNo", 1).fluentPut("pageSize", 10));
        JSONArray rows = page.getJSONArray("rows");
        assertThat(ids(rows, "columnId")).containsExactlyInAnyOrder(a, b);
        // Only the two top columns count toward recordsTotal; the child comes back nested under
        // its parent in childColum.
        assertThat(page.getIntValue("recordsTotal")).isEqualTo(2);
        JSONObject first = rows.stream().map(o -> (JSONObject) o).filter(r -> r.getLongValue("columnId") == a).findFirst().get();
        assertThat(ids(first.getJSONArray("childColum"), "columnId")).containsExactly(child);
        // req(null) sends no owner or userId at all, which triggers the owner check.
        assertThat(error(URL + "getColumnPageList", req(null).fluentPut("pageNo", 1).fluentPut("pageSize", 10))).isEqualTo("0001:拥有者不能为空");
    }

    @Test
    void columnManagerAddsUpdatesAndDeletesWithItsArticles() throws Exception {
        String owner = unique("o");
        long id = addColumn(owner, "a", "1", null);
        long articleId = addArticle(owner, id, "t1");
        // operateType 2 updates the stored row; the name, the status and the type all change, and
        // status 0 is stored as given.
        ok(URL + "columnManager", req(owner).fluentPut("operateType", "2").fluentPut("columnId", id).fluentPut("columnName", "a2")
                .fluentPut("columnStatus", 0).fluentPut("columnType", "2"));
        assertThat(jdbcTemplate.queryForMap("SELECT column_name, column_status FROM dncp_column WHERE column_id = ?", id))
                .containsEntry("column_name", "a2").containsEntry("column_status", 0);
        // operateType 3 deletes the column; the two counts that follow show the column row and its
        // article row are both gone.
        ok(URL + "columnManager", req(owner).fluentPut("operateType", "3").fluentPut("columnId", id));
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM dncp_column WHERE column_id = ?", Integer.class, id)).isZero();
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM dncp_article WHERE article_id = ?", Integer.class, articleId)).isZero();
        // The body has no columnName key, so the add is rejected for the missing name.
        assertThat(error(URL + "columnManager", req(owner).fluentPut("operateType", "1").fluentPut("columnStatus", 1)
                .fluentPut("columnType", "1"))).isEqualTo("0001:栏目名称不能为空");
    }

    @Test
    void getColumnListListsEnabledTopColumnsOrTheChildrenOfOne() throws Exception {
        String owner = unique("o");
        long a = addColumn(owner, "a", "1", null);
        long b = addColumn(owner, "b", "1", null);
        long a1 = addColumn(owner, "a1", "1", a);
        long a2 = addColumn(owner, "a2", "1", a);
        // Without columnId only top columns come back; with one, only its direct children.
        assertThat(ids(ok(URL + "getColumnList", req(owner)).getJSONArray("columnList"), "columnId")).containsExactlyInAnyOrder(a, b);
        assertThat(ids(ok(URL + "getColumnList", req(owner).fluentPut("columnId", a)).getJSONArray("columnList"), "columnId"))
                .containsExactlyInAnyOrder(a1, a2);
        // Overriding projectCode with null drops it from the JSON, leaving the request otherwise
        // valid.
        assertThat(error(URL + "getColumnList", req(owner).fluentPut("projectCode", null))).isEqualTo("0001:项目编码不能为空");
    }

    @Test
    void managerArticleAddsUpdatesAndDeletes() throws Exception {
        String owner = unique("o");
        long column = addColumn(owner, "a", "1", null);
        long id = addArticle(owner, column, "t1");
        long other = addArticle(owner, column, "t2");
        // An article added without publishTime is stored with status 1, published at once.
        assertThat(articleStatus(id)).isEqualTo(1);
        ok(URL + "managerArticle", article(owner, column, "t1b").fluentPut("operateType", "2").fluentPut("articleId", id));
        assertThat(jdbcTemplate.queryForObject("SELECT article_title FROM dncp_article WHERE article_id = ?", String.class, id))
                .isEqualTo("t1b");
        // Delete takes a list of IDs; counting by column confirms both articles went in one call.
        ok(URL + "managerArticle", req(owner).fluentPut("operateType", "3").fluentPut("articleIdList", List.of(id, other)));
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM dncp_article WHERE column_id = ?", Integer.class, column)).isZero();
        assertThat(error(URL + "managerArticle", article(owner, column, null))).isEqualTo("0001:文章标题不能为空");
    }

    @Test
    void managerArticlePublishesAtTheSetTimeThroughTheJob() throws Exception {
        String owner = unique("o");
        long column = addColumn(owner, "a", "1", null);
        // A publishTime 3 seconds ahead stores the article with status 0 and keeps it out of
        // getArticleList.
        long id = ok(URL + "managerArticle", article(owner, column, "later")
                .fluentPut("publishTime", new Date(System.currentTimeMillis() + 3000))).getLongValue("articleId");
        assertThat(articleStatus(id)).isZero();
        JSONObject list = req(owner).fluentPut("columnId", column).fluentPut("pageNo", 1).fluentPut("pageSize", 10);
        assertThat(ok(URL + "getArticleList", list).getJSONArray("rows")).isEmpty();
        // Polls every 100 ms for at most 80 rounds, about 8 seconds, for the scheduled job to set
        // status 1, leaving early once it changes.
        for (int i = 0; i < 80 && articleStatus(id) == 0; i++) {
            Thread.sleep(100);
        }
        assertThat(articleStatus(id)).isEqualTo(1);
        assertThat(ids(ok(URL + "getArticleList", list).getJSONArray("rows"), "articleId")).containsExactly(id);
    }

    @Test
    void getArticlePageListPagesArticlesWithTheirColumnName() throws Exception {
        String owner = unique("o");
        long column = addColumn(owner, "news", "1", null);
        addArticle(owner, column, "t1");
        addArticle(owner, column, "t2");
        addArticle(owner, column, "t3");
        // columnName filters by the column's name; pageSize 2 with three articles gives two rows
        // while recordsTotal still counts all three.
        JSONObject page = call(URL + "getArticlePageList", req(owner).fluentPut("columnName", "news").fluentPut("pageNo", 1)
                .fluentPut("pageSize", 2));
        assertThat(page.getJSONArray("rows")).hasSize(2);
        assertThat(page.getIntValue("recordsTotal")).isEqualTo(3);
        // Each row's columnDesc holds its column's name.
        assertThat(page.getJSONArray("rows").getJSONObject(0).getString("columnDesc")).isEqualTo("news");
        assertThat(call(URL + "getArticlePageList", req(owner).fluentPut("columnName", "none").fluentPut("pageNo", 1).fluentPut("pageSize", 10))
                .getJSONArray("rows")).isEmpty();
        assertThat(error(URL + "getArticlePageList", req(null).fluentPut("pageNo", 1).fluentPut("pageSize", 10))).isEqualTo("0001:拥有者不能为空");
    }

    @Test
    void getArticleListListsPublishedArticlesOfAColumnOrOfAColumnType() throws Exception {
        String owner = unique("o");
        // A unique columnType keeps columns of other tests out of the type query.
        String type = unique("t");
        long a = addColumn(owner, "a", type, null);
        long a1 = addColumn(owner, "a1", type, a);
        long x = addArticle(owner, a, "x");
        long y = addArticle(owner, a1, "y");
        JSONObject byColumn = ok(URL + "getArticleList", req(owner).fluentPut("columnId", a).fluentPut("pageNo", 1).fluentPut("pageSize", 10));
        // By columnId only the column's own articles come back, not those of its child a1.
        assertThat(ids(byColumn.getJSONArray("rows"), "articleId")).containsExactly(x);
        JSONObject byType = ok(URL + "getArticleList", req(owner).fluentPut("columnType", type).fluentPut("pageNo", 1).fluentPut("pageSize", 10));
        // By columnType the articles of every column of that type come back, here x in a and y in
        // a1.
        assertThat(ids(byType.getJSONArray("rows"), "articleId")).containsExactlyInAnyOrder(x, y);
        // The type query also returns the column tree, with a1 nested under a in childColum.
        JSONArray tree = byType.getJSONArray("columnList");
        assertThat(ids(tree, "columnId")).containsExactly(a);
        assertThat(ids(tree.getJSONObject(0).getJSONArray("childColum"), "columnId")).containsExactly(a1);
        // Neither columnId nor columnType is set, so the request is rejected.
        assertThat(error(URL + "getArticleList", req(owner).fluentPut("pageNo", 1).fluentPut("pageSize", 10))).isEqualTo("0001:栏目ID和栏目类型不能同时为空");
    }

    @Test
    void getArticleDetailReturnsTheArticleAndItsParentColumn() throws Exception {
        String owner = unique("o");
        long a = addColumn(owner, "a", "1", null);
        long a1 = addColumn(owner, "a1", "1", a);
        long id = addArticle(owner, a1, "t1");
        JSONObject rsp = ok(URL + "getArticleDetail", new JSONObject().fluentPut("articleId", id));
        assertThat(rsp.getString("articleTitle")).isEqualTo("t1");
        assertThat(rsp.getString("htmlContent")).isEqualTo("<p>t1</p>");
        // parentColumnId is the parent of the article's column, a here, not a1 itself, and is
        // compared as a string.
        assertThat(rsp.getString("parentColumnId")).isEqualTo(String.valueOf(a));
        // The stored thumbnail a.png comes back with a prefix that ends in /files/.
        assertThat(rsp.getString("thumbnail")).endsWith("/files/a.png");
        // ID 1 matches no article added here, and the lookup answers 8888.
        assertThat(call(URL + "getArticleDetail", new JSONObject().fluentPut("articleId", 1)).getString("respCode")).isEqualTo("8888");
        assertThat(error(URL + "getArticleDetail", new JSONObject())).isEqualTo("0001:文章ID不能为空");
    }

    @Test
    void namesMustBeUniqueForColumnsOfAnOwnerAndArticlesOfAColumn() throws Exception {
        String owner = unique("o");
        long a = addColumn(owner, "a", "1", null);
        long b = addColumn(owner, "b", "1", null);
        JSONObject add = req(owner).fluentPut("operateType", "1").fluentPut("columnName", "a").fluentPut("columnStatus", 1)
                .fluentPut("columnType", "1");
        // A second column named a for the same owner is rejected with 0001.
        assertThat(error(URL + "columnManager", add)).isEqualTo("0001:栏目名称重复");
        // Renaming b to a through operateType 2 is rejected too; the same request object is reused
        // with its operateType and columnId changed.
        assertThat(error(URL + "columnManager", add.fluentPut("operateType", "2").fluentPut("columnId", b)))
                .isEqualTo("0001:栏目名称重复");
        // Another owner may reuse the name a, so column name uniqueness holds per owner.
        addColumn(unique("o"), "a", "1", null);
        String title = unique("title");
        long id = addArticle(owner, a, title);
        // A second article with the same title in column a fails with 8888, unlike the 0001 given
        // for column names.
        assertThat(error(URL + "managerArticle", article(owner, a, title))).isEqualTo("8888:文章标题已存在");
        // The same title in column b is accepted, as titles are unique per column.
        addArticle(owner, b, title);
        // Updating an article to its own current title succeeds, so the check leaves out the
        // article being updated.
        ok(URL + "managerArticle", article(owner, a, title).fluentPut("operateType", "2").fluentPut("articleId", id));
        // a title that another column used first still counts in this one
        String shared = unique("title");
        addArticle(owner, b, shared);
        // Column a accepts the title even though b already has it, since only a's titles are
        // compared.
        addArticle(owner, a, shared);
        // A further copy in a then fails, because a now holds that title.
        assertThat(error(URL + "managerArticle", article(owner, a, shared))).isEqualTo("8888:文章标题已存在");
        // A delete without articleIdList is rejected with 0001.
        assertThat(error(URL + "managerArticle", req(owner).fluentPut("operateType", "3"))).isEqualTo("0001:文章ID不能为空");
    }
}
