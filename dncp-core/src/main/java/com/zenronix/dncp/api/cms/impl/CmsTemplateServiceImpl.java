/*
 * Manages a tree of CMS page templates and template folders. It can list a folder's children, read
 * a template's text, create folders, upload a single template or a zip package, update a template,
 * and delete one. Each method first checks its request against the template-file and column tables
 * and returns or throws an error as soon as a check fails. The folder, update, delete and
 * single-upload methods then copy the request into a business request and pass it to the business
 * service, whose reply is copied back. Reads use the mappers directly. Zip import first saves the
 * archive under the configured temp folder and then gives the business service the file path.
 */
package com.zenronix.dncp.api.cms.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.dncp.api.core.cms.CmsTemplateService;
import com.zenronix.dncp.api.core.cms.bo.CmsTemplateReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsTemplateRspBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsTemplateDataBo;
import com.zenronix.dncp.business.CmsTemplateBusiService;
import com.zenronix.dncp.business.bo.CmsTemplateBusiReqBo;
import com.zenronix.dncp.business.bo.CmsTemplateBusiRspBo;
import com.zenronix.dncp.constants.DncpDictionaryConstants;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.CmsTemplateFileMapper;
import com.zenronix.dncp.dao.DncpSysDicDictionaryMapper;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.dao.po.CmsTemplateFilePO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.KeyUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.tomcat.util.http.fileupload.FileUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @Description: 模板管理serviceImpl
 **/
@Service
public class CmsTemplateServiceImpl implements CmsTemplateService {

    private final static Logger log = LoggerFactory.getLogger(CmsTemplateServiceImpl.class);

    /**
     * Defaults to "tempDir" when the property is absent; as a relative path it is resolved against
     * the process working directory when staging zip uploads.
     */
    @Value("${upload.temp.folder:tempDir}")
    private String tempFolder;

    private final FileClient fileClient;

    private final CmsColumnMapper cmsColumnMapper;

    private final CmsTemplateFileMapper cmsTemplateFileMapper;

    private final CmsTemplateBusiService cmsTemplateBusiService;

    public CmsTemplateServiceImpl(final FileClient fileClient,
                                  final CmsColumnMapper cmsColumnMapper,
                                  final CmsTemplateFileMapper cmsTemplateFileMapper,
                                  final DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper,
                                  final CmsTemplateBusiService cmsTemplateBusiService) {
        this.fileClient = fileClient;
        this.cmsColumnMapper = cmsColumnMapper;
        this.cmsTemplateFileMapper = cmsTemplateFileMapper;
        this.cmsTemplateBusiService = cmsTemplateBusiService;
    }

    /**
     * @Description: 获取根目录或指定文件夹下的子节点列表
     * @Param: [reqBo]
     * @Return: com.zenronix.dncp.api.core.cms.bo.CmsTemplateRspBo
     */
    @Override
    public CmsTemplateRspBo getFolderAndChild(CmsTemplateReqBo reqBo) {
        CmsTemplateRspBo retBo = DncpRspUtil.getSuccessRspBo(CmsTemplateRspBo.class);
        CmsTemplateFilePO conditionPo = new CmsTemplateFilePO();
        // Only one filter is set: with no id the query returns entries carrying the root flag,
        // otherwise the direct children of the given id.
        if (ObjectUtil.isEmpty(reqBo.getTemplateFileId())) {
            conditionPo.setTemplateFileIsRoot(DncpDictionaryConstants.Code.TEMPLATE_FILE_IS_ROOT);
        } else {
            conditionPo.setTemplateFileParentId(reqBo.getTemplateFileId());
        }
        // A null result from the mapper becomes an empty list, so the response carries an empty
        // data list rather than failing.
        List<CmsTemplateFilePO> rootTemplate = cmsTemplateFileMapper.getList(conditionPo);
        List<CmsTemplateDataBo> templateDataList =
                Optional.ofNullable(rootTemplate)
                        .orElse(Collections.emptyList())
                        .stream()
                        .map(po -> {
                            CmsTemplateDataBo dataBo = new CmsTemplateDataBo();
                            // Spring copies properties that match by name and type; PO fields that
                            // the data object lacks are dropped.
                            BeanUtils.copyProperties(po, dataBo);
                            return dataBo;
                        }).collect(Collectors.toList());
        retBo.setTemplateDataList(templateDataList);
        return retBo;
    }

