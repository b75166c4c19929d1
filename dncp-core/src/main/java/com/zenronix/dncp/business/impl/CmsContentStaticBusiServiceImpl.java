/*
 * Renders preview pages for a column listing and for a single article. Both paths take the default
 * app and find a template file record by a URL stored on the column. They download that template's
 * text from file storage and hand it to CmsParser with the app, the column, and either a page
 * number or the article. A missing template record, a blank storage key or an empty download
 * returns a response with code 8888 instead of throwing. Column previews render every page the
 * parser reports and join them into one string.
 */
package com.zenronix.dncp.business.impl;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.dncp.business.CmsContentStaticBusiService;
import com.zenronix.dncp.business.bo.CmsContentStaticBusiReqBo;
import com.zenronix.dncp.business.bo.CmsContentStaticBusiRspBo;
import com.zenronix.dncp.dao.CmsAppMapper;
import com.zenronix.dncp.dao.CmsArticleMapper;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.CmsContentModelFieldMapper;
import com.zenronix.dncp.dao.CmsContentModelMapper;
import com.zenronix.dncp.dao.CmsTemplateFileMapper;
import com.zenronix.dncp.dao.po.CmsAppPO;
import com.zenronix.dncp.dao.po.CmsArticlePO;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.dao.po.CmsTemplateFilePO;
import com.zenronix.dncp.parser.CmsParser;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.GzipUtil;
import com.zenronix.dncp.utils.KeyUtil;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 内容预览
 */
@Service
public class CmsContentStaticBusiServiceImpl implements CmsContentStaticBusiService {

    private static final Logger log = LoggerFactory.getLogger(CmsContentStaticBusiServiceImpl.class);


    /**
     * Bound from the dncp.static.resource.encrypt property, and false when the property is not
     * set.
     */
    @Value("${dncp.static.resource.encrypt:false}")
    private boolean resourceEncrypt;


    private final FileClient fileClient;

    private final CmsParser cmsParser;

    private final CmsColumnMapper cmsColumnMapper;

    private final CmsArticleMapper cmsArticleMapper;

    private final CmsTemplateFileMapper cmsTemplateFileMapper;

    private final CmsContentModelMapper cmsContentModelMapper;

    private final CmsContentModelFieldMapper cmsContentModelFieldMapper;

    private final CmsAppMapper cmsAppMapper;


    public CmsContentStaticBusiServiceImpl(FileClient fileClient, CmsParser cmsParser, CmsColumnMapper cmsColumnMapper, CmsArticleMapper cmsArticleMapper, CmsTemplateFileMapper cmsTemplateFileMapper, CmsContentModelMapper cmsContentModelMapper, CmsContentModelFieldMapper cmsContentModelFieldMapper, CmsAppMapper cmsAppMapper) {
        this.fileClient = fileClient;
        this.cmsParser = cmsParser;
        this.cmsColumnMapper = cmsColumnMapper;
        this.cmsArticleMapper = cmsArticleMapper;
        this.cmsTemplateFileMapper = cmsTemplateFileMapper;
        this.cmsContentModelMapper = cmsContentModelMapper;
        this.cmsContentModelFieldMapper = cmsContentModelFieldMapper;
        this.cmsAppMapper = cmsAppMapper;
    }

