/*
 * Serves requests for the fields of a content model. Listing and single lookups read through the
 * field mapper directly. Save, update and delete check their input here, copy the request into a
 * business request, delegate the write to the business service and copy its response back. A
 * failed check returns at once with a response built by DncpRspUtil, with code "0001" for a
 * missing ID and "8888" for a broken rule or a field that is not found. Save runs validateForSave,
 * which stops at the first broken rule and also queries the mapper for conflicts in the same
 * model.
 */
package com.zenronix.dncp.api.cms.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.api.core.cms.CmsContentModelFiledService;
import com.zenronix.dncp.api.core.cms.bo.CmsContentModelFiledReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsContentModelFiledRspBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsContentModelFiledDataBo;
import com.zenronix.dncp.base.DncpRspPageBaseBO;
import com.zenronix.dncp.business.CmsContentModelFiledBusiService;
import com.zenronix.dncp.business.bo.CmsContentModelFiledBusiReqBo;
import com.zenronix.dncp.business.bo.CmsContentModelFiledBusiRspBo;
import com.zenronix.dncp.dao.CmsContentModelFieldMapper;
import com.zenronix.dncp.dao.po.CmsContentModelFieldPO;
import com.zenronix.dncp.enums.CmsContentModelFieldEnum;
import com.zenronix.dncp.utils.AbstractStringUtil;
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
import org.springframework.util.StringUtils;

@Slf4j
@Service
public class CmsContentModelFiledServiceImpl implements CmsContentModelFiledService {

    /** 字段名校验正则：仅限小写英文字母和下划线 **/
    private static final String FIELD_REGEX = "^[a-z_]+$";
    /**
     * Used for the paged list, the lookup by ID and the conflict queries in validateForSave.
     */
    private final CmsContentModelFieldMapper cmsContentModelFieldMapper;
    /**
     * Performs the save, update and delete writes, and its response becomes this class's response.
     */
    private final CmsContentModelFiledBusiService  cmsContentModelFiledBusiService;
    public CmsContentModelFiledServiceImpl(CmsContentModelFieldMapper cmsContentModelFieldMapper,
                                           CmsContentModelFiledBusiService cmsContentModelFiledBusiService) {
        this.cmsContentModelFieldMapper = cmsContentModelFieldMapper;
        this.cmsContentModelFiledBusiService = cmsContentModelFiledBusiService;
    }

    /**
     * 内容模型字段信息分页
     * @param reqBo
     * @return
     */
    @Override
    public DncpRspPageBaseBO<CmsContentModelFiledDataBo> getListPage(CmsContentModelFiledReqBo reqBo) {
        // The success response is made first, but it is only filled and returned once the model ID
        // check below passes.
        DncpRspPageBaseBO<CmsContentModelFiledDataBo> retBo = DncpRspUtil.getSuccessRspBo(DncpRspPageBaseBO.class);

        // A model ID is required, so every listing is limited to a single model.
        if(ObjectUtil.isEmpty(reqBo.getFieldCmid())){
            log.info("入参校验失败：模型ID不能为空。");
            return DncpRspUtil.getRspBo("0001", "入参校验失败：模型ID不能为空。", DncpRspPageBaseBO.class);
        }
        // The same page object goes to the mapper, and its page and row totals are read from it
        // after the query.
        Page<CmsContentModelFieldPO> page = DncpPageUtil.getPage(reqBo);
        CmsContentModelFieldPO queryPo = new CmsContentModelFieldPO();
        BeanUtils.copyProperties(reqBo,queryPo);
        // Clears the length copied from the request, so any length the caller sends is not passed
        // into the list query.
        queryPo.setFieldLength(null);
        List<CmsContentModelFieldPO> filedPos = cmsContentModelFieldMapper.getListPage(queryPo, page);
        // A null result from the mapper is treated as an empty list, so the rows are empty rather
        // than null.
        List<CmsContentModelFiledDataBo> dataBos = Optional.ofNullable(filedPos).orElse(Collections.emptyList()).stream().map(po -> {
            CmsContentModelFiledDataBo dataBo = new CmsContentModelFiledDataBo();
            BeanUtils.copyProperties(po, dataBo);
            // Turns the numeric field type into its enum's text for display, next to the raw type
            // value.
            dataBo.setFieldTypeString(CmsContentModelFieldEnum.getById(dataBo.getFieldType()).toString());
            return dataBo;
        }).collect(Collectors.toList());
        retBo.setRows(dataBos);
        retBo.setPageNo(reqBo.getPageNo());
        // total holds the number of pages, while recordsTotal holds the number of matching rows.
        retBo.setTotal(page.getTotalPages());
        retBo.setRecordsTotal(page.getTotalCount());
        return retBo;
    }

    /**
     * 根据ID获取内容模型字段信息
     * @param reqBo
     * @return
     */
    @Override
    public CmsContentModelFiledRspBo getById(CmsContentModelFiledReqBo reqBo) {
        if (ObjectUtil.isEmpty(reqBo.getFieldId())) {
            log.error("参数校验失败：字段ID不能为空");
            return DncpRspUtil.getRspBo("0001", "参数校验失败：字段ID不能为空", CmsContentModelFiledRspBo.class);
        }
        CmsContentModelFieldPO fieldPo = new CmsContentModelFieldPO();
        fieldPo.setFieldId(reqBo.getFieldId());
        // The probe object is replaced by the lookup result, and an empty result is reported as a
        // missing field with code "8888".
        fieldPo = cmsContentModelFieldMapper.getModelBy(fieldPo);
        if (ObjectUtil.isEmpty(fieldPo)) {
            log.error("字段不存在");
            return DncpRspUtil.getRspBo("8888", "字段不存在", CmsContentModelFiledRspBo.class);
        }
        CmsContentModelFiledRspBo retBo = DncpRspUtil.getSuccessRspBo(CmsContentModelFiledRspBo.class);
        BeanUtils.copyProperties(fieldPo, retBo);
        return retBo;
    }

