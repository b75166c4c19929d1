/*
 * Serves the template-file endpoints under /dncp-admin/dncp/template and passes each request to
 * one shared CmsTemplateService. The upload endpoint is the only one with logic of its own. It
 * packs the parent folder id and the multipart file into a CmsTemplateReqBo and takes the suffix
 * from the original filename. Zip archives go to uploadZip, suffixes outside the allowed list get
 * a code 8888 answer, and the rest go to uploadTemplate. The other endpoints bind a JSON body to
 * CmsTemplateReqBo and return the service's response unchanged.
 */
package com.zenronix.dncp.controller.cms;

import com.zenronix.dncp.api.core.canvas.bo.DncpFileUploadRspBO;
import com.zenronix.dncp.api.core.cms.CmsTemplateService;
import com.zenronix.dncp.api.core.cms.bo.CmsTemplateReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsTemplateRspBo;
import com.zenronix.dncp.base.DncpRspBaseBO;
import com.zenronix.dncp.utils.DncpRspUtil;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/dncp-admin/dncp/template")
public class CmsTemplateController {
    private static final Logger log = LoggerFactory.getLogger(CmsTemplateController.class);

    /**
     * Injected once through the constructor and shared by every endpoint; the controller keeps no
     * other state.
     */
    private final CmsTemplateService cmsTemplateService;

    public CmsTemplateController(CmsTemplateService cmsTemplateService) {
        this.cmsTemplateService = cmsTemplateService;
    }


    /**
     * 上传模板文件
     */
    @PostMapping("/uploadTemplateFile")
    @ResponseBody
    public DncpRspBaseBO uploadTemplateFile(@RequestParam("templateFileParentId") Long templateFileParentId, @RequestParam("templateFile") MultipartFile file, HttpServletRequest request) {
        CmsTemplateReqBo reqBo = new CmsTemplateReqBo();
        reqBo.setTemplateFileParentId(templateFileParentId);
        reqBo.setFile(file);
        String originalFilename = file.getOriginalFilename();
        // The last dot decides the suffix: "site.min.css" gives index 8 and suffix ".css", while a
        // null filename or one with no dot gives -1.
        int dotIndex = originalFilename == null ? -1 : originalFilename.lastIndexOf(".");
        // 无扩展名时按不支持的类型处理
        String fileNameSuffix = dotIndex < 0 ? "" : originalFilename.substring(dotIndex);
        // zip包：解压后导入为同名文件夹
        if (".zip".equalsIgnoreCase(fileNameSuffix)) {
            // The zip test ignores case, so "a.ZIP" lands here, and it runs before the type list,
            // so archives skip that check.
            return cmsTemplateService.uploadZip(reqBo);
        }
        // matches needs the whole suffix to fit the pattern and is case-sensitive: ".css" passes,
        // while ".CSS" and the empty suffix fail.
        if (!fileNameSuffix.matches("\\.(htm|html|js|css|js.map|ttf|woff|woff2|svg|ico)")) {
            // The 8888 response is built as a DncpFileUploadRspBO, and the method's DncpRspBaseBO
            // return type lets it share the endpoint with the service responses.
            return DncpRspUtil.getRspBo("8888", "暂不支持上传此类型文件！", DncpFileUploadRspBO.class);
        }


        return cmsTemplateService.uploadTemplate(reqBo);
    }

    /**
     * 更新模板文件
     */
    @PostMapping("/updateTemplate")
    @ResponseBody
    public CmsTemplateRspBo updateTemplate(@RequestBody CmsTemplateReqBo reqBo) {
        return cmsTemplateService.updateTemplate(reqBo);
    }

    /**
     * 获取模板文件夹
     */
    @PostMapping("/getFolderAndChild")
    @ResponseBody
    public CmsTemplateRspBo getFolderAndChild(@RequestBody CmsTemplateReqBo reqBo) {
        return cmsTemplateService.getFolderAndChild(reqBo);
    }

    /**
     * 获取模板文件内容
     */
    @PostMapping("/getTemplateContent")
    @ResponseBody
    public CmsTemplateRspBo getTemplateContent(@RequestBody CmsTemplateReqBo reqBo) {
        return cmsTemplateService.getTemplateContent(reqBo);
    }

    /**
     * 删除模板文件
     */
    @PostMapping("/deleteTemplate")
    @ResponseBody
    public CmsTemplateRspBo deleteTemplate(@RequestBody CmsTemplateReqBo reqBo) {
        return cmsTemplateService.deleteTemplate(reqBo);
    }

    /**
     * 创建文件夹
     */
    @PostMapping("/createFolder")
    @ResponseBody
    public CmsTemplateRspBo createFolder(@RequestBody CmsTemplateReqBo reqBo) {
        return cmsTemplateService.createFolder(reqBo);
    }
}