    /**
     * @Description: 获取模板内容
     * @Param: [reqBo]
     * @Return: com.zenronix.dncp.api.core.cms.bo.CmsTemplateRspBo
     */
    @Override
    public CmsTemplateRspBo getTemplateContent(CmsTemplateReqBo reqBo) {
        if (ObjectUtil.isEmpty(reqBo.getTemplateFileId())) {
            log.error("参数校验失败：模板ID不能为空");
            return DncpRspUtil.getRspBo("0001", "参数校验失败：模板ID不能为空", CmsTemplateRspBo.class);
        }
        CmsTemplateFilePO templateFilePo = new CmsTemplateFilePO();
        templateFilePo.setTemplateFileId(reqBo.getTemplateFileId());
        // The PO is reused as the lookup condition and then replaced by the result; a null result
        // leads to the "template does not exist" response.
        templateFilePo = cmsTemplateFileMapper.getModelBy(templateFilePo);
        if (ObjectUtil.isEmpty(templateFilePo)) {
            log.info("模板不存在");
            return DncpRspUtil.getRspBo("0001", "模板不存在", CmsTemplateRspBo.class);
        }
        CmsTemplateRspBo retBo = new CmsTemplateRspBo();
        BeanUtils.copyProperties(templateFilePo, retBo);
        // Code and description are set after the bean copy, so these are the final values whatever
        // the copy wrote.
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        retBo.setFileContent(templateFilePo.getTemplateContent());
        // When the stored text is null, empty or whitespace, the content is read from file storage
        // at the upload key prefix joined to the record's OSS key. If no stream comes back, the
        // content stays blank and the response is still a success.
        if (StrUtil.isBlank(retBo.getFileContent())) {
            final String path = KeyUtil.getTemplateKeyPrefixForUpload() + templateFilePo.getTemplateFileOssKey();
            InputStream is = fileClient.downLoadToInputStream(path);
            if (null != is) {
                retBo.setFileContent(IoUtil.read(is, StandardCharsets.UTF_8));
            }
        }
        return retBo;
    }

