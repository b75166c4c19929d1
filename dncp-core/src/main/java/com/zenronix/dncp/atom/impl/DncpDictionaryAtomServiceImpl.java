/*
 * Looks up dictionary code-to-title entries from the system dictionary table. A single pCode gives
 * one flat map. A pCodeList gives one map per parent code. When neither is supplied, the response
 * carries "8888" and no data.
 */
package com.zenronix.dncp.atom.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.dncp.atom.DncpDictionaryAtomService;
import com.zenronix.dncp.atom.bo.DncpDictionaryAtomReqBO;
import com.zenronix.dncp.atom.bo.DncpDictionaryAtomRspBO;
import com.zenronix.dncp.dao.DncpSysDicDictionaryMapper;
import com.zenronix.dncp.dao.po.DncpSysDicDictionaryPO;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("dncpDictionaryAtomService")
public class DncpDictionaryAtomServiceImpl implements DncpDictionaryAtomService {

    private static final Logger log = LoggerFactory.getLogger(DncpDictionaryAtomServiceImpl.class);

    private DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper;

    public DncpDictionaryAtomServiceImpl(DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper) {
        this.dncpSysDicDictionaryMapper = dncpSysDicDictionaryMapper;
    }

    @Override
    public DncpDictionaryAtomRspBO queryDicInfo(DncpDictionaryAtomReqBO reqBo) {

        // The response starts as success, so an empty dictionary result is still reported as
        // success, just without data.
        DncpDictionaryAtomRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpDictionaryAtomRspBO.class);
        DncpSysDicDictionaryPO conditionPo = new DncpSysDicDictionaryPO();
        if (StrUtil.isNotEmpty(reqBo.getPCode())) {
            conditionPo.setPCode(reqBo.getPCode());
            List<DncpSysDicDictionaryPO> resultPoList = dncpSysDicDictionaryMapper.getList(conditionPo);
            if (CollectionUtil.isEmpty(resultPoList)) {
                log.info("未获取到字典：【{}】", reqBo.getPCode());
                return retBo;
            }

            // Collectors.toMap throws IllegalStateException when a code appears twice under one
            // parent code, and NullPointerException on a null title.
            Map<String, String> dicMap = resultPoList.stream().collect(Collectors.toMap(DncpSysDicDictionaryPO::getCode, DncpSysDicDictionaryPO::getTitle));
            retBo.setDicMap(dicMap);
        } else if (CollectionUtil.isNotEmpty(reqBo.getPCodeList())) {
            Map<String, Map<String, String>> multipleDicMap = new HashMap<>(16);
            // The map is attached before it is filled, so an empty query result still returns an
            // empty multipleDicMap rather than null.
            retBo.setMultipleDicMap(multipleDicMap);

            conditionPo.setPCodeList(reqBo.getPCodeList());
            List<DncpSysDicDictionaryPO> resultPoList = dncpSysDicDictionaryMapper.getList(conditionPo);
            if (CollectionUtil.isEmpty(resultPoList)) {
                return retBo;
            }
            // Rows are grouped by their parent code, so each requested code that has rows gets its
            // own code-to-title map. Requested codes with no rows get no key.
            Map<String, List<DncpSysDicDictionaryPO>> pCodeValueMap = resultPoList.stream().collect(Collectors.groupingBy(DncpSysDicDictionaryPO::getPCode));
            for (Map.Entry<String, List<DncpSysDicDictionaryPO>> entry : pCodeValueMap.entrySet()) {
                Map<String, String> dicMap = entry.getValue().stream().collect(Collectors.toMap(DncpSysDicDictionaryPO::getCode, DncpSysDicDictionaryPO::getTitle));
                multipleDicMap.put(entry.getKey(), dicMap);
            }
        } else {
            log.info("入参属性pCodeList、pCode不能同时为空");
            // pCode takes precedence when both are given; this branch runs only when both are
            // empty.
            retBo = DncpRspUtil.getRspBo("8888", "入参不能为空", DncpDictionaryAtomRspBO.class);
            return retBo;
        }
        return retBo;
    }
}
