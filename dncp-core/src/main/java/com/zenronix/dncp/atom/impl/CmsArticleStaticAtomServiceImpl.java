/*
 * Renders articles into static HTML files and uploads them to file storage. articleStatic takes an
 * explicit article list, or a single article ID, and groups the articles by column. Each column's
 * columnUrl is used as a template file ID, and the template text is taken from the database row or
 * downloaded. doStatic renders the column first and then each of its articles through
 * doArticleStatic. doArticleStatic resolves the previous and next article links, runs CmsParser,
 * optionally gzips and Base64-encodes the page, and uploads it. Failed articles get their reason
 * written to articleDescription and are passed to updateStatusFail; the rest are passed to
 * updateStatusSuccess.
 */
package com.zenronix.dncp.atom.impl;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.dncp.atom.CmsArticleStaticAtomService;
import com.zenronix.dncp.atom.CmsColumnStaticAtomService;
import com.zenronix.dncp.atom.bo.CmsArticleStaticAtomReqBo;
import com.zenronix.dncp.atom.bo.CmsArticleStaticAtomRspBo;
import com.zenronix.dncp.atom.bo.CmsColumnStaticAtomReqBo;
import com.zenronix.dncp.dao.CmsAppMapper;
import com.zenronix.dncp.dao.CmsArticleMapper;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.CmsTemplateFileMapper;
import com.zenronix.dncp.dao.DncpSysDicDictionaryMapper;
import com.zenronix.dncp.dao.po.CmsAppPO;
import com.zenronix.dncp.dao.po.CmsArticlePO;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.dao.po.CmsTemplateFilePO;
import com.zenronix.dncp.parser.CmsParser;
import com.zenronix.dncp.utils.GzipUtil;
import com.zenronix.dncp.utils.KeyUtil;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * <p> 功能描述：文章静态化 原子服务实现 
 **/
@Service
public class CmsArticleStaticAtomServiceImpl implements CmsArticleStaticAtomService {

    private static final Logger log = LoggerFactory.getLogger(CmsArticleStaticAtomServiceImpl.class);

    private final CmsAppMapper cmsAppMapper;

    /**
     * 是否开启资源文件加密
     */
    @Value("${dncp.static.resource.encrypt:false}")
    private boolean resourceEncrypt;

    @Autowired
    private CmsParser cmsParser;

    private final FileClient fileClient;
    private final CmsArticleMapper articleMapper;
    private final CmsColumnMapper cmsColumnMapper;
    private final CmsArticleMapper cmsArticleMapper;
    private final CmsTemplateFileMapper cmsTemplateFileMapper;
    private final DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper;
    private final CmsColumnStaticAtomService cmsColumnStaticAtomService;


    public CmsArticleStaticAtomServiceImpl(
            CmsArticleMapper cmsArticleMapper,
            FileClient fileClient,
            CmsArticleMapper articleMapper,
            CmsColumnMapper cmsColumnMapper,
            CmsTemplateFileMapper cmsTemplateFileMapper,
            CmsAppMapper cmsAppMapper,
            CmsColumnStaticAtomService cmsColumnStaticAtomService,
            DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper) {
        this.cmsArticleMapper = cmsArticleMapper;
        this.fileClient = fileClient;
        this.articleMapper = articleMapper;
        this.cmsColumnMapper = cmsColumnMapper;
        this.cmsTemplateFileMapper = cmsTemplateFileMapper;
        this.cmsAppMapper = cmsAppMapper;
        this.cmsColumnStaticAtomService = cmsColumnStaticAtomService;
        this.dncpSysDicDictionaryMapper = dncpSysDicDictionaryMapper;
    }

