/*
 * Handles content models (the definitions behind generated "mdiy_" tables): it validates requests,
 * reads model rows directly through the model mapper for paged, full-list and by-ID queries, and
 * passes create, update and delete to the business service. Requests and responses are converted
 * by Spring's property-name copying between request, PO and business beans. Create and its
 * duplicate check both turn the submitted table name into the same prefixed, "_1"-suffixed name.
 * Delete first asks the column mapper whether any non-deleted column still uses the model.
 * Validation failures come back as an error response built by DncpRspUtil rather than as an
 * exception.
 */
package com.zenronix.dncp.api.cms.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.api.core.cms.CmsContentModelService;
import com.zenronix.dncp.api.core.cms.bo.CmsContentModelReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsContentModelRspBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsContentModelDataBo;
import com.zenronix.dncp.base.DncpRspPageBaseBO;
import com.zenronix.dncp.business.CmsContentModelBusiService;
import com.zenronix.dncp.business.bo.CmsContentModelBusiReqBo;
import com.zenronix.dncp.business.bo.CmsContentModelBusiRspBo;
import com.zenronix.dncp.constants.DncpDictionaryConstants;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.CmsContentModelMapper;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.dao.po.CmsContentModelPO;
import com.zenronix.dncp.utils.DncpPageUtil;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.RegexUtil;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 内容模型Service
 *
 */
@Slf4j
@Service
public class CmsContentModelServiceImpl implements CmsContentModelService {
    /**
     * 模型表前缀
     */
    private static final String TABLE_NAME_PREFIX = "mdiy_";
    /**
     * 模型表分割符号
     */
    private static final String TABLE_NAME_SPLIT = "_";
    /**
     * 表名正则规则，小写英文、下划线和数字
     */
    private static final String TABLE_REGEX = "^[a-z_0-9]+$";

    /**
     * Used only by deleteContentModel, to find columns bound to a model.
     */
    private final CmsColumnMapper cmsColumnMapper;
    private final CmsContentModelMapper cmsContentModelMapper;
    private final CmsContentModelBusiService cmsContentModelBusiService;

    /**
     * All collaborators arrive through constructor injection and are never reassigned.
     */
    public CmsContentModelServiceImpl(
            CmsColumnMapper cmsColumnMapper,
            CmsContentModelMapper cmsContentModelMapper,
            CmsContentModelBusiService cmsContentModelBusiService) {
        this.cmsColumnMapper = cmsColumnMapper;
        this.cmsContentModelMapper = cmsContentModelMapper;
        this.cmsContentModelBusiService = cmsContentModelBusiService;
    }

    /**
     * 分页查询内容模型
     *
     * @param reqBo
     * @return
     */
    @Override
    public DncpRspPageBaseBO<CmsContentModelDataBo> getListPage(CmsContentModelReqBo reqBo) {
        // The response starts out marked as success; nothing in this method switches it to a
        // failure.
        DncpRspPageBaseBO<CmsContentModelDataBo> retBo = DncpRspUtil.getSuccessRspBo(DncpRspPageBaseBO.class);
        Page<CmsContentModelPO> page = DncpPageUtil.getPage(reqBo);
        CmsContentModelPO queryPo = new CmsContentModelPO();
        // Request properties whose names match PO properties become query filters, and properties
        // with no match are ignored.
        BeanUtils.copyProperties(reqBo, queryPo);
        // The page object goes into the mapper call, and its totals are read only after that call,
        // in the lines below.
        List<CmsContentModelPO> modelPos = cmsContentModelMapper.getListPage(queryPo, page);
        // A null result from the mapper is treated as an empty list, so rows is never null.
        List<CmsContentModelDataBo> dataBos = Optional.ofNullable(modelPos).orElse(Collections.emptyList())
                .stream()
                .map(po -> {
                    CmsContentModelDataBo dataBo = new CmsContentModelDataBo();
                    BeanUtils.copyProperties(po, dataBo);
                    return dataBo;
                })
                .collect(Collectors.toList());
        retBo.setRows(dataBos);
        retBo.setPageNo(reqBo.getPageNo());
        // total holds the number of pages, while recordsTotal holds the number of matching rows.
        retBo.setTotal(page.getTotalPages());
        retBo.setRecordsTotal(page.getTotalCount());
        return retBo;
    }

