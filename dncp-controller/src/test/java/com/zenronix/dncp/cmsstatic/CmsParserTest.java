/*
 * Renders templates with CmsParser against columns and articles that CmsStaticData writes to the
 * database, and checks the text that comes out. The tests cover the {ms:arclist} and {ms:channel}
 * tags, [field.x] placeholders, ${...} values such as page, app and caller map entries, and custom
 * model fields read from a model's own table. They also check that getPageSize agrees with the
 * pages that parse renders, and that template errors come out as DncpBusinessException.
 */
package com.zenronix.dncp.cmsstatic;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.zenronix.dncp.dao.CmsAppMapper;
import com.zenronix.dncp.dao.CmsArticleMapper;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.CmsContentModelFieldMapper;
import com.zenronix.dncp.dao.CmsContentModelMapper;
import com.zenronix.dncp.dao.po.CmsAppPO;
import com.zenronix.dncp.dao.po.CmsArticlePO;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.dao.po.CmsContentModelFieldPO;
import com.zenronix.dncp.dao.po.CmsContentModelPO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.parser.CmsParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The template language of CmsParser, on rows in the database.
 */
@SpringBootTest
class CmsParserTest {

    @Autowired
    private CmsParser parser;
    @Autowired
    private CmsStaticData data;
    @Autowired
    private CmsAppMapper appMapper;
    @Autowired
    private CmsColumnMapper columnMapper;
    @Autowired
    private CmsArticleMapper articleMapper;
    @Autowired
    private CmsContentModelMapper modelMapper;
    @Autowired
    private CmsContentModelFieldMapper fieldMapper;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * An empty app is enough for templates that read no app fields.
     */
    private final CmsAppPO app = new CmsAppPO();

    @Test
    void columnListPagesBySizeAndCurPageNo() {
        CmsColumnPO column = data.column(0L, null, null);
        // Four articles, L1 to L4; the list shows the newest first, so page one holds L4 and L3.
        data.articles(column, "L", 4);
        // With size 2 and ispaging on, four articles make two pages; page.pre and page.next render
        // as the URLs of the neighbouring pages.
        String template = "{ms:arclist size=2 ispaging=true}[field.articleTitle],{/ms:arclist}|${page.cur}/${page.total}|${page.pre}|${page.next}";
        assertThat(parser.getPageSize(app, template, column)).isEqualTo(2);
        // On page 1 page.pre is empty and page.next ends in list2.json.
        assertThat(parser.parse(template, app, column)).startsWith("L4,L3,|1/2||").endsWith("/list2.json");
        Map<String, Object> map = new HashMap<>();
        // curPageNo in the caller map picks the page; 2 gives the second slice, L2 and L1, with
        // next empty and pre pointing at index.json, the first page's file.
        map.put("curPageNo", 2);
        assertThat(parser.parse(template, app, column, map)).startsWith("L2,L1,|2/2|").endsWith("/index.json|");
        // a list without ispaging is one page whatever its size, and an empty column still has one page
        assertThat(parser.getPageSize(app, "{ms:arclist size=1}[field.articleTitle]{/ms:arclist}", column)).isEqualTo(1);
        // A fresh column without articles still reports one page.
        assertThat(parser.getPageSize(app, template, data.column(0L, null, null))).isEqualTo(1);
    }

    @Test
    void articleListHonoursApprovalAndDeep() {
        CmsColumnPO parent = data.column(0L, null, null);
        CmsColumnPO child = data.column(parent.getColumnId(), null, null);
        // Two articles in the parent and one in the child.
        List<CmsArticlePO> own = data.articles(parent, "Own", 2);
        data.articles(child, "Kid", 1);
        // deep=true pulls in the articles of child columns; without it Kid1 is left out.
        String deep = "{ms:arclist deep=true size=10}[field.articleTitle] {/ms:arclist}";
        assertThat(parser.parse(deep, app, parent)).contains("Own1", "Own2", "Kid1");
        assertThat(parser.parse("{ms:arclist}[field.articleTitle] {/ms:arclist}", app, parent)).doesNotContain("Kid1");
        // a column that needs approval lists only approved or static articles
        articleMapper.updateStatusByIds(2, Collections.singletonList(own.get(0).getArticleId()));
        // The flag is changed on the object and never saved, yet the output changes, so parse
        // reads needApprove from the column passed in.
        parent.setNeedApprove(1);
        assertThat(parser.parse("{ms:arclist}[field.articleTitle] {/ms:arclist}", app, parent)).isEqualTo("Own1 ");
    }

