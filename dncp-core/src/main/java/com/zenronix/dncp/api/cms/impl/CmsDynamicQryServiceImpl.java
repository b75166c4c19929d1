/*
 * Builds a read-only dynamic form for the content model bound to a column, along with the current
 * values for one article. queryField resolves the column and its model fields, then produces two
 * things from the same field list: a fullModel map that buildFullModel fills through
 * queryFieldValue, and a box/form element tree that buildDynamicElementsDataData, buildRules and
 * geOptions fill and buildElements wraps. queryFieldValue reads one row from the model's own
 * table. It turns stored image, attachment and video keys into URLs through KeyUtil and formats
 * date values. The only mutable state shared across requests is DATE_FORMAT.
 */
package com.zenronix.dncp.api.cms.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.zenronix.dncp.api.core.cms.CmsDynamicQryService;
import com.zenronix.dncp.api.core.cms.bo.CmsDynamicQryReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsDynamicQryRspBo;
import com.zenronix.dncp.api.core.cms.bo.dynamic.CmsDynamicElements;
import com.zenronix.dncp.api.core.cms.bo.dynamic.CmsDynamicElementsData;
import com.zenronix.dncp.api.core.cms.bo.dynamic.CmsDynamicElementsDataData;
import com.zenronix.dncp.api.core.cms.bo.dynamic.CmsDynamicElementsDataDataExtend;
import com.zenronix.dncp.api.core.cms.bo.dynamic.CmsDynamicElementsDataDataItems;
import com.zenronix.dncp.api.core.cms.bo.dynamic.CmsDynamicElementsDataDataItemsExtend;
import com.zenronix.dncp.api.core.cms.bo.dynamic.CmsDynamicElementsDataDataItemsExtendOptions;
import com.zenronix.dncp.api.core.cms.bo.dynamic.CmsDynamicElementsDataDataRulesRule;
import com.zenronix.dncp.api.core.cms.bo.dynamic.CmsDynamicPage;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.CmsContentModelFieldMapper;
import com.zenronix.dncp.dao.CmsContentModelMapper;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.dao.po.CmsContentModelFieldPO;
import com.zenronix.dncp.dao.po.CmsContentModelPO;
import com.zenronix.dncp.enums.CmsContentModelFieldEnum;
import com.zenronix.dncp.utils.AbstractStringUtil;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.KeyUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class CmsDynamicQryServiceImpl implements CmsDynamicQryService {

    private static final Logger log = LoggerFactory.getLogger(CmsDynamicQryServiceImpl.class);
    /**
     * SimpleDateFormat is not thread-safe, and this instance is shared by every request to this
     * singleton service, so every use of it is synchronized on the instance.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Values starting with this prefix are taken as full URLs and left unchanged; "https" values
     * start with it too, so they are also left unchanged.
     */
    private final static String HTTP = "http";
    private final static String VALIDATORS = "validators";
    /**
     * fullModel gets this key after all field names are written, so a model field with the same
     * name would be replaced by the map that holds an empty validators list.
     */
    private final static String TEMPLATE_CACHE = "templateCache";

    private final CmsContentModelFieldMapper cmsContentModelFieldMapper;

    private final CmsContentModelMapper cmsContentModelMapper;

    private final CmsColumnMapper cmsColumnMapper;

    public CmsDynamicQryServiceImpl(CmsContentModelFieldMapper cmsContentModelFieldMapper,
                                    CmsContentModelMapper cmsContentModelMapper, CmsColumnMapper cmsColumnMapper) {
        this.cmsContentModelFieldMapper = cmsContentModelFieldMapper;
        this.cmsContentModelMapper = cmsContentModelMapper;
        this.cmsColumnMapper = cmsColumnMapper;
    }

    /**
     * Returns code 0001 when columnId is empty. Otherwise it returns a success response, which has
     * no page and no elements when the column, its model id or its field list is missing.
     */
    @Override
    public CmsDynamicQryRspBo queryField(CmsDynamicQryReqBo reqBo) {
        if (ObjectUtil.isEmpty(reqBo.getColumnId())) {
            log.error("参数校验失败：栏目ID不能为空");
            return DncpRspUtil.getRspBo("0001", "参数校验失败：栏目ID不能为空", CmsDynamicQryRspBo.class);
        }
        CmsDynamicQryRspBo retBo = DncpRspUtil.getSuccessRspBo(CmsDynamicQryRspBo.class);
        CmsColumnPO columnPo = new CmsColumnPO();
        columnPo.setColumnId(reqBo.getColumnId());
        // getModelBy's result replaces the probe object, so columnPo is either the stored column
        // or null from here on.
        columnPo = cmsColumnMapper.getModelBy(columnPo);
        if (ObjectUtil.isEmpty(columnPo) || ObjectUtil.isEmpty(columnPo.getColumnCmId())) {
            return retBo;
        }
        CmsContentModelFieldPO qryFieldConditionPo = new CmsContentModelFieldPO();
        qryFieldConditionPo.setFieldCmid(columnPo.getColumnCmId());
        List<CmsContentModelFieldPO> fieldPos = cmsContentModelFieldMapper.getList(qryFieldConditionPo);
        // A null or empty field list ends the call with a success response that carries no data.
        if (!CollectionUtil.isNotEmpty(fieldPos)) {
            return retBo;
        }
        CmsDynamicPage dynamicPage = new CmsDynamicPage();
        //设置动态模型数据
        Map<String, Object> fullModel = this.buildFullModel(columnPo.getColumnCmId(), reqBo.getBasicId(), fieldPos);
        dynamicPage.setFullModel(fullModel);
        retBo.setPage(dynamicPage);
        //设置动态模型内容
        CmsDynamicElementsDataData dynamicElementsDataData = this.buildDynamicElementsDataData(fieldPos);
        List<CmsDynamicElements> elements = this.buildElements(dynamicElementsDataData);
        retBo.setElements(elements);
        return retBo;
    }

    /**
     * Returns a map with one key per field, plus templateCache. For example, a checkbox field
     * "tags" stored as "1,2" becomes ["1","2"]. Without a positive article id, or when
     * queryFieldValue returns null, every field value is null.
     */
    private Map<String, Object> buildFullModel(Long fieldCmId, Long articleId, List<CmsContentModelFieldPO> listField) {
        if (CollectionUtils.isEmpty(listField)) {
            return null;
        }
        Map<String, Object> fullModel = new HashMap<>(listField.size());
        Map fieldValue = null;
        if (articleId != null && articleId > 0) {
            fieldValue = this.queryFieldValue(fieldCmId, articleId, listField);
        }
        //赋值动态模型属性值
        final Map finalFieldValue = fieldValue;
        listField.forEach(fieldItem -> {
            if (finalFieldValue == null) {
                fullModel.put(fieldItem.getFieldFieldName(), null);
            } else {
                /*兼容指定条件字段为大写*/
                Object dataValue = finalFieldValue.get(fieldItem.getFieldFieldName());
                // The exact field name is tried first and then its lower-case form. For example,
                // field "TITLE" is found under a row key "title" on the second lookup.
                dataValue = ObjectUtil.isNotNull(dataValue) ? dataValue : finalFieldValue.get(fieldItem.getFieldFieldName().toLowerCase());

                if (CmsContentModelFieldEnum.CHECKBOX.toInt() == fieldItem.getFieldType()) {
                    //多选框需要特殊处理
                    if (ObjectUtil.isNotEmpty(dataValue)) {
                        // The checkbox column value must be a String for this cast. String.split
                        // drops trailing empty entries but keeps inner ones, so "1,,2," gives
                        // ["1","","2"].
                        String value = (String) dataValue;
                        String[] split = value.split(",");
                        List<String> checkList = Lists.newArrayList();
                        for (String str : split) {
                            checkList.add(str);
                        }
                        fullModel.put(fieldItem.getFieldFieldName(), checkList);
                    } else {
                        // An empty checkbox value, such as "", gives null rather than an empty
                        // list.
                        fullModel.put(fieldItem.getFieldFieldName(), null);
                    }
                } else {
                    fullModel.put(fieldItem.getFieldFieldName(), dataValue);
                }
            }
        });
        // templateCache is added after the field loop, so it is the last key written.
        Map<String, List> templateCache = new HashMap<>(1);
        templateCache.put(VALIDATORS, Lists.newArrayList());
        fullModel.put(TEMPLATE_CACHE, templateCache);
        return fullModel;
    }

    /**
     * Collects field names by type, finds the model's table name and loads the row whose
     * article_id matches. It then converts media and date values in place on that row map and
     * returns the map. It returns null when the model or the row is missing.
     */
    private Map queryFieldValue(Long fieldCmId, Long articleId, List<CmsContentModelFieldPO> listField) {
        //获取查询字段的名称
        List<String> video = Lists.newArrayList();
        List<String> image = Lists.newArrayList();
        List<String> file = Lists.newArrayList();
        List<String> dateTime = Lists.newArrayList();
        // Every field of each of the four types is remembered, so a model with two image fields
        // converts both of them.
        for (CmsContentModelFieldPO field : listField) {
            // getById maps the stored numeric type to an enum value, or to null when no value
            // matches.
            CmsContentModelFieldEnum fieldEnum = CmsContentModelFieldEnum.getById(field.getFieldType());
            // A fieldType with no CmsContentModelFieldEnum value is treated as TEXT, which needs
            // no conversion here.
            switch (fieldEnum == null ? CmsContentModelFieldEnum.TEXT : fieldEnum) {
                case IMAGE:
                    image.add(field.getFieldFieldName());
                    break;
                case ATTACH:
                    file.add(field.getFieldFieldName());
                    break;
                case VIDEO:
                    video.add(field.getFieldFieldName());
                    break;
                case DATE:
                    dateTime.add(field.getFieldFieldName());
                    break;
            }
        }
        // Looks up the model by cmId to get cmTableName, the table that dynamicQuery reads.
        CmsContentModelPO modelPo = new CmsContentModelPO();
        modelPo.setCmId(fieldCmId);
        modelPo = cmsContentModelMapper.getModelBy(modelPo);
        if (modelPo == null) {
            return null;
        }
        Map<String, Long> where = new HashMap<>();
        where.put("article_id", articleId);
        List<Map<String, Object>> fieldLists = cmsContentModelFieldMapper.dynamicQuery(modelPo.getCmTableName(), where);
        if (CollectionUtil.isNotEmpty(fieldLists)) {
            // Only the first returned row is used if several match the article id.
            Map<String, Object> filedValue = fieldLists.get(0);
            // The loop only replaces values of keys that already exist, so the row's key set stays
            // the same while it is iterated.
            for (String key : filedValue.keySet()) {
                // Matching ignores case, so field "Cover" matches a row key "COVER". A value
                // starting with http is kept; any other non-null value is replaced by
                // KeyUtil.getImageUrl of it.
                if (containsIgnoreCase(image, key)) {
                    // A null value in a matched image, attachment or video column is left as it
                    // is.
                    String fieldName = (String) filedValue.get(key);
                    if (fieldName == null || fieldName.startsWith(HTTP)) {
                        filedValue.put(key, fieldName);
                    } else {
                        fieldName = KeyUtil.getImageUrl(fieldName);
                        filedValue.put(key, fieldName);
                    }
                }
                // Attachment values follow the same rule as images, through
                // KeyUtil.getAttachFileUrl.
                if (containsIgnoreCase(file, key)) {
                    String fieldName = (String) filedValue.get(key);
                    if (fieldName == null || fieldName.startsWith(HTTP)) {
                        filedValue.put(key, fieldName);
                    } else {
                        fieldName = KeyUtil.getAttachFileUrl(fieldName);
                        filedValue.put(key, fieldName);
                    }
                }

                // Video values follow the same rule, through KeyUtil.getVideoUrl.
                if (containsIgnoreCase(video, key)) {
                    String fieldName = (String) filedValue.get(key);
                    if (fieldName == null || fieldName.startsWith(HTTP)) {
                        filedValue.put(key, fieldName);
                    } else {
                        fieldName = KeyUtil.getVideoUrl(fieldName);
                        filedValue.put(key, fieldName);
                    }
                }
                // Non-null date values are replaced by a "yyyy-MM-dd HH:mm:ss" string, the same
                // pattern the form's date items declare.
                if (containsIgnoreCase(dateTime, key) && filedValue.get(key) != null) {
                    // The value must be a Date or Number for format to work; a null value is left
                    // as it is.
                    String fieldName;
                    synchronized (DATE_FORMAT) {
                        fieldName = DATE_FORMAT.format(filedValue.get(key));
                    }
                    filedValue.put(key, fieldName);
                }
            }
            return filedValue;
        }
        return null;
    }

    /**
     * A linear scan with a case-insensitive compare. key is dereferenced, so a null key throws
     * NullPointerException, while null entries in names simply never match.
     */
    private static boolean containsIgnoreCase(List<String> names, String key) {
        for (String name : names) {
            if (key.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes one form item per field and one rules entry keyed by field name. The shared extend
     * object is always set. An empty field list gives null rules and null items.
     */
    private CmsDynamicElementsDataData buildDynamicElementsDataData(List<CmsContentModelFieldPO> fieldPos) {
        CmsDynamicElementsDataData elementData = new CmsDynamicElementsDataData();
        CmsDynamicElementsDataDataExtend elementDataExtend = new CmsDynamicElementsDataDataExtend();
        elementData.setExtend(elementDataExtend);
        if (CollectionUtils.isEmpty(fieldPos)) {
            elementData.setRules(null);
            elementData.setItems(null);
            return elementData;
        }
        Map<String, List<CmsDynamicElementsDataDataRulesRule>> rules = Maps.newHashMap();
        List<CmsDynamicElementsDataDataItems> items = Lists.newArrayList();
        for (CmsContentModelFieldPO po : fieldPos) {
            CmsContentModelFieldEnum fieldEnum = CmsContentModelFieldEnum.getById(po.getFieldType());
            //动态模型内容  对应模型属性|名称名称|类型标识确认，配置
            rules.put(po.getFieldFieldName(), this.buildRules(po));
            CmsDynamicElementsDataDataItems elementDataItems = new CmsDynamicElementsDataDataItems();
            // A type with no matching enum falls back to TEXT here, and the switch below treats
            // it as TEXT too.
            elementDataItems.setType(ObjectUtil.isEmpty(fieldEnum) ? CmsContentModelFieldEnum.TEXT.getCode() : fieldEnum.getCode());
            elementDataItems.setLabel(po.getFieldTipsName());
            elementDataItems.setProp(po.getFieldFieldName());
            CmsDynamicElementsDataDataItemsExtend elementDataItemsExtend = new CmsDynamicElementsDataDataItemsExtend();
            // Every item starts disabled, which keeps the form read-only.
            elementDataItemsExtend.setIsDisabled(true);
            // This input placeholder is only the default; the switch below replaces or clears it
            // for several types.
            elementDataItemsExtend.setPlaceholder("请输入" + po.getFieldTipsName());
            elementDataItems.setExtend(elementDataItemsExtend);
            // The item is added before the switch. The switch edits elementDataItemsExtend, which
            // is already attached to the item, so its changes still reach the result.
            items.add(elementDataItems);
            //根据类型没有特殊表单项  配置 options|text|checkbox|radio|datetime|textarea|select
            switch (fieldEnum == null ? CmsContentModelFieldEnum.TEXT : fieldEnum) {
                case TEXTAREA:
                    //多行文本 rows:8
                    elementDataItemsExtend.setRows(8);
                    break;
                // There is no break here, so CHECKBOX continues into the RADIO/OPTION branch. Its
                // placeholder therefore ends as "请选择…" and it also gets width 320 and options, and
                // only btnShow=false is specific to checkboxes.
                case CHECKBOX:
                    elementDataItemsExtend.setPlaceholder(null);
                    //多选框  btn-show:false
                    elementDataItemsExtend.setBtnShow(false);
                case RADIO:
                case OPTION:
                    elementDataItemsExtend.setPlaceholder("请选择" + po.getFieldTipsName());
                    elementDataItemsExtend.setItemWidth(320);
                    List<CmsDynamicElementsDataDataItemsExtendOptions> optionsList = Lists.newArrayList();
                    // Options come from the field's default value; see geOptions.
                    this.geOptions(optionsList, po);
                    elementDataItemsExtend.setOptions(optionsList);
                    break;
                case DATE:
                    elementDataItemsExtend.setPlaceholder(null);
                    elementDataItemsExtend.setItemWidth(320);
                    //date-time 日期时间
                    elementDataItemsExtend.setFormat("yyyy-MM-dd HH:mm:ss");
                    // For dates, options holds a map instead of an option list, and it carries
                    // only disabledDate=afterToday.
                    Map<String, String> mapOption = Maps.newHashMap();
                    mapOption.put("disabledDate", "afterToday");
                    elementDataItemsExtend.setOptions(mapOption);
                    break;
                case VIDEO:
                case OUTSIZE_FILE:
                case SEARCH_BUTTON:
                    elementDataItemsExtend.setPlaceholder(null);
                    break;
                case HTML:
                    elementDataItemsExtend.setPlaceholder(null);
                    // A fresh extend object replaces the one already set, so an HTML item carries
                    // only isDisabled=true. The placeholder set just above lands on the discarded
                    // object.
                    elementDataItemsExtend = new CmsDynamicElementsDataDataItemsExtend();
                    elementDataItemsExtend.setIsDisabled(true);
                    elementDataItems.setExtend(elementDataItemsExtend);
                    break;
                // INT items are narrow (width 80), have a minimum of 1 and carry the advTipUpdate
                // event type.
                case INT:
                    elementDataItemsExtend.setItemWidth(80);
                    elementDataItemsExtend.setMin(1);
                    elementDataItemsExtend.setEventType("advTipUpdate");
                    break;
                // Any type not listed above, including unknown types mapped to TEXT, keeps the
                // input placeholder and gets width 320.
                default:
                    //其他  item-width:320
                    elementDataItemsExtend.setItemWidth(320);
                    break;
            }
        }
        elementData.setRules(rules);
        elementData.setItems(items);
        return elementData;
    }

    /**
     * Parses fieldDefault as comma-separated "value|label" pairs and appends them to optionsList.
     * For example, "1|A,2|B,x,3|C|D" gives two options, because "x" and "3|C|D" do not split into
     * exactly two parts. A blank default adds nothing.
     */
    private void geOptions(List<CmsDynamicElementsDataDataItemsExtendOptions> optionsList, CmsContentModelFieldPO po) {
        //filedDefault  1|选项1,2|选项2,3|选项3
        if (!AbstractStringUtil.isBlank(po.getFieldDefault())) {
            String[] split = po.getFieldDefault().split(",");
            if (split != null && split.length > 0) {
                for (String str : split) {
                    String[] strings = str.split("\\|");
                    if (strings != null && strings.length == 2) {
                        CmsDynamicElementsDataDataItemsExtendOptions option = new CmsDynamicElementsDataDataItemsExtendOptions();
                        option.setValue(strings[0]);
                        option.setLabel(strings[1]);
                        optionsList.add(option);
                    }
                }
            }
        }
    }

    /**
     * fieldIsNull equal to 0 marks a required field and gives a single rule with required=true and
     * the message "<tipsName>不能为空". Any other value, or a null po, gives null.
     */
    private List<CmsDynamicElementsDataDataRulesRule> buildRules(CmsContentModelFieldPO po) {
        if (po != null && po.getFieldIsNull() == 0) {
            List<CmsDynamicElementsDataDataRulesRule> ruleList = Lists.newArrayList();
            CmsDynamicElementsDataDataRulesRule dynamicElementsDataDataRulesRule = new CmsDynamicElementsDataDataRulesRule();
            dynamicElementsDataDataRulesRule.setRequired(true);
            dynamicElementsDataDataRulesRule.setMessage(po.getFieldTipsName() + "不能为空");
            ruleList.add(dynamicElementsDataDataRulesRule);
            return ruleList;
        }
        return null;
    }

    /**
     * Wraps the form data as a one-element list: a box whose data holds a single form element
     * carrying the items and rules.
     */
    private List<CmsDynamicElements> buildElements(CmsDynamicElementsDataData dynamicElementsDataData) {
        List<CmsDynamicElements> elements = Lists.newArrayList();
        CmsDynamicElements dynamicElements = new CmsDynamicElements();
        dynamicElements.setType("box");
        //动态模型内容
        List<CmsDynamicElementsData> data = Lists.newArrayList();
        CmsDynamicElementsData dynamicElementsData = new CmsDynamicElementsData();
        dynamicElementsData.setType("form");
        dynamicElementsData.setData(dynamicElementsDataData);
        data.add(dynamicElementsData);
        dynamicElements.setData(data);
        elements.add(dynamicElements);
        return elements;
    }
}