    /**
     * 获取内容模型列表
     *
     * @param reqBo
     * @return
     */
    @Override
    public CmsContentModelRspBo getContentModelList(CmsContentModelReqBo reqBo) {
        // Filters in reqBo are ignored: an empty PO is the condition, so every model the mapper
        // returns is listed.
        List<CmsContentModelPO> modelPos = cmsContentModelMapper.getList(new CmsContentModelPO());
        List<CmsContentModelDataBo> modelList = Optional.ofNullable(modelPos).orElse(Collections.emptyList())
                .stream()
                .map(po -> {
                    CmsContentModelDataBo rspBo = new CmsContentModelDataBo();
                    BeanUtils.copyProperties(po, rspBo);
                    return rspBo;
                })
                .collect(Collectors.toList());
        CmsContentModelRspBo retBo = DncpRspUtil.getSuccessRspBo(CmsContentModelRspBo.class);
        retBo.setModelList(modelList);
        return retBo;
    }

    /**
     * 根据ID查询内容模型
     *
     * @param reqBo
     * @return
     */
    @Override
    public CmsContentModelRspBo getById(CmsContentModelReqBo reqBo) {
        // 数据校验
        if (ObjectUtil.isEmpty(reqBo.getCmId())) {
            log.error("参数校验失败：模型ID不能为空");
            // Returns code "0001" without touching the database.
            return DncpRspUtil.getRspBo("0001", "参数校验失败：模型ID不能为空", CmsContentModelRspBo.class);
        }
        CmsContentModelPO modelPo = new CmsContentModelPO();
        modelPo.setCmId(reqBo.getCmId());
        // An empty lookup result is reported as "模型不存在" instead of a null response.
        modelPo = cmsContentModelMapper.getModelBy(modelPo);
        if (ObjectUtil.isEmpty(modelPo)) {
            log.error("模型不存在");
            return DncpRspUtil.getRspBo("失败", "模型不存在", CmsContentModelRspBo.class);
        }
        CmsContentModelRspBo retBo = DncpRspUtil.getSuccessRspBo(CmsContentModelRspBo.class);
        // Only ID, display name and table name are copied into the response.
        retBo.setCmId(modelPo.getCmId());
        retBo.setCmTipsName(modelPo.getCmTipsName());
        retBo.setCmTableName(modelPo.getCmTableName());
        return retBo;
    }

