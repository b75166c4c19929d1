/*
 * Builds the dictionary response for a list of parent codes by loading matching rows through the
 * mapper in one query. The rows are then grouped by parent code, and each group becomes one data
 * item holding its entries. Parameters are validated before anything else. An empty query result
 * still yields a success response with an empty data list.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.dncp.api.core.canvas.DncpDictionaryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpDictionaryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpDictionaryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpDictionaryDataBO;
import com.zenronix.dncp.dao.DncpSysDicDictionaryMapper;
import com.zenronix.dncp.dao.po.DncpSysDicDictionaryPO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * @Description 获取系统字典服务实现
 */
@Service("dncpDictionaryService")
public class DncpDictionaryServiceImpl implements DncpDictionaryService {

    /**
     * Mapper that supplies the dictionary rows, injected through the constructor.
     */
    private final DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper;

    public DncpDictionaryServiceImpl(DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper) {
        this.dncpSysDicDictionaryMapper = dncpSysDicDictionaryMapper;
    }

    @Override
    public DncpDictionaryRspBO getDictionary(DncpDictionaryReqBO reqBO) {
        // 请求参数校验
        validateRequestParam(reqBO);

        // 创建响应对象并插入返回数据
        DncpDictionaryRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpDictionaryRspBO.class);
        // The list is attached to the response before it is filled, so a query with no rows
        // returns an empty list rather than null.
        List<DncpDictionaryDataBO> dicData = new ArrayList<>();
        retBo.setDicData(dicData);

        // 构建查询条件
        DncpSysDicDictionaryPO conditionPo = new DncpSysDicDictionaryPO();
        // The parent code list is the only condition set on the query object.
        conditionPo.setPCodeList(reqBO.getPCodeList());

        // 调用dao层获取所有字典
        List<DncpSysDicDictionaryPO> resultPoList =  dncpSysDicDictionaryMapper.getList(conditionPo);

        // 数据处理，并拼装返回参数
        if(CollectionUtil.isNotEmpty(resultPoList)) {
            // Collectors.groupingBy builds a HashMap, so the order of the groups in the response
            // is not fixed. A row whose parent code is null makes groupingBy throw a
            // NullPointerException.
            Map<String, List<DncpSysDicDictionaryPO>> dicMap = resultPoList.stream()
                    .collect(Collectors.groupingBy(DncpSysDicDictionaryPO::getPCode));
            for ( Map.Entry<String, List<DncpSysDicDictionaryPO>> entry : dicMap.entrySet()) {
                DncpDictionaryDataBO dicDataItem = new DncpDictionaryDataBO();
                List<DncpDictionaryDataBO.Dictionary> codeList = new ArrayList<>();
                dicDataItem.setCodeList(codeList);
                // The group key becomes the item's config key. For example, rows with parent codes
                // A, A and B give two items: A with two entries and B with one.
                dicDataItem.setConfigKey(entry.getKey());
                // Each row is serialised to JSON and parsed back as a Dictionary, so fields are
                // copied by matching property name and row fields without a counterpart are
                // dropped.
                entry.getValue().forEach(item ->
                    codeList.add(JSON.parseObject(JSON.toJSONString(item), DncpDictionaryDataBO.Dictionary.class))
                );
                dicData.add(dicDataItem);
            }
        }

        return retBo;
    }

    /**
     * 请求参数校验
     * @param reqBO 请求参数
     */
    private void validateRequestParam(DncpDictionaryReqBO reqBO) {
        // A null request, or a null or empty code list, fails with code 0001 before any query
        // runs.
        if(ObjectUtil.isEmpty(reqBO)) {
            throw new DncpBusinessException("0001", "入参不能为空");
        }
        if(CollectionUtil.isEmpty(reqBO.getPCodeList())) {
            throw new DncpBusinessException("0001", "字典编码不能为空");
        }
    }
}
