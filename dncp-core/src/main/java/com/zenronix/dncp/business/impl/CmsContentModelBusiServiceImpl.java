/*
 * Keeps custom content models in step with physical database tables. Saving creates a table named
 * by the request and then records the model row. Updating changes only the row's display name.
 * Deleting removes the row and then drops the table whose name was read from that row. Each
 * failure, including a zero row count from the mapper, becomes a DncpBusinessException, with the
 * cause kept only in the log.
 */
package com.zenronix.dncp.business.impl;

import cn.hutool.core.util.ObjectUtil;

import com.zenronix.dncp.business.CmsContentModelBusiService;
import com.zenronix.dncp.business.bo.CmsContentModelBusiReqBo;
import com.zenronix.dncp.business.bo.CmsContentModelBusiRspBo;
import com.zenronix.dncp.dao.CmsContentModelMapper;
import com.zenronix.dncp.dao.DncpSysDicDictionaryMapper;
import com.zenronix.dncp.dao.po.CmsContentModelPO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class CmsContentModelBusiServiceImpl implements CmsContentModelBusiService {

    private static final Logger log = LoggerFactory.getLogger(CmsContentModelBusiServiceImpl.class);

    private final DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper;

    private final CmsContentModelMapper cmsContentModelMapper;

    public CmsContentModelBusiServiceImpl(DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper, CmsContentModelMapper cmsContentModelMapper) {
        this.dncpSysDicDictionaryMapper = dncpSysDicDictionaryMapper;
        this.cmsContentModelMapper = cmsContentModelMapper;
    }

    @Override
    public CmsContentModelBusiRspBo saveContentModel(CmsContentModelBusiReqBo reqBo) {
        // 创建数据表. The table comes first: its DDL commits at once, so a row saved before it
        // would stay when the create fails.
        try {
            this.cmsContentModelMapper.createTable(reqBo.getCmTableName());
        } catch (Exception e) {
            log.error("创建自定义模型失败", e);
            // The mapper's exception is logged with its stack trace and replaced by a generic
            // business error, so callers see only the message.
            throw new DncpBusinessException("失败", "创建自定义模型失败");
        }
        // 保存模型数据
        CmsContentModelPO modelPo = new CmsContentModelPO();
        modelPo.setCmTipsName(reqBo.getCmTipsName());
        modelPo.setCmTableName(reqBo.getCmTableName());
        int result = this.cmsContentModelMapper.insert(modelPo);
        // A row count of zero or below counts as failure; the insert, update and delete in this
        // class all use this rule.
        if (result <= 0) {
            log.error("自定义模型信息入库失败");
            throw new DncpBusinessException("失败", "自定义模型信息入库失败");
        }
        CmsContentModelBusiRspBo retBo = DncpRspUtil.getSuccessRspBo(CmsContentModelBusiRspBo.class);
        // The new id is read from the same modelPo passed to insert, so the response holds
        // whatever cmId the insert left on that object.
        retBo.setCmId(modelPo.getCmId());
        return retBo;
    }

    @Override
    public CmsContentModelBusiRspBo updateContentModel(CmsContentModelBusiReqBo reqBo) {
        CmsContentModelPO modelPo = new CmsContentModelPO();
        modelPo.setCmId(reqBo.getCmId());
        modelPo.setCmTipsName(reqBo.getCmTipsName());
        // Only cmId and cmTipsName are set, so the table name stays as created. An id that matches
        // no row gives zero and leads to the exception below.
        int result = this.cmsContentModelMapper.updateById(modelPo);
        if (result <= 0) {
            log.error("自定义模型信息更新失败");
            throw new DncpBusinessException("失败", "自定义模型信息更新失败");
        }
        return DncpRspUtil.getSuccessRspBo(CmsContentModelBusiRspBo.class);
    }

    @Override
    public CmsContentModelBusiRspBo deleteContentModel(CmsContentModelBusiReqBo reqBo) {
        // 检查模型是否存在
        CmsContentModelPO modelPo = new CmsContentModelPO();
        modelPo.setCmId(reqBo.getCmId());
        // The stored model is loaded before the delete because its cmTableName is still needed for
        // the drop after the row is gone.
        modelPo = this.cmsContentModelMapper.getModelBy(modelPo);
        if (ObjectUtil.isEmpty(modelPo)) {
            log.error("模型不存在");
            throw new DncpBusinessException("失败", "模型不存在");
        }
        // The condition is a fresh object that carries only cmId, instead of the loaded modelPo
        // with all its fields filled.
        CmsContentModelPO deleteConditionPo = new CmsContentModelPO();
        deleteConditionPo.setCmId(reqBo.getCmId());
        int result = this.cmsContentModelMapper.deleteBy(deleteConditionPo);
        if (result <= 0) {
            log.error("模型删除失败");
            throw new DncpBusinessException("失败", "模型删除失败");
        }
        // 删除自定义表
        try {
            // The drop runs only after the row delete reported at least one row, so if the drop
            // fails, the business error is thrown after that delete has already run.
            this.cmsContentModelMapper.dropTable(modelPo.getCmTableName());
        } catch (Exception e) {
            log.error("删除自定义模型表异常：", e);
            throw new DncpBusinessException("失败", "删除自定义模型表失败");
        }
        return DncpRspUtil.getSuccessRspBo(CmsContentModelBusiRspBo.class);
    }
}
