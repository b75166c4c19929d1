/*
 * Reads material records for a project code and owner, either as a full list or one page, newest
 * first. Each persistence record is converted to a DncpMaterialDataBO, and its stored path is
 * prefixed with the configured file access URL. init normalises that URL once at startup, so it
 * ends in a slash before any query uses it. The two query methods share the same validation rules,
 * ordering and path prefixing. The paged query also reports the page number, page count and total
 * record count from the Page object it passes to the mapper.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.api.core.canvas.DncpMaterialQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialPageQryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialPageQryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpMaterialDataBO;
import com.zenronix.dncp.dao.DncpMaterialMapper;
import com.zenronix.dncp.dao.po.DncpMaterialPO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description 门户-画布-素材查询数据接口层处理服务实现
 */
@Service("dncpMaterialQueryService")
public class DncpMaterialQueryServiceImpl implements DncpMaterialQueryService {

    /**
     * Defaults to an empty string when the property is absent; init then turns it into "/", so
     * every returned path starts with a slash.
     */
    @Value("${file.access.url:}")
    private String fileAccessUrl;

    private final DncpMaterialMapper dncpMaterialMapper;

    public DncpMaterialQueryServiceImpl(DncpMaterialMapper dncpMaterialMapper) {
        this.dncpMaterialMapper = dncpMaterialMapper;
    }

    /**
     * 初始化处理
     */
    @PostConstruct
    public void init() {
        // Runs once after injection; for example "files" becomes "files/", while a value that
        // already ends in "/" is left unchanged.
        if (!fileAccessUrl.endsWith("/")) {
            fileAccessUrl = fileAccessUrl + "/";
        }
    }

    @Override
    public DncpMaterialQueryRspBO getMaterial(DncpMaterialQueryReqBO reqBo) {
        // 参数校验
        validateRequestParam(reqBo);

        // 2.1、定义出参对象并初始化
        DncpMaterialQueryRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpMaterialQueryRspBO.class);
        List<DncpMaterialDataBO> materialList = new ArrayList<>();

        // 2.2、生成查询条件并查询返回结果
        DncpMaterialPO conditionPo = new DncpMaterialPO();
        // Request fields with matching property names are copied onto the PO, and the mapper uses
        // that PO as its query condition.
        BeanUtils.copyProperties(reqBo, conditionPo);
        // Newest records come first.
        conditionPo.setOrderBy("CREATE_TIME DESC");
        List<DncpMaterialPO> materialPoList = dncpMaterialMapper.getList(conditionPo);
        if (CollectionUtil.isNotEmpty(materialPoList)) {
            // The fastjson round trip maps each PO onto the data BO by property name, dropping
            // fields the BO lacks; for an empty result the empty ArrayList is kept, so the
            // response list is not null.
            materialList = JSON.parseArray(JSON.toJSONString(materialPoList), DncpMaterialDataBO.class);
            // peek changes each item in place; a stored path "a/b.png" with the URL "files/"
            // becomes "files/a/b.png".
            materialList = materialList.stream().peek(item -> {
                item.setMaterialPath(fileAccessUrl + item.getMaterialPath());
            }).collect(Collectors.toList());
        }

        // 3、处理返回
        retBo.setMaterialList(materialList);

        return retBo;
    }

    @Override
    public DncpMaterialPageQryRspBO getMaterialPage(DncpMaterialPageQryReqBO reqBO) {
        // 参数校验
        validatePageRequestParam(reqBO);

        // 2.1、定义出参对象并初始化
        DncpMaterialPageQryRspBO rspBO = DncpRspUtil.getSuccessRspBo(DncpMaterialPageQryRspBO.class);
        List<DncpMaterialDataBO> rows = new ArrayList<>();

        // 2.2、生成分页信息并查询返回结果
        Page<DncpMaterialPO> page = getPage(reqBO);

        // 生成查询条件
        DncpMaterialPO conditionPo = new DncpMaterialPO();
        BeanUtils.copyProperties(reqBO, conditionPo);
        conditionPo.setOrderBy("CREATE_TIME DESC");
        List<DncpMaterialPO> materialPoList = dncpMaterialMapper.getListPage(conditionPo, page);
        if (!CollectionUtils.isEmpty(materialPoList)) {
            rows = JSON.parseArray(JSON.toJSONString(materialPoList), DncpMaterialDataBO.class);
            rows = rows.stream().peek(item -> {
                item.setMaterialPath(fileAccessUrl + item.getMaterialPath());
            }).collect(Collectors.toList());
        }

        // 3、处理返回
        rspBO.setPageNo(page.getPageNo());
        // total holds the number of pages, while recordsTotal holds the number of matching
        // records.
        rspBO.setTotal(page.getTotalPages());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setRows(rows);

        return rspBO;
    }

    /**
     * 参数校验
     */
    private void validateRequestParam(DncpMaterialQueryReqBO reqBo) {
        if (ObjectUtil.isEmpty(reqBo)) {
            throw new DncpBusinessException("0001", "入参不能为空");
        }

        // 项目编码
        if (StrUtil.isEmpty(reqBo.getProjectCode())) {
            throw new DncpBusinessException("0001", "项目编码不能为空");
        }

        // 拥有者
        if (StrUtil.isEmpty(reqBo.getOwner())) {
            throw new DncpBusinessException("0001", "拥有者不能为空");
        }
    }

    /**
     * 参数校验
     */
    private void validatePageRequestParam(DncpMaterialPageQryReqBO reqBo) {
        if (ObjectUtil.isEmpty(reqBo)) {
            throw new DncpBusinessException("0001", "入参不能为空");
        }

        // 项目编码
        if (StrUtil.isEmpty(reqBo.getProjectCode())) {
            throw new DncpBusinessException("0001", "项目编码不能为空");
        }

        // 拥有者
        if (StrUtil.isEmpty(reqBo.getOwner())) {
            throw new DncpBusinessException("0001", "拥有者不能为空");
        }
    }

    /**
     * 生成分页信息
     */
    private Page<DncpMaterialPO> getPage(DncpMaterialPageQryReqBO reqBo) {
        Page<DncpMaterialPO> page;
        // A pageNo above 1 goes straight into the constructor with the request's page size.
        // Otherwise the request's properties are copied onto a default Page and values below 1 are
        // defaulted: pageNo 0 with pageSize 0 gives page 1 with size 10.
        if (1 < reqBo.getPageNo()) {
            page = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());
        } else {
            page = new Page<>();
            BeanUtils.copyProperties(reqBo, page);
            if (1 > page.getPageNo()) {
                page.setPageNo(1);
            }
            if (1 > page.getPageSize()) {
                page.setPageSize(10);
            }
        }
        return page;
    }

}
