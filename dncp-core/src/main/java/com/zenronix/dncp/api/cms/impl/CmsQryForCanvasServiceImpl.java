/*
 * Serves column and article listings for a canvas view. getColumnList lists the child columns of a
 * parent within an owner group, paged unless pageNo is negative, and adds a path built from each
 * column code. getArticleList first loads the column, because its code is needed to build each
 * article's call URL. It then always pages that column's articles. Both methods copy entity
 * properties into DTOs with BeanUtils and treat a null query result as an empty list.
 */
package com.zenronix.dncp.api.cms.impl;

import cn.hutool.core.util.ObjectUtil;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.api.core.cms.CmsQryForCanvasService;
import com.zenronix.dncp.api.core.cms.bo.CmsQryForCanvasReqBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsArticleDTO;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsColumnDTO;
import com.zenronix.dncp.base.DncpRspPageBaseBO;
import com.zenronix.dncp.dao.CmsArticleMapper;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.po.CmsArticlePO;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.utils.DncpPageUtil;
import com.zenronix.dncp.utils.KeyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class CmsQryForCanvasServiceImpl implements CmsQryForCanvasService {

    private static final Logger log = LoggerFactory.getLogger(CmsQryForCanvasServiceImpl.class);

    private final CmsColumnMapper cmsColumnMapper;
    private final CmsArticleMapper cmsArticleMapper;

    public CmsQryForCanvasServiceImpl(final CmsColumnMapper cmsColumnMapper,
                                      final CmsArticleMapper cmsArticleMapper) {
        this.cmsColumnMapper = cmsColumnMapper;
        this.cmsArticleMapper = cmsArticleMapper;
    }

    /**
     * The response starts as success (0000). A negative pageNo returns every matching column and
     * leaves the paging fields unset. Zero or a positive pageNo takes the paged path.
     */
    @Override
    public DncpRspPageBaseBO<CmsColumnDTO> getColumnList(CmsQryForCanvasReqBo reqBo) {
        DncpRspPageBaseBO<CmsColumnDTO> retBo = new DncpRspPageBaseBO<>();
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        CmsColumnPO conditionPo = new CmsColumnPO();
        //查询条件
        conditionPo.setColumnGroup(reqBo.getOwner());
        conditionPo.setColumnParentId(reqBo.getColumnId());
        List<CmsColumnPO> columnPos;
        if (reqBo.getPageNo() < 0) {
            columnPos = cmsColumnMapper.getListForCanvas(conditionPo);
        } else {
            Page<CmsColumnPO> page = DncpPageUtil.getPage(reqBo);
            columnPos = cmsColumnMapper.getListForCanvasPage(conditionPo, page);
            retBo.setPageNo(page.getPageNo());
            retBo.setTotal(page.getTotalPages());
            retBo.setRecordsTotal(page.getTotalCount());
        }
        // copyProperties fills same-named DTO properties, and columnPath is then derived from the
        // column code.
        List<CmsColumnDTO> rows = Optional.ofNullable(columnPos).orElse(new ArrayList<>()).stream().map((item) -> {
            CmsColumnDTO dataBo = new CmsColumnDTO();
            BeanUtils.copyProperties(item, dataBo);
            dataBo.setColumnPath(KeyUtil.getColumnUrl(item.getColumnCode()));
            return dataBo;
        }).collect(Collectors.toList());
        retBo.setRows(rows);
        return retBo;
    }

    /**
     * Always paged, whatever pageNo is. A missing column returns code 8888 with no rows and no
     * paging fields.
     */
    @Override
    public DncpRspPageBaseBO<CmsArticleDTO> getArticleList(CmsQryForCanvasReqBo reqBo) {
        DncpRspPageBaseBO<CmsArticleDTO> retBo = new DncpRspPageBaseBO<>();
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        CmsColumnPO columnQryPo = new CmsColumnPO();
        columnQryPo.setColumnId(reqBo.getColumnId());
        CmsColumnPO columnPo = cmsColumnMapper.getModelBy(columnQryPo);
        if (ObjectUtil.isNull(columnPo)) {
            log.info("栏目不存在。");
            retBo.setRespCode("8888");
            retBo.setRespDesc("栏目不存在");
            return retBo;
        }
        CmsArticlePO conditionPo = new CmsArticlePO();
        //查询条件

        conditionPo.setArticleColumnId(reqBo.getColumnId());
        Page<CmsArticlePO> page = DncpPageUtil.getPage(reqBo);
        List<CmsArticlePO> articlePos = cmsArticleMapper.getListForCanvasPage(conditionPo, page);
        List<CmsArticleDTO> rows = Optional.ofNullable(articlePos).orElse(new ArrayList<>()).stream().map((item) -> {
            CmsArticleDTO dataBo = new CmsArticleDTO();
            BeanUtils.copyProperties(item, dataBo);
            // Every article URL combines the one column's code with that article's id.
            dataBo.setCallUrl(KeyUtil.getArticleUrl(columnPo.getColumnCode(), item.getArticleId()));
            return dataBo;
        }).collect(Collectors.toList());
        retBo.setRows(rows);
        // The paging fields come from the same Page object that was passed to the article query.
        retBo.setPageNo(page.getPageNo());
        retBo.setTotal(page.getTotalPages());
        retBo.setRecordsTotal(page.getTotalCount());
        return retBo;
    }
}