    @Test
    void channelListsChildrenSiblingsAndTop() {
        CmsColumnPO top = data.column(0L, null, null);
        CmsColumnPO a = data.column(top.getColumnId(), null, null);
        CmsColumnPO b = data.column(top.getColumnId(), null, null);
        CmsColumnPO a1 = data.column(a.getColumnId(), null, null);
        // type=son lists the direct children of top, a and b, but not the grandchild a1.
        String son = "{ms:channel type=son}[field.columnTitle];{/ms:channel}";
        assertThat(parser.parse(son, app, top)).isEqualTo(a.getColumnTitle() + ";" + b.getColumnTitle() + ";");
        // size=1 keeps only the first child.
        assertThat(parser.parse("{ms:channel type=son size=1}[field.columnCode]{/ms:channel}", app, top)).isEqualTo(a.getColumnCode());
        // type=level lists the siblings of a, a itself included.
        assertThat(parser.parse("{ms:channel type=level}[field.columnTitle];{/ms:channel}", app, a))
                .isEqualTo(a.getColumnTitle() + ";" + b.getColumnTitle() + ";");
        // type=top from the grandchild a1 yields a and b, the children of its top-level column.
        assertThat(parser.parse("{ms:channel type=top}[field.columnTitle];{/ms:channel}", app, a1))
                .isEqualTo(a.getColumnTitle() + ";" + b.getColumnTitle() + ";");
        // With no type the tag lists the children of a, here only a1, and field.url ends in that
        // column's index.json under /upload/cms/column/.
        assertThat(parser.parse("{ms:channel}<a href=\"[field.url]\">{/ms:channel}", app, a))
                .endsWith("/upload/cms/column/" + a1.getColumnCode() + "/index.json\">");
    }

    @Test
    void articleTemplateReadsCustomModelFieldsAndCallerMap() {
        // A unique table name keeps this model's table apart from other tables; the table is
        // dropped at the end.
        String table = CmsStaticData.unique("cms_test_");
        // article_id ties each row to its article, and the author column matches the field name
        // registered below.
        jdbc.execute("CREATE TABLE " + table + " (id BIGINT AUTO_INCREMENT PRIMARY KEY, article_id BIGINT, author VARCHAR(64))");
        CmsContentModelPO model = new CmsContentModelPO();
        model.setCmTableName(table);
        modelMapper.insert(model);
        CmsContentModelFieldPO field = new CmsContentModelFieldPO();
        field.setFieldCmid(model.getCmId());
        field.setFieldFieldName("author");
        fieldMapper.insert(field);
        CmsColumnPO column = data.column(0L, null, null);
        column.setColumnCmId(model.getCmId());
        CmsArticlePO article = data.articles(column, "C", 1).get(0);
        jdbc.update("INSERT INTO " + table + " (article_id, author) VALUES (?, ?)", article.getArticleId(), "Li Lei");
        Map<String, Object> map = new HashMap<>();
        // The map entry "next" is read in the template as ${next.articleTitle}.
        map.put("next", data.articles(column, "N", 1).get(0));
        CmsAppPO defaultApp = appMapper.getDefaultApp();
        // [field.author] comes from the model table, [field.articleTitle] from the article and
        // ${app.appName} from the app; arr[0] is no placeholder and stays as literal text.
        String html = parser.parse("<b>[field.author]</b>[field.articleTitle] ${app.appName} ${next.articleTitle} arr[0]",
                defaultApp, column, articleMapper.getModelBy(article), map);
        assertThat(html).isEqualTo("<b>Li Lei</b>C1 " + defaultApp.getAppName() + " N1 arr[0]");
        jdbc.execute("DROP TABLE " + table);
    }

    @Test
    void badTemplatesFailWithTheParserError() {
        CmsColumnPO column = data.column(0L, null, null);
        // An unknown ms tag fails with a message that names the tag.
        assertThatThrownBy(() -> parser.parse("{ms:nothing}x{/ms:nothing}", app, column))
                .isInstanceOf(DncpBusinessException.class).hasMessageContaining("nothing");
        // A malformed list directive and an expression the engine rejects both come out as
        // DncpBusinessException.
        assertThatThrownBy(() -> parser.parse("<#list>", app, column))
                .isInstanceOf(DncpBusinessException.class);
        assertThatThrownBy(() -> parser.parse("${'x'?new()}", app, column))
                .isInstanceOf(DncpBusinessException.class);
    }
}
