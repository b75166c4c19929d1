/*
 * Covers the column endpoints: save and query, paged listing by title or by parent, update, delete
 * with its child check, publish with approval or on a timer, and the column and article lists used
 * by the page builder. column takes a title, a parent id (0 for top level), a content model id and
 * an approval flag (1 means approval is needed). CmsColumnBusiService is called directly to run a
 * physical delete. The Quartz Scheduler then shows whether the timed-publish job of an article in
 * that column still exists.
 */
package com.zenronix.dncp.cms;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.dncp.business.CmsColumnBusiService;
import com.zenronix.dncp.business.bo.CmsColumnBusiReqBo;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * CMS columns: /dncp-admin/dncp/cms/column/...
 */
class CmsColumnControllerTest extends CmsTestBase {

    private static final String URL = "/dncp-admin/dncp/cms/column/";

    @Autowired
    private CmsColumnBusiService cmsColumnBusiService;
    @Autowired
    private Scheduler scheduler;

    /**
     * Collects the given id key from each row, in row order, so callers can assert the order as
     * well as the members.
     */
    private static List<Long> ids(JSONObject page, String key) {
        return page.getJSONArray("rows").stream().map(o -> ((JSONObject) o).getLong(key)).collect(Collectors.toList());
    }

    @Test
    void saveAndQueryColumns() throws Exception {
        String title = unique("news");
        long root = column(title, 0, 0, 0);
        long child = column(title + "-sub", root, 0, 0);
        JSONObject rsp = ok(URL + "queryByColumnId", "{\"columnId\":" + child + "}");
        assertThat(rsp.getString("columnTitle")).isEqualTo(title + "-sub");
        assertThat(rsp.getString("columnParentName")).isEqualTo(title);
        // columnPath is built from the generated column code, as
        // upload/cms/column/<code>/index.json.
        assertThat(rsp.getString("columnPath")).endsWith("upload/cms/column/" + rsp.getString("columnCode") + "/index.json");
        // A column with a child reports columnType 1. Parent 0 is shown with the fixed top-level
        // parent name.
        assertThat(ok(URL + "queryByColumnId", "{\"columnId\":" + root + "}").getIntValue("columnType")).isEqualTo(1);
        assertThat(ok(URL + "queryByColumnId", "{\"columnId\":" + root + "}").getString("columnParentName")).isEqualTo("顶级栏目");
    }

    @Test
    void getListPageSearchesByTitleOrListsChildren() throws Exception {
        String title = unique("list");
        long root = column(title, 0, 0, 0);
        long a = column(title + "-a", root, 0, 0);
        long b = column(title + "-b", root, 0, 0);
        // The title search matches the root and both children, whose titles start with the same
        // unique title, so 3 rows come back.
        JSONObject page = ok(URL + "getListPage", "{\"columnTitle\":\"" + title + "\"}");
        assertThat(page.getIntValue("recordsTotal")).isEqualTo(3);
        assertThat(page.getJSONArray("rows").getJSONObject(0).getString("columnStatusDsc")).isEqualTo("编辑中");
        assertThat(page.getJSONArray("rows").getJSONObject(0).getString("needApproveDesc")).isEqualTo("不需要审批");
        // Listing by columnId returns the direct children in creation order. With pageSize 1, page
        // 2 holds b alone while recordsTotal stays 2.
        assertThat(ids(ok(URL + "getListPage", "{\"columnId\":" + root + "}"), "columnId")).containsExactly(a, b);
        JSONObject second = ok(URL + "getListPage", "{\"columnId\":" + root + ",\"pageNo\":2,\"pageSize\":1}");
        assertThat(ids(second, "columnId")).containsExactly(b);
        assertThat(second.getIntValue("recordsTotal")).isEqualTo(2);
        // With a columnId, queryColumnNode lists that column's children. Without one it lists
        // top-level columns, so root appears and child a does not.
        assertThat(ok(URL + "queryColumnNode", "{\"columnId\":" + root + "}").getJSONArray("columnList")).hasSize(2);
        assertThat(ok(URL + "queryColumnNode", "{}").getJSONArray("columnList").stream()
                .map(o -> ((JSONObject) o).getLong("columnId"))).contains(root).doesNotContain(a);
    }

