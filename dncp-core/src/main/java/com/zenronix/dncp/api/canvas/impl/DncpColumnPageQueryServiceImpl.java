/*
 * Serves a paged list of top-level columns for a project and owner, each decorated with dictionary
 * descriptions, a full thumbnail URL and its child columns. getColumnList validates the request,
 * builds a Page via getPage, runs the paged mapper query, then maps POs to BOs through a JSON
 * round trip. One dictionary call fetches both COLUMN_TYPE and COLUMN_STATUS, and the resulting
 * map is handed to getChildColumn so children are decorated the same way as their parents. The
 * thumbnail base URL is normalised once at startup in init and is read by both decoration passes.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.api.core.canvas.DncpColumnPageQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpColumnPageQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpColumnPageQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpColumnDataBO;
import com.zenronix.dncp.atom.DncpDictionaryAtomService;
import com.zenronix.dncp.atom.bo.DncpDictionaryAtomReqBO;
import com.zenronix.dncp.atom.bo.DncpDictionaryAtomRspBO;
import com.zenronix.dncp.dao.DncpColumnMapper;
import com.zenronix.dncp.dao.po.DncpColumnPO;
import com.zenronix.dncp.exception.DncpBusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 分页查询专栏
 */
@Service("dncpColumnPageQueryService")
public class DncpColumnPageQueryServiceImpl implements DncpColumnPageQueryService {

    /**
     * 图片访问地址
     */
    @Value("${file.access.url:}")
    private String fileAccessUrl;

    private final DncpColumnMapper dncpColumnMapper;
    private final DncpDictionaryAtomService dncpDictionaryAtomService;

    public DncpColumnPageQueryServiceImpl(DncpColumnMapper dncpColumnMapper, DncpDictionaryAtomService dncpDictionaryAtomService){
        this.dncpColumnMapper = dncpColumnMapper;
        this.dncpDictionaryAtomService = dncpDictionaryAtomService;
    }

    /**
     * Runs once after injection, before any query, so every later concatenation in getColumnList
     * and getChildColumn sees a base URL ending in a slash; e.g. a base ending in files plus
     * thumbnail a.png yields files/a.png rather than filesa.png.
     */
    @PostConstruct
    public void init() {
        if (!fileAccessUrl.endsWith("/")) {
            fileAccessUrl = fileAccessUrl + "/";
        }
    }

    @Override
    public DncpColumnPageQueryRspBO getColumnList(DncpColumnPageQueryReqBO reqBo) {

        // Fails fast with code 0001 when the project code or owner is empty, before any page or
        // query object is built.
        validateRequestParam(reqBo);
        DncpColumnPageQueryRspBO retBo = new DncpColumnPageQueryRspBO();
        List<DncpColumnDataBO> rows = new ArrayList<>();
        Page<DncpColumnPO> page = getPage(reqBo);
        DncpColumnPO conditionPo = new DncpColumnPO();
        // Copies same-named request fields onto the query condition, so request filters reach the
        // mapper without field-by-field mapping.
        BeanUtils.copyProperties(reqBo,conditionPo);
        // Clears any parentId copied from the request so it does not become part of the query
        // condition.
        conditionPo.setParentId(null);
        // Raw SQL ordering fragment: higher column_status values first, then creation time within
        // each status.
        conditionPo.setOrderBy(" column_status desc, create_time");
        // The page object goes into the paged query and its counts are read back at the end of
        // this method, so the same instance must be used in both places.
        List<DncpColumnPO> columnPoList = dncpColumnMapper.getListPage(conditionPo,page);
        if (CollectionUtil.isNotEmpty(columnPoList)){
            // POs become BOs through a JSON round trip, which carries over the fields whose names
            // match in both classes.
            rows = JSON.parseArray(JSON.toJSONString(columnPoList),DncpColumnDataBO.class);
            // 调用字典接口,获取字典编码和索引的对应关系
            DncpDictionaryAtomReqBO dicAtomReqBo = new DncpDictionaryAtomReqBO();
            List<String> pCodeList = new ArrayList<>();
            pCodeList.add("COLUMN_TYPE");
            pCodeList.add("COLUMN_STATUS");
            dicAtomReqBo.setPCodeList(pCodeList);
            DncpDictionaryAtomRspBO dicAtomRetBo = dncpDictionaryAtomService.queryDicInfo(dicAtomReqBo);
            // Descriptions and thumbnail prefixes are applied only when the dictionary response
            // carries the code checked here and a non-empty map; otherwise rows keep their raw
            // codes and relative thumbnails.
            if ("0000".equals(dicAtomRetBo.getRespCode()) && CollectionUtil.isNotEmpty(dicAtomRetBo.getMultipleDicMap())){
                Map<String, Map<String, String>> multipleDicMap = dicAtomRetBo.getMultipleDicMap();
                rows.forEach(item -> {
                    item.setColumnTypeDesc(multipleDicMap.get("COLUMN_TYPE").get(item.getColumnType()));
                    // Status is converted to String because the dictionary map is keyed by
                    // strings; e.g. status 1 is looked up under "1".
                    item.setColumnStatusDesc(multipleDicMap.get("COLUMN_STATUS").get(item.getColumnStatus().toString()));
                    if (StrUtil.isNotBlank(item.getThumbnail())) {
                        item.setThumbnail(fileAccessUrl + item.getThumbnail());
                    }
                });
            }
            // 获取所有子专栏
            getChildColumn(rows,dicAtomRetBo.getMultipleDicMap(),reqBo.getColumnStatus());
        }
        // Page number, page count and total record count come from the page object after the paged
        // query, not from the request.
        retBo.setRows(rows);
        retBo.setPageNo(page.getPageNo());
        retBo.setTotal(page.getTotalPages());
        retBo.setRecordsTotal(page.getTotalCount());
        return retBo;
    }

