/*
 * Loads one article by ID and returns its fields, with the thumbnail turned into a full path and
 * the parent ID of the article's column when that column is found. A missing ID throws a business
 * exception with code "0001". An unknown article instead returns response code "8888". The
 * fileAccessUrl prefix is normalised once by init, after injection, so that every thumbnail is
 * joined after a slash.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.util.ObjectUtil;

import com.zenronix.dncp.api.core.canvas.DncpArticleDetailQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpArticleDetailQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpArticleDetailQueryRspBO;
import com.zenronix.dncp.dao.DncpArticleMapper;
import com.zenronix.dncp.dao.DncpColumnMapper;
import com.zenronix.dncp.dao.po.DncpArticlePO;
import com.zenronix.dncp.dao.po.DncpColumnPO;
import com.zenronix.dncp.exception.DncpBusinessException;

import javax.annotation.PostConstruct;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("dncpArticelDetailQueryService")
public class DncpArticleDetailQueryServiceImpl implements DncpArticleDetailQueryService {
    /**
     * The empty default becomes "/" after init, leaving thumbnails as root-relative paths.
     */
    @Value("${file.access.url:}")
    private String fileAccessUrl;
    private final DncpArticleMapper dncpArticleMapper;
    private final DncpColumnMapper dncpColumnMapper;

    public DncpArticleDetailQueryServiceImpl(DncpArticleMapper dncpArticleMapper,
                                             DncpColumnMapper dncpColumnMapper) {
        this.dncpArticleMapper = dncpArticleMapper;
        this.dncpColumnMapper = dncpColumnMapper;
    }

    @PostConstruct
    public void init() {
        // A trailing slash is added only when absent, so "files" becomes "files/" and "files/"
        // stays unchanged.
        if(!fileAccessUrl.endsWith("/")) {
            fileAccessUrl = fileAccessUrl + "/";
        }
    }

    @Override
    public DncpArticleDetailQueryRspBO getArticleDetail(DncpArticleDetailQueryReqBO reqBo) {
        if(ObjectUtil.isEmpty(reqBo.getArticleId())) {
            throw new DncpBusinessException("0001", "文章ID不能为空");
        }
        DncpArticleDetailQueryRspBO retBo = new DncpArticleDetailQueryRspBO();
        DncpArticlePO articlePo = new DncpArticlePO();
        articlePo.setArticleId(reqBo.getArticleId());
        // The lookup result replaces the condition object; an empty result means no article
        // matched the ID.
        articlePo = dncpArticleMapper.getModelBy(articlePo);
        if(ObjectUtil.isEmpty(articlePo)) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("文章不存在");
            return retBo;
        }
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        // Same-named article properties are copied onto the response after the success code is
        // set. The thumbnail is then overwritten with the prefixed value.
        BeanUtils.copyProperties(articlePo, retBo);
        // String concatenation turns a null thumbnail into the text "null" after the prefix.
        retBo.setThumbnail(fileAccessUrl + articlePo.getThumbnail());

        DncpColumnPO columnPo = new DncpColumnPO();
        columnPo.setColumnId(articlePo.getColumnId());
        // The column is looked up by the article's column ID. If none is found, the parent column
        // ID stays unset while the rest of the response is still returned.
        columnPo = dncpColumnMapper.getModelBy(columnPo);
        if(ObjectUtil.isNotEmpty(columnPo)) {
            retBo.setParentColumnId(columnPo.getParentId());
        }
        return retBo;
    }
}