    /**
     * @Description: 更新模板内容
     * @Param: [reqBo]
     * @Return: com.zenronix.dncp.api.core.cms.bo.CmsTemplateRspBo
     */
    @Override
    public CmsTemplateRspBo updateTemplate(CmsTemplateReqBo reqBo) {
        if (ObjectUtil.isEmpty(reqBo.getTemplateFileId())) {
            log.error("模板ID不能为空");
            return DncpRspUtil.getRspBo("8888", "模板ID不能为空", CmsTemplateRspBo.class);
        }
        // Blank content is rejected here, so this path never passes empty text to the business
        // update.
        if (StrUtil.isBlank(reqBo.getFileContent())) {
            log.error("文件内容不能为空");
            return DncpRspUtil.getRspBo("8888", "文件内容不能为空", CmsTemplateRspBo.class);
        }
        final CmsTemplateBusiReqBo busiReqBo = new CmsTemplateBusiReqBo();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        // The business service performs the update, and every matching field of its reply,
        // including the response code, is copied into the API response.
        CmsTemplateBusiRspBo busiRetBo = cmsTemplateBusiService.updateTemplate(busiReqBo);
        CmsTemplateRspBo retBo = new CmsTemplateRspBo();
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    /**
     * @Description: 删除模板
     * @Param: [reqBo]
     * @Return: com.zenronix.dncp.api.core.cms.bo.CmsTemplateRspBo
     */
    @Override
    public CmsTemplateRspBo deleteTemplate(CmsTemplateReqBo reqBo) {
        if (ObjectUtil.isEmpty(reqBo.getTemplateFileId())) {
            log.error("模板ID不能为空");
            return DncpRspUtil.getRspBo("8888", "模板ID不能为空", CmsTemplateRspBo.class);
        }
        CmsTemplateFilePO templateFilePo = new CmsTemplateFilePO();
        // Any entry whose parent is this id blocks deletion, so a folder can only be removed after
        // all its children are deleted.
        templateFilePo.setTemplateFileParentId(reqBo.getTemplateFileId());
        if (CollectionUtil.isNotEmpty(cmsTemplateFileMapper.getList(templateFilePo))) {
            log.error("此模板下有子模板，请先删除子模板");
            return DncpRspUtil.getRspBo("8888", "此模板下有子模板，请先删除子模板", CmsTemplateRspBo.class);
        }
        CmsColumnPO columnPo = new CmsColumnPO();
        // The template id goes into both URL fields of the condition given to validateTemplate.
        // Any column returned blocks deletion and is named in the error.
        columnPo.setColumnListUrl(reqBo.getTemplateFileId());
        columnPo.setColumnUrl(reqBo.getTemplateFileId());
        final List<CmsColumnPO> list = cmsColumnMapper.validateTemplate(columnPo);
        if (CollectionUtil.isNotEmpty(list)) {
            final List<String> columnNames = list.stream().map(CmsColumnPO::getColumnTitle).collect(Collectors.toList());
            // The list is formatted with its toString; two columns titled A and B give "【[A, B]】"
            // in the message.
            final String errorMsg = StrUtil.format("此模板已被以下栏目：【{}】绑定，不能删除！", columnNames);
            log.info(errorMsg);
            return DncpRspUtil.getRspBo("失败", errorMsg, CmsTemplateRspBo.class);
        }
        final CmsTemplateBusiReqBo busiReqBo = new CmsTemplateBusiReqBo();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        // Reached only when there are no children and no bound columns.
        CmsTemplateBusiRspBo busiRetBo = cmsTemplateBusiService.deleteTemplate(busiReqBo);
        CmsTemplateRspBo retBo = new CmsTemplateRspBo();
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    /**
     * @Description: 将一个模板上传到某一个模板文件夹下
     * @Param: [reqBo]
     * @Return: com.zenronix.dncp.api.core.cms.bo.CmsTemplateRspBo
     */
    @Override
    public CmsTemplateRspBo uploadTemplate(CmsTemplateReqBo reqBo) {
        if (reqBo.getFile() == null) {
            log.error("未选择文件");
            return DncpRspUtil.getRspBo("8888", "未选择文件", CmsTemplateRspBo.class);
        }
        if (StringUtils.isEmpty(reqBo.getTemplateFileParentId())) {
            log.error("未指定父级目录");
            return DncpRspUtil.getRspBo("8888", "未指定父级目录", CmsTemplateRspBo.class);
        }
        // 校验此目录下是否存在重名文件
        String fileName = reqBo.getFile().getOriginalFilename();
        CmsTemplateFilePO validatePo = new CmsTemplateFilePO();
        // A duplicate means the same client-supplied original file name under the same parent,
        // compared as given.
        validatePo.setTemplateFileName(fileName);
        validatePo.setTemplateFileParentId(reqBo.getTemplateFileParentId());
        validatePo = cmsTemplateFileMapper.getModelBy(validatePo);
        if (null != validatePo) {
            return DncpRspUtil.getRspBo("8888", "该目录已经存在名为：" + fileName + "的模板",
                    CmsTemplateRspBo.class);
        }
        final CmsTemplateBusiReqBo busiReqBo = new CmsTemplateBusiReqBo();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        // The multipart file is set explicitly after the bean copy, so the business request
        // carries the uploaded file itself.
        busiReqBo.setFile(reqBo.getFile());
        CmsTemplateBusiRspBo busiRetBo = cmsTemplateBusiService.saveTemplate(busiReqBo);
        CmsTemplateRspBo retBo = new CmsTemplateRspBo();
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    /**
     * @Description: zip包导入页面模板
     * @Param: [reqBo]
     * @Return: com.zenronix.dncp.api.core.cms.bo.CmsTemplateRspBo
     */
    @Override
    public CmsTemplateRspBo uploadZip(CmsTemplateReqBo reqBo) {
        String fileName = reqBo.getFile().getOriginalFilename();
        // The removal is case-sensitive: "site.zip" becomes the folder name "site", while
        // "site.ZIP" is left unchanged.
        fileName = StrUtil.removeSuffix(fileName, ".zip");
        List<CmsTemplateFilePO> templateList;
        // With no parent id, siblings are found by a parent id equal to the root code, not by the
        // root flag that createFolder uses.
        if (ObjectUtil.isNotNull(reqBo.getTemplateFileParentId())) {
            CmsTemplateFilePO validatePo = new CmsTemplateFilePO();
            validatePo.setTemplateFileParentId(reqBo.getTemplateFileParentId());
            templateList = cmsTemplateFileMapper.getList(validatePo);
        } else {
            CmsTemplateFilePO validatePo = new CmsTemplateFilePO();
            validatePo.setTemplateFileParentId(DncpDictionaryConstants.Code.TEMPLATE_FILE_IS_ROOT.longValue());
            templateList = cmsTemplateFileMapper.getList(validatePo);
        }
        if (CollectionUtil.isNotEmpty(templateList)) {
            // 判断该目录下是否存在同名的文件夹
            String finalFileName = fileName;
            // The name match is exact and case-sensitive. A match throws a business exception
            // instead of returning an error response, so the caller gets the exception.
            templateList.stream().filter(template -> template.getTemplateFileName().equals(finalFileName))
                    .findFirst()
                    .ifPresent(template -> {
                        log.info("此目录下已存在同名文件夹");
                        throw new DncpBusinessException("8888", "此目录下已存在同名文件夹");
                    });
        }
        // The staging folder is named after the current local time to the second in yyyyMMddHHmmss
        // form, which gives fourteen digits.
        String tempDir = tempFolder + File.separator + new DateTime().toString("yyyyMMddHHmmss");
        File tempDirFile = new File(tempDir);
        try {
            // forceMkdir creates any missing parents and succeeds if the directory already exists;
            // an IOException becomes a business exception.
            FileUtils.forceMkdir(tempDirFile);
        } catch (IOException e) {
            log.error("创建临时文件夹失败：", e);
            e.printStackTrace();
            throw new DncpBusinessException("8888", "创建临时文件夹异常");
        }
        // The staged file keeps the full original name, including ".zip", unlike the folder name
        // passed on below.
        File tempFile = new File(tempDir + File.separator + reqBo.getFile().getOriginalFilename());
        // The original name comes from the client and may contain ".." or separators. For example,
        // "../x.zip" resolves to a sibling of the staging folder and is rejected before anything
        // is written.
        if (!isInsideFolder(tempDirFile, tempFile)) {
            log.error("文件名称不合法：{}", reqBo.getFile().getOriginalFilename());
            throw new DncpBusinessException("8888", "文件名称不合法");
        }
        try {
            // An IOException while copying the upload becomes a business exception.
            FileUtil.writeFromStream(reqBo.getFile().getInputStream(), tempFile);
        } catch (IOException e) {
            log.error("临时保存压缩包异常：", e);
            e.printStackTrace();
            throw new DncpBusinessException("8888", "临时保存压缩包异常");
        }
        final CmsTemplateBusiReqBo busiReqBo = new CmsTemplateBusiReqBo();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        // The business service receives the absolute path of the staged zip and the folder name
        // with its suffix removed.
        busiReqBo.setTempFilePath(tempFile.getAbsolutePath());
        busiReqBo.setTemplateFileName(fileName);
        try {
            cmsTemplateBusiService.saveZip(busiReqBo);
        } catch (Exception e) {
            // If the import fails, the temp zip is removed and the failure goes on to the caller. A
            // failure to delete it is only logged.
            try {
                FileUtil.del(tempFile);
            } catch (Exception e1) {
                log.error("删除临时文件异常：", e1);
            }
            throw e;
        }
        // A new success response is returned; nothing from the business call is copied into it.
        return DncpRspUtil.getSuccessRspBo(CmsTemplateRspBo.class);
    }

    /**
     * Both paths are made absolute and normalized, so "." and ".." segments are resolved first.
     * Path.startsWith compares whole name elements, so "/t/dir2/a" is not inside "/t/dir". The
     * folder itself does not count as inside it, which rejects a name that resolves to the staging
     * folder.
     */
    private static boolean isInsideFolder(File folder, File file) {
        java.nio.file.Path base = folder.toPath().toAbsolutePath().normalize();
        java.nio.file.Path target = file.toPath().toAbsolutePath().normalize();
        return target.startsWith(base) && !target.equals(base);
    }

    /**
     * @Description: 创建文件夹
     * @Param: [reqBo]
     * @Return: com.zenronix.dncp.api.core.cms.bo.CmsTemplateRspBo
     */
    @Override
    public CmsTemplateRspBo createFolder(CmsTemplateReqBo reqBo) {
        if (StrUtil.isBlank(reqBo.getTemplateFileName())) {
            log.error("参数校验失败：文件夹名称不能为空");
            return DncpRspUtil.getRspBo("0001", "参数校验失败：文件夹名称不能为空", CmsTemplateRspBo.class);
        }
        CmsTemplateFilePO validatePo = new CmsTemplateFilePO();
        validatePo.setTemplateFileName(reqBo.getTemplateFileName());
        // With a parent id, a name clash is checked among that parent's children; without one, it
        // is checked among root-flagged entries.
        if (ObjectUtil.isNotEmpty(reqBo.getTemplateFileParentId())) {
            validatePo.setTemplateFileParentId(reqBo.getTemplateFileParentId());
        } else {
            validatePo.setTemplateFileIsRoot(DncpDictionaryConstants.Code.TEMPLATE_FILE_IS_ROOT);
        }
        validatePo = cmsTemplateFileMapper.getModelBy(validatePo);
        if (ObjectUtil.isNotEmpty(validatePo)) {
            log.info("文件夹已存在");
            return DncpRspUtil.getRspBo("0001", "文件夹已存在", CmsTemplateRspBo.class);
        }
        final CmsTemplateBusiReqBo busiReqBo = new CmsTemplateBusiReqBo();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        // Creation is left to the business service, and every matching field of its reply,
        // including the code, becomes the API response.
        CmsTemplateBusiRspBo busiRetBo = cmsTemplateBusiService.createFolder(busiReqBo);
        CmsTemplateRspBo retBo = new CmsTemplateRspBo();
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }
}
