/*
 * Calls the preview and static-page endpoints with JSON bodies and checks the rendered content or
 * the files stored for a column. Columns made by pagedColumn carry CmsStaticData's list and
 * article templates, and with five articles they render three pages, newest first. The preview
 * endpoints return HTML in content. staticColumn writes index.json, list2.json and so on for the
 * pages, plus one .html file per article, which the tests read back through data.stored.
 */
package com.zenronix.dncp.cmsstatic;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.stringContainsInOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.util.ZipUtil;
import com.zenronix.dncp.api.cms.impl.CmsContentStaticServiceImpl;
import com.zenronix.dncp.dao.po.CmsArticlePO;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.utils.KeyUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * CMS previews and static pages: /dncp-admin/dncp/static/...
 */
@SpringBootTest
@AutoConfigureMockMvc
class CmsStaticControllerTest {

    private static final String URL = "/dncp-admin/dncp/static/";

    @Autowired
    private MockMvc mockMvc;
    @Autowired
    private CmsStaticData data;
    /**
     * Injected so a test can switch its private resourceEncrypt field by reflection.
     */
    @Autowired
    private CmsContentStaticServiceImpl contentStaticService;

    private ResultActions call(String path, String json) throws Exception {
        return mockMvc.perform(post(URL + path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    private CmsColumnPO pagedColumn() {
        // 0L puts the column at top level, and the two template ids give it both a list template
        // and an article template.
        return data.column(0L, data.template(CmsStaticData.LIST_TEMPLATE), data.template(CmsStaticData.ARTICLE_TEMPLATE));
    }

    @Test
    void previewColumnRendersEveryPageWithItsSlice() throws Exception {
        CmsColumnPO column = pagedColumn();
        // With two articles to a page, five articles make three pages: P5 and P4, P3 and P2, then
        // P1.
        data.articles(column, "P", 5);
        // The preview joins all pages into one content string, each page's slice followed by its
        // cur/total marker.
        call("previewColumn", "{\"columnId\":" + column.getColumnId() + "}")
                .andExpect(jsonPath("$.respCode").value("0000"))
                .andExpect(jsonPath("$.content").value(stringContainsInOrder(Arrays.asList(
                        "<h1>" + column.getColumnTitle() + "</h1>", "P5", "P4", "1/3", "P3", "P2", "2/3", "P1", "3/3"))));
        call("previewColumn", "{}").andExpect(jsonPath("$.respDesc").value("参数校验失败：栏目ID不能为空"));
    }

    @Test
    void previewColumnNeedsAListTemplateWithContent() throws Exception {
        // A column without templates is refused as a business case with 0001.
        CmsColumnPO noTemplate = data.column(0L, null, null);
        call("previewColumn", "{\"columnId\":" + noTemplate.getColumnId() + "}")
                .andExpect(jsonPath("$.respCode").value("0001")).andExpect(jsonPath("$.respDesc").value("栏目未设置内容模板"));
        // -1 names a template that does not exist, which ends in code 8888 rather than 0001.
        CmsColumnPO missingTemplate = data.column(0L, -1L, null);
        call("previewColumn", "{\"columnId\":" + missingTemplate.getColumnId() + "}")
                .andExpect(jsonPath("$.respCode").value("8888")).andExpect(jsonPath("$.respDesc").value("未获取到栏目绑定的模板"));
    }

    @Test
    void previewArticleRendersArticleAndColumn() throws Exception {
        CmsColumnPO column = pagedColumn();
        // The first of two articles is previewed; the output holds its title, its content and the
        // column title.
        CmsArticlePO article = data.articles(column, "Art", 2).get(0);
        call("previewArticle", "{\"articleId\":" + article.getArticleId() + "}")
                .andExpect(jsonPath("$.respCode").value("0000"))
                .andExpect(jsonPath("$.content").value(allOf(containsString("<h1>Art1</h1><div>content of Art1</div>"),
                        containsString("<i>" + column.getColumnTitle() + "</i>"))));
        call("previewArticle", "{}").andExpect(jsonPath("$.respDesc").value("参数校验失败：文章ID不能为空"));
        // An article whose column has no article template cannot be previewed.
        CmsColumnPO noTemplate = data.column(0L, null, null);
        Long orphan = data.articles(noTemplate, "X", 1).get(0).getArticleId();
        call("previewArticle", "{\"articleId\":" + orphan + "}").andExpect(jsonPath("$.respDesc").value("文章所属栏目未绑定文章内容模板"));
    }

    @Test
    void staticColumnStoresOneFilePerPageAndEachArticle() throws Exception {
        CmsColumnPO column = pagedColumn();
        List<CmsArticlePO> articles = data.articles(column, "S", 5);
        // A second column with its own article shows that staticColumn given a columnId leaves
        // other columns unwritten.
        CmsColumnPO other = pagedColumn();
        data.articles(other, "O", 1);
        call("staticColumn", "{\"columnId\":" + column.getColumnId() + "}").andExpect(jsonPath("$.respCode").value("0000"));
        // only the given column is made static
        assertThatThrownBy(() -> data.stored(KeyUtil.getColumnKeyPrefix() + other.getColumnCode() + "/index.json"))
                .isInstanceOf(RuntimeException.class);
        // Page 1 goes to index.json and page n to listn.json under the column's code; a fourth
        // page file must not exist.
        String dir = KeyUtil.getColumnKeyPrefix() + column.getColumnCode() + "/";
        assertThat(data.stored(dir + "index.json")).contains("S5", "S4", "1/3").doesNotContain("S3");
        assertThat(data.stored(dir + "list2.json")).contains("S3", "S2", "2/3").doesNotContain("S4", "S1");
        assertThat(data.stored(dir + "list3.json")).contains("S1", "3/3").doesNotContain("S2");
        assertThatThrownBy(() -> data.stored(dir + "list4.json")).isInstanceOf(RuntimeException.class);
        // Each article gets its own file, named by its id, under the article prefix and the column
        // code.
        for (CmsArticlePO article : articles) {
            assertThat(data.stored(KeyUtil.getArticleKeyPrefix() + column.getColumnCode() + "/" + article.getArticleId() + ".html"))
                    .contains("<h1>" + article.getArticleTitle() + "</h1>");
        }
    }

    @Test
    void staticColumnEncodesFilesWhenEncryptIsOn() throws Exception {
        CmsColumnPO column = pagedColumn();
        data.articles(column, "E", 1);
        // The flag is set straight on the shared service bean, so the finally block must reset it,
        // or later tests in the same Spring context would see encoded files.
        ReflectionTestUtils.setField(contentStaticService, "resourceEncrypt", true);
        try {
            // The body has no columnId, yet the column made here is still written.
            call("staticColumn", "{}").andExpect(jsonPath("$.respCode").value("0000"));
        } finally {
            ReflectionTestUtils.setField(contentStaticService, "resourceEncrypt", false);
        }
        String stored = data.stored(KeyUtil.getColumnKeyPrefix() + column.getColumnCode() + "/index.json");
        // Encoded output holds no raw markup.
        assertThat(stored).doesNotContain("<li>");
        // The stored text is Base64 of gzip-compressed UTF-8 HTML; undoing both layers yields the
        // single page, 1/1.
        assertThat(new String(ZipUtil.unGzip(Base64.decode(stored)), StandardCharsets.UTF_8)).contains("<li>", "E1", "1/1");
    }
}