    @Test
    void saveRules() throws Exception {
        // Each call leaves out one required field in turn: the title, the code, then the content
        // model id. A lapseTime of 1000 ms is in the past and is refused.
        assertThat(call(URL + "saveColumn", "{\"columnCode\":\"x\",\"columnCmId\":0}").getString("respDesc")).isEqualTo("栏目名称不能为空");
        assertThat(call(URL + "saveColumn", "{\"columnTitle\":\"x\",\"columnCmId\":0}").getString("respDesc")).isEqualTo("栏目编码不能为空");
        assertThat(call(URL + "saveColumn", "{\"columnTitle\":\"x\",\"columnCode\":\"x\"}").getString("respDesc")).isEqualTo("栏目内容模型ID不能为空");
        assertThat(call(URL + "saveColumn", "{\"columnTitle\":\"x\",\"columnCode\":\"x\",\"columnCmId\":0,\"lapseTime\":1000}")
                .getString("respDesc")).isEqualTo("失效时间不能早于当前时间。");
        long id = column(unique("dup"), 0, 0, 0);
        String code = ok(URL + "queryByColumnId", "{\"columnId\":" + id + "}").getString("columnCode");
        // Reusing an existing columnCode fails with 8888, not the missing-parameter code 0001.
        JSONObject dup = call(URL + "saveColumn", "{\"columnTitle\":\"x\",\"columnCode\":\"" + code + "\",\"columnCmId\":0}");
        assertThat(dup.getString("respCode")).isEqualTo("8888");
        assertThat(dup.getString("respDesc")).isEqualTo("栏目编码已存在");
        assertThat(call(URL + "queryByColumnId", "{}").getString("respCode")).isEqualTo("0001");
        assertThat(call(URL + "queryByColumnId", "{\"columnId\":-1}").getString("respDesc")).isEqualTo("未找到该栏目信息");
    }

    @Test
    void updateColumn() throws Exception {
        long id = column(unique("upd"), 0, 0, 0);
        ok(URL + "updateColumn", "{\"columnId\":" + id + ",\"columnTitle\":\"renamed\",\"columnSort\":5}");
        JSONObject rsp = ok(URL + "queryByColumnId", "{\"columnId\":" + id + "}");
        assertThat(rsp.getString("columnTitle")).isEqualTo("renamed");
        assertThat(rsp.getIntValue("columnSort")).isEqualTo(5);
        // An update without a title fails validation, and an update without columnId gets 0001.
        assertThat(call(URL + "updateColumn", "{\"columnId\":" + id + "}").getString("respDesc")).isEqualTo("参数校验失败：栏目标题不能为空");
        assertThat(call(URL + "updateColumn", "{\"columnTitle\":\"x\"}").getString("respCode")).isEqualTo("0001");
    }

    @Test
    void deleteColumnOnlyWithoutChildren() throws Exception {
        long root = column(unique("del"), 0, 0, 0);
        long child = column(unique("del"), root, 0, 0);
        // A column that still has a child cannot be deleted.
        assertThat(call(URL + "deleteColumn", "{\"columnId\":" + root + "}").getString("respDesc"))
                .isEqualTo("删除栏目失败：栏目有子栏目，请先删除子栏目。");
        ok(URL + "deleteColumn", "{\"columnId\":" + child + "}");
        // The child is soft-deleted to status 3, and the root's columnType drops to 0, so deleted
        // children no longer count.
        assertThat(status("cms_column", child)).isEqualTo(3);
        assertThat(ok(URL + "queryByColumnId", "{\"columnId\":" + root + "}").getIntValue("columnType")).isEqualTo(0);
        ok(URL + "deleteColumn", "{\"columnId\":" + root + "}");
        assertThat(call(URL + "deleteColumn", "{}").getString("respCode")).isEqualTo("0001");
        // a physical delete also cancels the timed publish of the column's articles
        long timed = column(unique("del"), 0, 0, 0);
        // The article is timed ten minutes ahead (600000 ms), so its job still exists when it is
        // checked below.
        long article = ok("/dncp-admin/dncp/article/saveArticle", "{\"articleColumnId\":" + timed
                + ",\"articleTitle\":\"later\",\"publishTime\":" + (System.currentTimeMillis() + 600000) + "}").getLongValue("articleId");
        ok("/dncp-admin/dncp/article/publishArticle", "{\"articleIds\":[" + article + "]}");
        // The job key is "PUBLISH_ARTICLE_JOB_" plus the article id, in group CMS_JOB_GROUP.
        JobKey job = JobKey.jobKey("PUBLISH_ARTICLE_JOB_" + article, "CMS_JOB_GROUP");
        assertThat(scheduler.checkExists(job)).isTrue();
        // physicalFlag true is set on the business request, which is sent straight to the service
        // rather than the endpoint. After the delete, the article's job must be gone.
        CmsColumnBusiReqBo physical = new CmsColumnBusiReqBo();
        physical.setColumnId(timed);
        physical.setPhysicalFlag(true);
        cmsColumnBusiService.deleteColumn(physical);
        assertThat(scheduler.checkExists(job)).isFalse();
    }

