/*
 * Makes one page the cover of its template. The page is loaded by id among pages of type "0", and
 * its thumbnail is written to the template whose id equals the page's groupId. The cover flag is
 * then moved to that page. The three writes run in a fixed order, and each must affect at least
 * one row or a DncpBusinessException with code "8888" is thrown.
 */
package com.zenronix.dncp.business.impl;

import cn.hutool.core.util.ObjectUtil;

import com.zenronix.dncp.business.DncpPageCoverBusiService;
import com.zenronix.dncp.business.bo.DncpPageCoverBusiReqBO;
import com.zenronix.dncp.business.bo.DncpPageCoverBusiRspBO;
import com.zenronix.dncp.dao.DncpPageMapper;
import com.zenronix.dncp.dao.DncpTemplateMapper;
import com.zenronix.dncp.dao.po.DncpPagePO;
import com.zenronix.dncp.dao.po.DncpTemplatePO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import org.springframework.stereotype.Service;

/**
 * @Description 页面封面业务服务实现类
 */
@Service("dncpPageCoverBusiService")
public class DncpPageCoverBusiServiceImpl implements DncpPageCoverBusiService {

    private final DncpTemplateMapper dncpTemplateMapper;
    private final DncpPageMapper dncpPageMapper;

    public DncpPageCoverBusiServiceImpl(DncpTemplateMapper dncpTemplateMapper,
                                        DncpPageMapper dncpPageMapper) {
        this.dncpTemplateMapper = dncpTemplateMapper;
        this.dncpPageMapper = dncpPageMapper;
    }

    @Override
    public DncpPageCoverBusiRspBO updateCover(DncpPageCoverBusiReqBO reqBo) {
        DncpPageCoverBusiRspBO retBo = (DncpPageCoverBusiRspBO) DncpRspUtil.getSuccessRspBo(DncpPageCoverBusiRspBO.class);
        // 获取模板页面信息
        DncpPagePO pagePo = new DncpPagePO();
        pagePo.setPageId(reqBo.getPageId());
        pagePo.setPageType("0");
        // The lookup replaces pagePo, which is empty when no page of that id and type exists.
        pagePo = dncpPageMapper.getModelBy(pagePo);
        if (ObjectUtil.isEmpty(pagePo)) {
            throw new DncpBusinessException("8888", "模板页面不存在");
        }

        // 将选择的页面设置为模板封面
        DncpTemplatePO templatePo = new DncpTemplatePO();
        templatePo.setTemplateId(pagePo.getGroupId());
        templatePo.setThumbnail(pagePo.getThumbnail());
        int result = dncpTemplateMapper.updateById(templatePo);
        if (result < 1) {
            throw new DncpBusinessException("8888", "设置模板封面返回值小于1");
        }
        // 将模板的所有页面都设置为非封面
        DncpPagePO updatePagePo = new DncpPagePO();
        updatePagePo.setIsCover(0);
        DncpPagePO condtionPo = new DncpPagePO();
        condtionPo.setGroupId(pagePo.getGroupId());
        // The group contains at least the selected page, so at least one updated row is expected.
        result = dncpPageMapper.updateBy(updatePagePo, condtionPo);
        if (result < 1) {
            throw new DncpBusinessException("8888", "设置页面为封面返回值小于1");
        }
        // 将当前页面设置为封面
        updatePagePo.setPageId(reqBo.getPageId());
        updatePagePo.setIsCover(1);
        result = dncpPageMapper.updateById(updatePagePo);
        if (result < 1) {
            throw new DncpBusinessException("8888", "设置页面为封面返回值小于1");
        }
        return retBo;
    }

}