    /**
     * 生成内容模型数据表
     *
     * @param reqBo
     * @return
     */
    @Override
    public CmsContentModelRspBo saveContentModel(CmsContentModelReqBo reqBo) {
        // 数据校验
        String validateStr = validateForSave(reqBo);
        if (StrUtil.isNotBlank(validateStr)) {
            log.error("参数验证失败：{}", validateStr);
            // Any non-blank message from validateForSave counts as a failure and becomes the
            // response message with code "8888".
            return DncpRspUtil.getRspBo("8888", validateStr, CmsContentModelRspBo.class);
        }
        // 后缀_1
        reqBo.setCmTableName(TABLE_NAME_PREFIX + reqBo.getCmTableName() + TABLE_NAME_SPLIT + 1);
        // 入参转换
        CmsContentModelBusiReqBo busiReqBo = new CmsContentModelBusiReqBo();
        // The business request receives the prefixed table name because the rewrite above happens
        // before the copy.
        BeanUtils.copyProperties(reqBo, busiReqBo);
        // 调用业务层
        CmsContentModelBusiRspBo busiRetBo = this.cmsContentModelBusiService.saveContentModel(busiReqBo);
        // 处理返回值
        CmsContentModelRspBo retBo = new CmsContentModelRspBo();
        // Status and message in the response come entirely from the business layer's result.
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    /**
     * 生成内容模型数据表请求参数校验
     *
     * @param reqBo
     * @return
     */
    private String validateForSave(CmsContentModelReqBo reqBo) {
        // The checks run in order and the first failure wins: blank table name, blank display
        // name, pattern, then duplicate lookup. A null return means every check passed.
        if (StrUtil.isBlank(reqBo.getCmTableName())) {
            return "表名不能为空";
        }
        if (StrUtil.isBlank(reqBo.getCmTipsName())) {
            return "名称不能为空";
        }
        // The pattern needs at least one character, all of them lowercase letters, digits or
        // underscores. "news_01" passes, while "News" and "news-1" fail.
        if (!RegexUtil.match(TABLE_REGEX, reqBo.getCmTableName())) {
            return "表名仅限小写英文字符、下划线和数字";
        }
        // 判断模型名称或模型表名是否已存在
        CmsContentModelPO modelPo = new CmsContentModelPO();
        // The lookup uses the final stored form, so input "news" is checked as "mdiy_news_1".
        modelPo.setCmTableName(TABLE_NAME_PREFIX + reqBo.getCmTableName() + TABLE_NAME_SPLIT
                + 1); // 后缀_1
        modelPo.setCmTipsName(reqBo.getCmTipsName());
        // Any non-empty result is treated as a clash on either the display name or the table name.
        modelPo = cmsContentModelMapper.modelExist(modelPo);
        if (ObjectUtil.isNotEmpty(modelPo)) {
            return "模型名称或模型表名已存在。";
        }
        return null;
    }

    /**
     * 修改内容模型数据表
     *
     * @param reqBo
     * @return
     */
    @Override
    public CmsContentModelRspBo updateContentModel(CmsContentModelReqBo reqBo) {
        // 数据校验
        if (ObjectUtil.isEmpty(reqBo.getCmId())) {
            // Update needs only an ID and a non-blank name. The table name is neither
            // pattern-checked nor prefixed here and is passed on exactly as given.
            log.error("参数校验失败：模型ID不能为空");
            return DncpRspUtil.getRspBo("0001", "参数校验失败：模型ID不能为空", CmsContentModelRspBo.class);
        }
        if (StrUtil.isBlank(reqBo.getCmTipsName())) {
            log.error("参数校验失败：名称不能为空");
            return DncpRspUtil.getRspBo("0001", "参数校验失败：名称不能为空", CmsContentModelRspBo.class);
        }

        // 入参转换
        CmsContentModelBusiReqBo busiReqBo = new CmsContentModelBusiReqBo();
        // Every matching request property, including an unprefixed table name if present, reaches
        // the business layer.
        BeanUtils.copyProperties(reqBo, busiReqBo);
        // 调用业务层
        CmsContentModelBusiRspBo busiRetBo = this.cmsContentModelBusiService.updateContentModel(busiReqBo);
        // 处理返回值
        CmsContentModelRspBo retBo = new CmsContentModelRspBo();
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    /**
     * 删除内容模型数据表
     *
     * @param reqBo
     * @return
     */
    @Override
    public CmsContentModelRspBo deleteContentModel(CmsContentModelReqBo reqBo) {
        // 数据校验
        if (ObjectUtil.isEmpty(reqBo.getCmId())) {
            log.error("参数校验失败：模型ID不能为空");
            return DncpRspUtil.getRspBo("0001", "参数校验失败：模型ID不能为空", CmsContentModelRspBo.class);
        }

        // 判断是否存在栏目绑定当前模型
        CmsColumnPO columnPo = new CmsColumnPO();
        // Columns are matched on the model ID they reference.
        columnPo.setColumnCmId(reqBo.getCmId());
        // Columns in the deleted status are excluded, so only live bindings block deletion.
        columnPo.setNotColumnStatus(DncpDictionaryConstants.Code.COLUMN_STATUS_DELETE);
        List<CmsColumnPO> columnPoList = cmsColumnMapper.getList(columnPo);
        // A model that any column still references cannot be deleted, and the message reports how
        // many columns are bound. Deleted columns are not counted.
        if (CollectionUtil.isNotEmpty(columnPoList)) {
            // Example: two bound columns give "此模型被有2个栏目绑定，不能删除！".
            String errorMsg = StrUtil.format("此模型被有{}个栏目绑定，不能删除！", columnPoList.size());
            log.info(errorMsg);
            return DncpRspUtil.getRspBo("失败", errorMsg, CmsContentModelRspBo.class);
        }

        // 入参转换
        CmsContentModelBusiReqBo busiReqBo = new CmsContentModelBusiReqBo();
        // Reached only when no live column references the model.
        BeanUtils.copyProperties(reqBo, busiReqBo);
        // 调用业务层
        CmsContentModelBusiRspBo busiRetBo = this.cmsContentModelBusiService.deleteContentModel(busiReqBo);
        // 处理返回值
        CmsContentModelRspBo retBo = new CmsContentModelRspBo();
        // The deletion outcome is whatever the business layer reports, copied by property name.
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }
}