    @Test
    void publishColumnWithApprovalWaitsForIt() throws Exception {
        String title = unique("appr");
        // Both columns need approval, so publishing leaves them at status 1. The approval list,
        // filtered by status 1 and the shared title, then returns them in the order a, b.
        long a = column(title + "a", 0, 0, 1);
        long b = column(title + "b", 0, 0, 1);
        ok(URL + "publishColumn", "{\"columnId\":" + a + "}");
        ok(URL + "publishColumn", "{\"columnId\":" + b + "}");
        assertThat(status("cms_column", a)).isEqualTo(1);
        JSONObject page = ok(URL + "getListPageForApproval", "{\"columnStatus\":1,\"columnTitle\":\"" + title + "\"}");
        assertThat(ids(page, "columnId")).containsExactly(a, b);
        assertThat(call(URL + "getListPageForApproval", "{}").getString("respCode")).isEqualTo("0001");
        assertThat(call(URL + "publishColumn", "{}").getString("respCode")).isEqualTo("0001");
        ok(URL + "deleteColumn", "{\"columnId\":" + a + "}");
        // Publishing a deleted column fails with 8888.
        assertThat(call(URL + "publishColumn", "{\"columnId\":" + a + "}").getString("respCode")).isEqualTo("8888");
    }

    @Test
    void timedPublishFiresTheColumnJob() throws Exception {
        long id = column(unique("timed"), 0, 0, 0);
        // publishTime is set through updateColumn before publishing, so publish only schedules a
        // job. The status stays 0 until the job runs.
        long at = System.currentTimeMillis() + 2000;
        ok(URL + "updateColumn", "{\"columnId\":" + id + ",\"columnTitle\":\"timed\",\"publishTime\":" + at + "}");
        ok(URL + "publishColumn", "{\"columnId\":" + id + "}");
        assertThat(status("cms_column", id)).isEqualTo(0);
        // the job statics the column: without a template it ends as "publish failed" (7)
        waitUntil(() -> status("cms_column", id) != 0);
        assertThat(status("cms_column", id)).isIn(5, 7);
    }

    @Test
    void columnsAndArticlesForThePageBuilder() throws Exception {
        long root = column(unique("pb"), 0, 0, 0);
        long a = column(unique("pb"), root, 0, 0);
        long b = column(unique("pb"), root, 0, 0);
        // getColumnList pages the root's children in creation order, and each row's columnPath
        // ends with "/index.json".
        JSONObject cols = ok(URL + "getColumnList", "{\"columnId\":" + root + ",\"pageNo\":1,\"pageSize\":10}");
        assertThat(ids(cols, "columnId")).containsExactly(a, b);
        assertThat(cols.getJSONArray("rows").getJSONObject(0).getString("columnPath")).endsWith("/index.json");
        // With pageNo -1, both rows still come back.
        assertThat(ok(URL + "getColumnList", "{\"columnId\":" + root + ",\"pageNo\":-1}").getJSONArray("rows")).hasSize(2);
        for (String t : new String[] {"one", "two"}) {
            ok("/dncp-admin/dncp/article/saveArticle", "{\"articleColumnId\":" + a + ",\"articleTitle\":\"" + t + "\"}");
        }
        JSONObject arts = ok(URL + "getArticleList", "{\"columnId\":" + a + ",\"pageNo\":1,\"pageSize\":10}");
        assertThat(arts.getIntValue("recordsTotal")).isEqualTo(2);
        // Article rows carry a callUrl ending in ".html".
        assertThat(arts.getJSONArray("rows").getJSONObject(0).getString("callUrl")).endsWith(".html");
        // An unknown column id is refused with the not-found message.
        assertThat(call(URL + "getArticleList", "{\"columnId\":-1,\"pageNo\":1}").getString("respDesc")).isEqualTo("栏目不存在");
    }
}