    @Override
    public CmsContentStaticBusiRspBo previewColumn(CmsContentStaticBusiReqBo reqBo) {
        // 默认使用该站点
        CmsAppPO appPo = this.cmsAppMapper.getDefaultApp();

        CmsColumnPO columnPo = reqBo.getColumn();

        // 获取模板文件解析
        CmsTemplateFilePO templateFilePo = this.cmsTemplateFileMapper.getModelPrimaryKey(columnPo.getColumnListUrl());
        // Either a missing record or a blank storage key ends the preview here with code 8888,
        // without any download.
        if (ObjectUtil.isEmpty(templateFilePo) || StrUtil.isBlank(templateFilePo.getTemplateFileOssKey())) {
            log.info("未获取到栏目绑定的模板{}。", columnPo.getColumnListUrl());
            return DncpRspUtil.getRspBo("8888", "未获取到栏目绑定的模板", CmsContentStaticBusiRspBo.class);
        }
        String templateContent = getTemplateContent(templateFilePo.getTemplateFileOssKey());
        if (StrUtil.isBlank(templateContent)) {
            log.info("未获取到栏目模板内容。");
            return DncpRspUtil.getRspBo("8888", "未获取到栏目模板内容", CmsContentStaticBusiRspBo.class);
        }
        // The parser decides the page count from the app, template and column. With a count of
        // zero or less the loop never runs, and the response carries null content.
        int pageSize = this.cmsParser.getPageSize(appPo, templateContent, columnPo);
        String content = null;
        for (int i = 0; i < pageSize; i++) {
            Map<String, Object> map = new HashMap<>(1);
            // Page numbers given to the parser are 1-based. A count of 3 renders curPageNo 1, 2
            // and 3 and appends the pages in that order.
            map.put("curPageNo", i + 1);
            String pageContent = this.cmsParser.parse(templateContent, appPo, columnPo, map);
            // Each slash directly before a double quote is replaced by a backslash, so href="/"
            // becomes href="\". The replacement string escapes the backslash once for Java and
            // once for replacement syntax.
            pageContent = pageContent.replaceAll("/\"", "\\\\\"");
            // content starts as null, so the first page is taken as it is and later pages are
            // appended to it.
            if (content == null) {
                content = pageContent;
            } else {
                content += pageContent;
            }
        }
        CmsContentStaticBusiRspBo retBo = DncpRspUtil.getSuccessRspBo(CmsContentStaticBusiRspBo.class);
        retBo.setContent(content);
        return retBo;
    }

    @Override
    public CmsContentStaticBusiRspBo previewArticle(CmsContentStaticBusiReqBo reqBo) {
        // 默认使用该站点
        CmsAppPO appPo = this.cmsAppMapper.getDefaultApp();

        CmsColumnPO columnPo = reqBo.getColumn();

        CmsArticlePO articlePo = reqBo.getArticle();

        // 获取模板文件解析
        CmsTemplateFilePO templateFilePo = this.cmsTemplateFileMapper.getModelPrimaryKey(columnPo.getColumnUrl());
        if (ObjectUtil.isEmpty(templateFilePo) || StrUtil.isBlank(templateFilePo.getTemplateFileOssKey())) {
            log.info("未获取到文章模板{}。", columnPo.getColumnUrl());
            return DncpRspUtil.getRspBo("8888", "未获取到文章模板", CmsContentStaticBusiRspBo.class);
        }
        String templateContent = getTemplateContent(templateFilePo.getTemplateFileOssKey());
        if (StrUtil.isBlank(templateContent)) {
            log.info("未获取到文章模板内容。");
            return DncpRspUtil.getRspBo("8888", "未获取到文章模板内容", CmsContentStaticBusiRspBo.class);
        }
        // An article preview is a single parse in which the article object takes the place of the
        // page-number map, so there is no page loop.
        String content = this.cmsParser.parse(templateContent, appPo, columnPo, articlePo);
        CmsContentStaticBusiRspBo retBo = DncpRspUtil.getSuccessRspBo(CmsContentStaticBusiRspBo.class);
        retBo.setContent(content);
        return retBo;
    }

    /* 获取模板文件内容 */
    private String getTemplateContent(String templateFileOssKey) {
        // 获取模板文件
        String templatePath = KeyUtil.getTemplateKeyPrefixForUpload() + templateFileOssKey;
        log.info("模板路径：{}", templatePath);
        String templateContent;
        try {
            InputStream fileIs = this.fileClient.downLoadToInputStream(templatePath);
            templateContent = IoUtil.read(fileIs, StandardCharsets.UTF_8);
        } catch (Exception e) {
            log.error("获取模板内容失败。", e);
            return null;
        }
        return templateContent;
    }

    /* 加密 */
    private String encrypt(String pageContent) {
        // Gzip-compresses the page text and Base64-encodes the bytes; if either step throws, the
        // original text is returned unchanged.
        try {
            return Base64.encode(GzipUtil.compressGzip(pageContent));
        } catch (Exception e) {
            return pageContent;
        }
    }
}