    /**
     * When called through the Spring proxy, this runs on the dncpExecutor pool, so the caller does
     * not wait for rendering. Outcomes are recorded in the database through the article status
     * updates.
     */
    @Override
    @Async(value = "dncpExecutor")
    public CmsArticleStaticAtomRspBo articleStatic(CmsArticleStaticAtomReqBo reqBo) {
        log.info("开始静态化文章内容。");
        CmsArticleStaticAtomRspBo retBo = new CmsArticleStaticAtomRspBo();
        // The reply starts as failure "8888" and only becomes "0000" at the very end, so every
        // early return reports failure.
        retBo.setRespCode("8888");
        retBo.setRespDesc("失败");

        List<CmsArticlePO> failedArticleList = new ArrayList<>();

        // One default app is loaded per batch and handed to every template parse.
        CmsAppPO appPo = cmsAppMapper.getDefaultApp();
        List<CmsArticlePO> articleList = reqBo.getArticleList();
        // An explicit article list takes priority, and articleId is used only when that list is
        // empty. The single article is wrapped in an ArrayList because Collections.singletonList
        // cannot be changed, and removeAll is applied to the list later.
        if (CollectionUtil.isEmpty(articleList) && ObjectUtil.isNotNull(reqBo.getArticleId())) {
            CmsArticlePO article = new CmsArticlePO();
            article.setArticleId(reqBo.getArticleId());
            article = cmsArticleMapper.getModelBy(article);
            articleList = new ArrayList<>(Collections.singletonList(article));
        }
        // 按照文章栏目ID进行分组
        Map<Long, List<CmsArticlePO>> articleGroup = Optional.ofNullable(articleList).orElse(new ArrayList<>()).stream().collect(Collectors.groupingBy(CmsArticlePO::getArticleColumnId));
        // 获取文章栏目信息，用于获取文章栏目的模板
        CmsColumnPO column = new CmsColumnPO();
        // Only the columns that actually hold articles in this batch are loaded.
        column.setColumnIds(new ArrayList<>(articleGroup.keySet()));
        List<CmsColumnPO> columnList = cmsColumnMapper.getList(column);
        // 获取文章栏目关联模板
        List<Long> templateIds = columnList.stream().map(CmsColumnPO::getColumnUrl).collect(Collectors.toList());
        // The map step keeps null columnUrl values, so this list is empty only when no column rows
        // came back. In that case every article is marked failed with the same reason.
        if (CollectionUtil.isEmpty(templateIds)) {
            log.error("文章所属栏目未绑定文章模板，静态化失败。");
            articleList.forEach(item -> item.setArticleDescription("文章所属栏目未绑定文章模板，静态化失败。"));
            failedArticleList.addAll(articleList);
            recordArticleStaticFail(failedArticleList);
            return retBo;
        }
        // Template rows are looked up by the columnUrl values collected above.
        List<CmsTemplateFilePO> templateFileList = cmsTemplateFileMapper.getListByIds(templateIds);
        if (templateFileList.isEmpty()) {
            log.error("未获取到栏目绑定的文章模板，静态化失败。");
            articleList.forEach(item -> item.setArticleDescription("未获取到栏目绑定的文章模板，静态化失败。"));
            failedArticleList.addAll(articleList);
            recordArticleStaticFail(failedArticleList);
            return retBo;
        }
        Map<Long, String> tempalteContentMap;
        try {
            // Collectors.toMap throws on a null value, and getTemplateContent returns null when a
            // download fails. One unreadable template therefore lands in the catch and fails the
            // whole batch, not just its column. A repeated template file ID also throws here.
            tempalteContentMap = templateFileList.stream().collect(Collectors
                    .toMap(CmsTemplateFilePO::getTemplateFileId, this::getTemplateContent));
        } catch (Exception e) {
            log.error("文章模板内容获取失败，静态化失败。");
            articleList.forEach(item -> item.setArticleDescription("文章模板内容获取失败，静态化失败。"));
            failedArticleList.addAll(articleList);
            recordArticleStaticFail(failedArticleList);
            return retBo;
        }

        // A single database timestamp is taken once and stamped as staticTime on every article in
        // the batch.
        Date dbDate = dncpSysDicDictionaryMapper.getDbDate();

        // 遍历栏目进行静态化
        for (CmsColumnPO columnPo : columnList) {
            // A column whose template ID has no entry gets null content, and doStatic then fails
            // that column's whole group.
            String templateContent = tempalteContentMap.get(columnPo.getColumnUrl());
            List<CmsArticlePO> failedList = doStatic(columnPo, articleGroup.get(columnPo.getColumnId()), templateContent, appPo, dbDate);
            failedArticleList.addAll(failedList);
        }

        // The failed entries are the same instances taken from articleList, so removeAll finds and
        // drops them. Only the articles that succeeded remain for the success update.
        if (CollectionUtil.isNotEmpty(failedArticleList)) {
            // 记录文章静态化失败原因
            recordArticleStaticFail(failedArticleList);

            // 移除静态化失败的文章
            articleList.removeAll(failedArticleList);
        }

        // 修改文章生成状态
        if (CollectionUtil.isNotEmpty(articleList)) {
            List<Long> articleIds = articleList.stream()
                    .map(CmsArticlePO::getArticleId).collect(Collectors.toList());
            // Articles that failed were already removed above, so only successful IDs reach
            // updateStatusSuccess.
            cmsArticleMapper.updateStatusSuccess(articleIds);
        }

        // 返回
        retBo.setRespCode("0000");
        // Success is reported even when some articles failed; those articles carry their reason
        // through updateStatusFail.
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * 记录文章静态化失败原因
     */
    private void recordArticleStaticFail(List<CmsArticlePO> failedArticleList) {
        // Each failure reason travels on the article object's articleDescription field set before
        // this call.
        cmsArticleMapper.updateStatusFail(failedArticleList);
    }

    /**
     * 文章静态化
     */
    private List<CmsArticlePO> doStatic(CmsColumnPO columnPo, List<CmsArticlePO> articleList, String templateContent, CmsAppPO appPo, Date nowTime) {
        // A blank template fails every article of the column, and the column itself is not
        // re-rendered.
        if (StrUtil.isBlank(templateContent)) {
            log.error("未获取到文章所属栏目绑定的文章模板内容，静态化失败。");
            articleList.forEach(article -> article.setArticleDescription("未获取到栏目绑定的文章模板，静态化失败。"));
            return articleList;
        }
        List<CmsArticlePO> failedArticleList = new ArrayList<>();

        // 先静态化栏目
        log.info("静态化文章时，自动静态化栏目开始信息。");
        // The column page is rebuilt before its articles, and its result is ignored. Only an
        // exception thrown out of columnStatic would stop this column's articles.
        CmsColumnStaticAtomReqBo columnReqBo = new CmsColumnStaticAtomReqBo();
        columnReqBo.setColumnId(columnPo.getColumnId());
        cmsColumnStaticAtomService.columnStatic(columnReqBo);

        // 文章路径
        String articlePath = KeyUtil.getArticleKeyPrefix() + columnPo.getColumnCode() + "/";

        // Each article has its own try, so one failure marks only that article and the loop goes
        // on.
        for (CmsArticlePO article : articleList) {
            try {
                doArticleStatic(columnPo, article, templateContent, articlePath, appPo, nowTime);
            } catch (Exception e) {
                log.error("静态化文章【{}】时，发生异常：", article.getArticleTitle(), e);
                article.setArticleDescription("文章静态化失败。");
                failedArticleList.add(article);
            }
        }

        return failedArticleList;
    }

    private void doArticleStatic(CmsColumnPO columnPo, CmsArticlePO article, String templateContent, String articlePath, CmsAppPO appPo, Date nowTime) {
        // The article's own URL is set before parsing so the template can use it. For article 42
        // in column "news", the URL is the article prefix followed by "news/42.html".
        article.setArticleUrl(articlePath + article.getArticleId() + ".html");
        // 2.1 获取上一篇文章
        CmsArticlePO previous = cmsArticleMapper.getNextOrPrevious(article.getArticleId(), columnPo.getColumnId(), false);
        // Neighbours are queried within the same column, so they get the same path scheme.
        if (null != previous) {
            previous.setArticleUrl(articlePath + previous.getArticleId() + ".html");
        }
        // 2.2 获取下一篇文章
        CmsArticlePO next = cmsArticleMapper.getNextOrPrevious(article.getArticleId(), columnPo.getColumnId(), true);
        if (null != next) {
            next.setArticleUrl(articlePath + next.getArticleId() + ".html");
        }
        // 2.3 设置上一篇、下一篇信息
        Map<String, Object> map = new HashMap<>();
        // previous or next may be null at the first or last article, and HashMap accepts those
        // nulls, so the template sees empty entries.
        map.put("previous", previous);
        map.put("next", next);

        article.setColumnPo(columnPo);
        // Setting columnPo and staticTime on the article gives the parser the column context and
        // the batch timestamp.
        article.setStaticTime(nowTime);
        // 3. 模板解析
        String content = cmsParser.parse(templateContent, appPo, columnPo, article, map);
        String encryptContent = content;
        // With encryption on, the uploaded .html file holds Base64 text of gzip data, not readable
        // HTML.
        if (resourceEncrypt) {
            encryptContent = encrypt(encryptContent);
        }
        // 4. 上传文件
        String filePath = fileClient.uploadFileByInputStream(articlePath, article.getArticleId() + ".html", IoUtil.toStream(encryptContent, StandardCharsets.UTF_8));
        // filePath is the storage path returned by the upload and is only logged.
        log.info("栏目【{}】文章【{}】静态化成功，路径：{}", columnPo.getColumnCode(), article.getArticleTitle(), filePath);
    }

    /**
     * 获取模板内容
     */
    private String getTemplateContent(CmsTemplateFilePO templateFilePo) {
        // Template text stored on the row is preferred; a download happens only when that text is
        // blank.
        if (StrUtil.isNotBlank(templateFilePo.getTemplateContent())) {
            return templateFilePo.getTemplateContent();
        }
        String templatePath = KeyUtil.getTemplateKeyPrefixForUpload() + templateFilePo.getTemplateFileOssKey();
        log.info("模板路径：{}", templatePath);
        // try-with-resources closes the stream. Any error is logged and null is returned, which in
        // turn makes the toMap step in articleStatic throw.
        try (InputStream fileIs = fileClient.downLoadToInputStream(templatePath)) {
            return IoUtil.read(fileIs, StandardCharsets.UTF_8);
        } catch (Exception e) {
            log.error("获取模板内容失败。", e);
        }
        return null;
    }

    /**
     * 内容加密
     */
    private String encrypt(String pageContent) {
        // If compression or encoding throws, the plain page is returned, so the upload still
        // happens, unencoded.
        try {
            // 先进行GZIP压缩
            byte[] bytes = GzipUtil.compressGzip(pageContent);
            // 再进行Base64编码
            return Base64.encode(bytes);
        } catch (Exception e) {
            return pageContent;
        }
    }
}