    /**
     * 获取子专栏
     * @param rows 专栏信息
     * @param multipleDicMap 字典索引map
     * @param columnStatus 专栏状态
     */
    private void getChildColumn(List<DncpColumnDataBO> rows, Map<String, Map<String, String>> multipleDicMap,Integer columnStatus){

        // Collects the ids of this page's parents so all their children are fetched in one query
        // filtered by the requested status.
        List<Long> columnIdList = rows.stream().map(DncpColumnDataBO::getColumnId).collect(Collectors.toList());
        List<DncpColumnPO> childColumnPoList = dncpColumnMapper.getChildColumn(columnIdList,columnStatus);
        // A non-empty result whose first element has no column id is treated like no children,
        // leaving every parent's child list unset.
        if (CollectionUtil.isNotEmpty(childColumnPoList) && ObjectUtil.isNotEmpty(childColumnPoList.get(0).getColumnId())){
            // 转换成bo
            List<DncpColumnDataBO> childColumnDatas = JSON.parseArray(JSON.toJSONString(childColumnPoList),DncpColumnDataBO.class);
            // 字段处理
            if (CollectionUtil.isNotEmpty(multipleDicMap)){
                childColumnDatas.forEach(item -> {
                    item.setColumnTypeDesc(multipleDicMap.get("COLUMN_TYPE").get(item.getColumnType()));
                    item.setColumnStatusDesc(multipleDicMap.get("COLUMN_STATUS").get(item.getColumnStatus().toString()));
                    if (StrUtil.isNotBlank(item.getThumbnail())) {
                        item.setThumbnail(fileAccessUrl + item.getThumbnail());
                    }
                });
            }
            // 分组
            Map<String, List<DncpColumnDataBO>> columnGroupMap = childColumnDatas.stream().collect(Collectors.groupingBy(DncpColumnDataBO::getParentId));
            // Matches each parent by its Long id converted to String, so parent 7 picks up the "7"
            // group; a parent with no children gets null from the map lookup.
            rows.forEach(item -> item.setChildColum(columnGroupMap.get(item.getColumnId().toString())));
        }
    }

    /**
     * 分页
     * @param reqBo 请求参数
     * @return 分页信息
     */
    private Page<DncpColumnPO> getPage(DncpColumnPageQueryReqBO reqBo){
        Page<DncpColumnPO> page;
        // Page numbers above 1 use the requested number and size as given; only the other branch
        // defaults a size below 1 to 10.
        if ( 1 < reqBo.getPageNo()){
            page = new Page<>(reqBo.getPageNo(),reqBo.getPageSize());
        }else {
            // For pageNo 1 or lower, same-named fields are copied and then clamped: e.g. pageNo 0
            // with pageSize 0 becomes page 1 of size 10.
            page = new Page<>();
            BeanUtils.copyProperties(reqBo,page);
            if (1 > page.getPageNo()){
                page.setPageNo(1);
            }
            if (1 > page.getPageSize()){
                page.setPageSize(10);
            }
        }
        return page;
    }

    /**
     * 参数校验
     * @param reqBo 参数
     */
    private void validateRequestParam(DncpColumnPageQueryReqBO reqBo){
        // Both checks throw code 0001, so a caller cannot tell from the code alone which field was
        // missing, only from the message.
        if (StrUtil.isEmpty(reqBo.getProjectCode())){
            throw new DncpBusinessException("0001", "项目编码不能为空");
        }
        if (StrUtil.isEmpty(reqBo.getOwner())){
            throw new DncpBusinessException("0001","拥有者不能为空");
        }
    }
}