    /**
     * 保存内容模型字段
     * @param reqBo
     * @return
     */
    @Override
    public CmsContentModelFiledRspBo saveContentModelField(CmsContentModelFiledReqBo reqBo) {
        // 参数校验
        String validateStr = validateForSave(reqBo);
        // validateForSave returns null when all checks pass, so any non-blank text is the reason
        // for the rejection.
        if(StrUtil.isNotBlank(validateStr)){
            log.error("参数验证失败：{}",validateStr);
            return DncpRspUtil.getRspBo("8888", validateStr, CmsContentModelFiledRspBo.class);
        }
        // No success status is set here, so the status comes entirely from the business response
        // copied in below.
        CmsContentModelFiledRspBo retBo = new CmsContentModelFiledRspBo();
        CmsContentModelFiledBusiReqBo busiReqBo = new CmsContentModelFiledBusiReqBo();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        CmsContentModelFiledBusiRspBo busiRetBo = cmsContentModelFiledBusiService.saveContentModelField(busiReqBo);
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    /**
     * Checks run in a fixed order and return the message of the first broken rule, or null when
     * none is broken.
     */
    private String validateForSave(CmsContentModelFiledReqBo reqBo) {
        // This is true for a null or empty model ID.
        if(StringUtils.isEmpty(reqBo.getFieldCmid())){
            return "模型ID不能为空";
        }
        // 字段提示名验证
        if(!AbstractStringUtil.check(reqBo.getFieldTipsName(),50)){
            return "提示名不能为空，且长度小于50";
        }
        // 字段名验证
        if(!AbstractStringUtil.check(reqBo.getFieldFieldName(),50)){
            return "字段名不能为空，且长度小于50";
        }
        // For example, "news_title" matches, while "NewsTitle" and "title2" fail because only
        // lowercase letters and underscores are allowed.
        if(!RegexUtil.match(FIELD_REGEX, reqBo.getFieldFieldName())){
            return "字段名称仅限小写英文字符和下划线";
        }
        // A model may hold only one rich-text field, so saving an HTML-type field is rejected when
        // the model already has one.
        if(CmsContentModelFieldEnum.HTML.toInt() == reqBo.getFieldType()){
            // 验证是否存在富文本
            CmsContentModelFieldPO validatePo = new CmsContentModelFieldPO();
            validatePo.setFieldCmid(reqBo.getFieldCmid());
            validatePo.setFieldType(CmsContentModelFieldEnum.HTML.toInt());
            validatePo = cmsContentModelFieldMapper.getModelBy(validatePo);
            if(null != validatePo){
                return "模型中已存在富文本字段，不可再添加。";
            }
        }
        // The model ID and both names are passed to validateFieldName, and any row it returns
        // rejects the save as a duplicate name within the model.
        CmsContentModelFieldPO validatePo = new CmsContentModelFieldPO();
        validatePo.setFieldCmid(reqBo.getFieldCmid());
        validatePo.setFieldTipsName(reqBo.getFieldTipsName());
        validatePo.setFieldFieldName(reqBo.getFieldFieldName());
        validatePo = cmsContentModelFieldMapper.validateFieldName(validatePo);
        if(null != validatePo){
            return "字段名或提示名在此模型中已存在。";
        }
        return null;
    }

    /**
     * 修改内容模型字段
     * @param reqBo
     * @return
     */
    @Override
    public CmsContentModelFiledRspBo updateContentModelField(CmsContentModelFiledReqBo reqBo) {
        // 参数校验
        if(ObjectUtil.isEmpty(reqBo.getFieldId())){
            log.error("参数校验失败：字段ID不能为空");
            return DncpRspUtil.getRspBo("0001", "参数校验失败：字段ID不能为空", CmsContentModelFiledRspBo.class);
        }
        // The update path checks only the field ID and the tip name, so the name format and
        // rich-text rules of validateForSave are not applied here.
        if(ObjectUtil.isEmpty(reqBo.getFieldTipsName())){
            log.error("参数校验失败：字段提示文字不能为空");
            return DncpRspUtil.getRspBo("0001", "参数校验失败：字段提示文字不能为空", CmsContentModelFiledRspBo.class);
        }
        CmsContentModelFiledRspBo retBo = new CmsContentModelFiledRspBo();
        CmsContentModelFiledBusiReqBo busiReqBo = new CmsContentModelFiledBusiReqBo();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        // As in save, the response, including its status, is whatever the business service
        // returns.
        CmsContentModelFiledBusiRspBo busiRetBo = cmsContentModelFiledBusiService.updateContentModelField(busiReqBo);
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    /**
     * 删除内容模型字段
     * @param reqBo
     * @return
     */
    @Override
    public CmsContentModelFiledRspBo deleteContentModelField(CmsContentModelFiledReqBo reqBo) {
        //参数校验
        if(ObjectUtil.isEmpty(reqBo.getFieldId())){
            // Delete needs only the field ID, and any further checks are left to the business
            // service.
            log.error("参数校验失败：字段ID不能为空");
            return DncpRspUtil.getRspBo("0001", "参数校验失败：字段ID不能为空", CmsContentModelFiledRspBo.class);
        }
        CmsContentModelFiledRspBo retBo = new CmsContentModelFiledRspBo();
        CmsContentModelFiledBusiReqBo busiReqBo = new CmsContentModelFiledBusiReqBo();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        CmsContentModelFiledBusiRspBo busiRetBo = cmsContentModelFiledBusiService.deleteContentModelField(busiReqBo);
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }
}
