/*
 * Manages the fields of a custom content model, keeping each field record together with the
 * matching column of the model's table. Save and delete first load the parent model by the
 * request's fieldCmid to get its table name. They then call alterTable with an "add" or "drop"
 * operation and a map of column settings. Save alters the table before inserting the field row,
 * while delete removes the row before dropping the column. Update touches only the field record.
 * Missing models or fields, failed table changes and zero row counts all end in
 * DncpBusinessException.
 */
package com.zenronix.dncp.business.impl;

import cn.hutool.core.util.ObjectUtil;

import com.zenronix.dncp.business.CmsContentModelFiledBusiService;
import com.zenronix.dncp.business.bo.CmsContentModelFiledBusiReqBo;
import com.zenronix.dncp.business.bo.CmsContentModelFiledBusiRspBo;
import com.zenronix.dncp.dao.CmsContentModelFieldMapper;
import com.zenronix.dncp.dao.CmsContentModelMapper;
import com.zenronix.dncp.dao.po.CmsContentModelFieldPO;
import com.zenronix.dncp.dao.po.CmsContentModelPO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class CmsContentModelFiledBusiServiceImpl implements CmsContentModelFiledBusiService {
    private static final Logger log             = LoggerFactory.getLogger(CmsContentModelFiledBusiServiceImpl.class);
    private final        CmsContentModelFieldMapper cmsContentModelFieldMapper;
    private final        CmsContentModelMapper cmsContentModelMapper;

    public CmsContentModelFiledBusiServiceImpl(CmsContentModelFieldMapper cmsContentModelFieldMapper, CmsContentModelMapper cmsContentModelMapper) {
        this.cmsContentModelFieldMapper = cmsContentModelFieldMapper;
        this.cmsContentModelMapper = cmsContentModelMapper;
    }

    @Override
    public CmsContentModelFiledBusiRspBo saveContentModelField(CmsContentModelFiledBusiReqBo reqBo) {
        // 检查模型表是否存在
        CmsContentModelPO modePo = new CmsContentModelPO();
        modePo.setCmId(reqBo.getFieldCmid());
        // The model is looked up by the request's fieldCmid, and an empty result is rejected just
        // below, before any table change is attempted.
        modePo = this.cmsContentModelMapper.getModelBy(modePo);
        if (ObjectUtil.isEmpty(modePo)) {
            log.error("模型不存在");
            throw new DncpBusinessException("失败", "模型不存在");
        }
        // 在模型表中插入字段. The column comes first: its DDL commits at once, so a field row
        // saved before it would stay when the change fails.
        Map<String, Object> filedMap = new HashMap<>(4);
        // The four entries carry the column name, type, default value and comment from the
        // request; the initial capacity of 4 fits them.
        filedMap.put("fieldName", reqBo.getFieldFieldName());
        filedMap.put("fieldType", reqBo.getFieldColumnType());
        filedMap.put("default", reqBo.getFieldDefault());
        filedMap.put("comment", reqBo.getFieldTipsName());
        try {
            this.cmsContentModelFieldMapper.alterTable(modePo.getCmTableName(), filedMap, "add");
        } catch (Exception e) {
            log.error("字段写入失败：", e);
            throw new DncpBusinessException("失败", "向自定义模型中插入字段失败");
        }
        CmsContentModelFieldPO fieldPo = new CmsContentModelFieldPO();
        // copyProperties copies each reqBo property whose name and type match one on fieldPo.
        // Values such as fieldFieldName, fieldTipsName and fieldDefault reach the row without
        // explicit setters.
        BeanUtils.copyProperties(reqBo, fieldPo);
        int result = this.cmsContentModelFieldMapper.insert(fieldPo);
        if (result <= 0) {
            log.error("字段写入失败");
            throw new DncpBusinessException("失败", "字段写入失败");
        }
        CmsContentModelFiledBusiRspBo retBo = DncpRspUtil.getSuccessRspBo(CmsContentModelFiledBusiRspBo.class);
        // fieldId is read back from fieldPo after the insert, so the response holds whatever id
        // the insert left on that object.
        retBo.setFieldId(fieldPo.getFieldId());
        return retBo;
    }

    @Override
    public CmsContentModelFiledBusiRspBo updateContentModelField(CmsContentModelFiledBusiReqBo reqBo) {
        // 这里只更新字段提示名称和默认值
        CmsContentModelFieldPO fieldPo = new CmsContentModelFieldPO();
        fieldPo.setFieldId(reqBo.getFieldId());
        fieldPo.setFieldTipsName(reqBo.getFieldTipsName());
        fieldPo.setFieldDefault(reqBo.getFieldDefault());
        // No alterTable call is made here, so the column in the model's table keeps the default
        // and comment it was added with; only the field record changes.
        int result = this.cmsContentModelFieldMapper.updateById(fieldPo);
        if (result <= 0) {
            log.error("字段更新失败");
            throw new DncpBusinessException("失败", "字段更新失败");
        }
        return DncpRspUtil.getSuccessRspBo(CmsContentModelFiledBusiRspBo.class);
    }

    @Override
    public CmsContentModelFiledBusiRspBo deleteContentModelField(CmsContentModelFiledBusiReqBo reqBo) {
        // 检查模型是否存在
        CmsContentModelPO modePo = new CmsContentModelPO();
        modePo.setCmId(reqBo.getFieldCmid());
        modePo = this.cmsContentModelMapper.getModelBy(modePo);
        if (ObjectUtil.isEmpty(modePo)) {
            log.error("模型不存在");
            throw new DncpBusinessException("失败", "模型不存在");
        }
        CmsContentModelFieldPO fieldPo = new CmsContentModelFieldPO();
        fieldPo.setFieldId(reqBo.getFieldId());
        // The stored field is loaded so that its column name is still available after its row has
        // been deleted.
        fieldPo = this.cmsContentModelFieldMapper.getModelBy(fieldPo);
        if (ObjectUtil.isEmpty(fieldPo)) {
            log.error("字段不存在");
            throw new DncpBusinessException("失败", "字段不存在");
        }
        CmsContentModelFieldPO deleteConditionPo = new CmsContentModelFieldPO();
        // The delete condition is a fresh object with only fieldId set, not the loaded field with
        // all its values.
        deleteConditionPo.setFieldId(reqBo.getFieldId());
        int result = this.cmsContentModelFieldMapper.deleteBy(deleteConditionPo);
        if (result <= 0) {
            log.error("字段删除失败");
            throw new DncpBusinessException("失败", "字段删除失败");
        }
        // 在自定义模型表中删除该字段
        Map<String, Object> filedMap = new HashMap<>(1);
        // The drop needs only the column name, which is taken from the loaded field record rather
        // than from the request.
        filedMap.put("fieldName", fieldPo.getFieldFieldName());
        try {
            // This runs only after the field row delete reported a row, so a failure here is
            // thrown after that delete has already run.
            this.cmsContentModelFieldMapper.alterTable(modePo.getCmTableName(), filedMap, "drop");
        } catch (Exception e) {
            log.error("字段删除失败");
            throw new DncpBusinessException("失败", "删除自定义模型中的字段失败");
        }
        return DncpRspUtil.getSuccessRspBo(CmsContentModelFiledBusiRspBo.class);
    }
}
