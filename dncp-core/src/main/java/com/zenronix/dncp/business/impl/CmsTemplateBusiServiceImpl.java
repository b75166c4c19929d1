/*
 * Manages template files and folders as database rows, with file contents also uploaded to a file
 * storage server. Each write looks up the related row through the mapper, changes the database,
 * and only then uploads through the file client, so a row exists before its upload is tried. A
 * record's storage key is its folder path plus its own name, and a new entry's key is built from
 * its parent's key. Zip uploads first create a folder with the same logic as folder creation, then
 * batch-insert one row per extracted file and upload each file under that folder.
 */
package com.zenronix.dncp.business.impl;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.ZipUtil;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.dncp.business.CmsTemplateBusiService;
import com.zenronix.dncp.business.bo.CmsTemplateBusiReqBo;
import com.zenronix.dncp.business.bo.CmsTemplateBusiRspBo;
import com.zenronix.dncp.constants.DncpDictionaryConstants;
import com.zenronix.dncp.dao.CmsTemplateFileMapper;
import com.zenronix.dncp.dao.po.CmsTemplateFilePO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.KeyUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class CmsTemplateBusiServiceImpl implements CmsTemplateBusiService {

    private static final Logger log = LoggerFactory.getLogger(CmsTemplateBusiServiceImpl.class);

    private final FileClient fileClient;

    private final CmsTemplateFileMapper cmsTemplateFileMapper;

    /**
     * Both collaborators come in through the constructor: the mapper holds the template rows, and
     * the file client stores the bytes.
     */
    public CmsTemplateBusiServiceImpl(FileClient fileClient, CmsTemplateFileMapper cmsTemplateFileMapper) {
        this.fileClient = fileClient;
        this.cmsTemplateFileMapper = cmsTemplateFileMapper;
    }

    @Override
    public CmsTemplateBusiRspBo updateTemplate(CmsTemplateBusiReqBo reqBo) {
        // The success response is built up front and returned unchanged; every failure below
        // leaves by exception instead.
        CmsTemplateBusiRspBo retBo = DncpRspUtil.getSuccessRspBo(CmsTemplateBusiRspBo.class);

        // 校验模板文件是否存在
        CmsTemplateFilePO queryPo = new CmsTemplateFilePO();
        queryPo.setTemplateFileId(reqBo.getTemplateFileId());
        // The lookup result replaces the query object, and its stored key and file name are used
        // later to rebuild the upload location.
        queryPo = cmsTemplateFileMapper.getModelBy(queryPo);
        if (queryPo == null) {
            log.error("模板文件不存在");
            throw new DncpBusinessException("8888", "模板文件不存在");
        }
        // A fresh object carrying only the id and new content is passed to updateById, so the
        // update is limited to those values.
        CmsTemplateFilePO updatePo = new CmsTemplateFilePO();
        updatePo.setTemplateFileId(reqBo.getTemplateFileId());
        updatePo.setTemplateContent(reqBo.getFileContent());
        int result = cmsTemplateFileMapper.updateById(updatePo);
        // A count below one means no row matched the id, which is reported as a failure.
        if (1 > result) {
            log.error("模板文件内容更新失败");
            throw new DncpBusinessException("8888", "模板文件内容更新失败");
        }

        // 上传到文件存储服务器
        InputStream contentIs = null;
        try {
            // Strips the file name from the stored key to leave its folder, e.g.
            // "/site/pages/index.html" minus "index.html" gives "/site/pages/".
            String cachePath = StrUtil.removeSuffix(queryPo.getTemplateFileOssKey(), queryPo.getTemplateFileName());
            String filePath = KeyUtil.getTemplateKeyPrefixForUpload() + cachePath;
            // The new content string is encoded as UTF-8 bytes and uploaded under the row's
            // existing file name, so the stored copy is written again with the edited text.
            contentIs = IoUtil.toStream(reqBo.getFileContent(), StandardCharsets.UTF_8);
            String key = fileClient.uploadFileByInputStream(filePath, queryPo.getTemplateFileName(), contentIs);
            log.info("模板文件已上传到文件存储服务器，路径：{}", key);
        } catch (Exception e) {
            log.error("上传模板文件失败！", e);
            throw new DncpBusinessException("8888", "上传模板文件失败");
        } finally {
            if (contentIs != null) {
                try {
                    contentIs.close();
                } catch (IOException e) {
                    log.error("关闭文件流异常：", e.getMessage());
                    throw new DncpBusinessException("8888", "上传模板文件，关闭文件流异常");
                }
            }
        }

        // 返回成功
        return retBo;
    }

    @Override
    public CmsTemplateBusiRspBo deleteTemplate(CmsTemplateBusiReqBo reqBo) {
        // 查询模板文件详情
        CmsTemplateFilePO conditionPo = new CmsTemplateFilePO();
        conditionPo.setTemplateFileId(reqBo.getTemplateFileId());
        // The same condition object drives both the lookup and the later deleteBy.
        CmsTemplateFilePO templateFilePo = cmsTemplateFileMapper.getModelBy(conditionPo);
        // 若模板文件不存在，返回成功
        if (templateFilePo == null) {
            log.error("模板文件不存在");
            return DncpRspUtil.getSuccessRspBo(CmsTemplateBusiRspBo.class);
        }

        // 删除模板文件信息
        int result = cmsTemplateFileMapper.deleteBy(conditionPo);
        // The database row is removed before any work on the storage server, and a zero count is
        // treated as a failed delete.
        if (result <= 0) {
            log.error("删除模板文件失败，返回值小于1");
            throw new DncpBusinessException("8888", "删除模板文件失败");
        }

        // 删除文件存储服务器中的模板文件
        try {
            log.warn("文件插件暂未实现删除方法，无法删除文件存储服务器中的文件。");
        } catch (Exception e) {
            log.error("删除模板文件发生异常：", e);
            throw new DncpBusinessException("8888", "删除模板文件发生异常");
        }

        // 返回成功
        return DncpRspUtil.getSuccessRspBo(CmsTemplateBusiRspBo.class);
    }

    @Override
    public CmsTemplateBusiRspBo saveTemplate(CmsTemplateBusiReqBo reqBo) {
        //获取文件名
        String fileName = FileUtil.getName(reqBo.getFile().getOriginalFilename());
        // "." and ".." are rejected because, after the last segment is taken, they would name a
        // directory reference instead of a file.
        if (".".equals(fileName) || "..".equals(fileName)) {
            log.error("模板文件名不合法：{}", fileName);
            throw new DncpBusinessException("8888", "模板文件名不合法");
        }
        // 父级路径文件判断
        CmsTemplateFilePO parentPo = new CmsTemplateFilePO();
        parentPo.setTemplateFileId(reqBo.getTemplateFileParentId());
        parentPo = cmsTemplateFileMapper.getModelBy(parentPo);
        if (null == parentPo) {
            log.error("父级目录不存在！");
            throw new DncpBusinessException("8888", "父级目录不存在！");
        }
        String filePath;
        // When the parent has a stored key, the new key is simply that key plus "/" and the file
        // name.
        if (parentPo.getTemplateFileOssKey() != null) {
            filePath = parentPo.getTemplateFileOssKey() + "/" + fileName;
        } else {
            StringBuffer fileKyePrefix = new StringBuffer("");
            // Each pass loads the current record's parent by primary key and puts "/" plus that
            // parent's name at the front, so the topmost name ends up first; the loop stops at a
            // record whose parent id is empty.
            while (ObjectUtil.isNotEmpty(parentPo.getTemplateFileParentId())) {
                parentPo = cmsTemplateFileMapper.getModelPrimaryKey(parentPo.getTemplateFileParentId());
                fileKyePrefix.insert(0, '/' + parentPo.getTemplateFileName());
            }
            filePath = fileKyePrefix + "/" + fileName;
        }
        //获取文件内容
        String content;
        // The upload is read fully as UTF-8 here; try-with-resources closes this first stream.
        try (InputStream inputStream = reqBo.getFile().getInputStream()) {
            content = IoUtil.readUtf8(inputStream);
        } catch (IOException e) {
            log.error("模板文件读取异常：", e);
            throw new DncpBusinessException("8888", "模板文件读取异常");
        }
        // Blank content, including whitespace only, is rejected before any row is written.
        if (StrUtil.isBlank(content)) {
            log.error("模板文件内容为空");
            throw new DncpBusinessException("8888", "模板文件内容为空");
        }
        // 模板文件入库
        CmsTemplateFilePO templatePo = new CmsTemplateFilePO();
        templatePo.setTemplateFileName(fileName);
        templatePo.setTemplateFileOssKey(filePath);
        // Only .html and .htm files keep their text in the database; other types are stored by key
        // alone.
        if (StrUtil.endWith(fileName, ".html") || StrUtil.endWith(fileName, ".htm")) {
            templatePo.setTemplateContent(content);
        }
        templatePo.setTemplateFileParentId(reqBo.getTemplateFileParentId());
        // Files are saved with 1 here, while folders from doCreateFolder use 0.
        templatePo.setTemplateFileIsDir(1);
        templatePo.setTemplateFileIsRoot(2);
        int result = cmsTemplateFileMapper.insert(templatePo);
        if (result <= 0) {
            log.error("模板文件入库返回值小于1");
            throw new DncpBusinessException("8888", "模板文件入库失败");
        }
        // 上传到文件存储服务器
        InputStream contentIs = null;
        try {
            // A second stream is opened so that the raw bytes are uploaded, not the decoded
            // string.
            contentIs = reqBo.getFile().getInputStream();
            // The upload folder is the full key minus the file name, e.g. "/site/css/a.html" gives
            // "/site/css/", after the upload prefix.
            String key = KeyUtil.getTemplateKeyPrefixForUpload() + StrUtil.removeSuffix(filePath, fileName);
            key = fileClient.uploadFileByInputStream(key, fileName, contentIs);
            log.info("模板文件已上传到文件存储服务器，路径：{}", key);
        } catch (Exception e) {
            log.error("上传模板文件异常", e);
            throw new DncpBusinessException("8888", "上传模板文件异常");
        } finally {
            if (null != contentIs) {
                try {
                    contentIs.close();
                } catch (IOException e) {
                    log.error("关闭文件流异常：", e.getMessage());
                    throw new DncpBusinessException("8888", "上传模板文件，关闭文件流异常");
                }
            }
        }

        //组织返回参数
        CmsTemplateBusiRspBo retBo = DncpRspUtil.getSuccessRspBo(CmsTemplateBusiRspBo.class);
        // The id is read back from the inserted object after insert returns.
        retBo.setTemplateFileId(templatePo.getTemplateFileId());
        return retBo;
    }

    @Override
    public CmsTemplateBusiRspBo saveZip(CmsTemplateBusiReqBo reqBo) {
        // 先创建文件夹
        CmsTemplateBusiRspBo retBo = doCreateFolder(reqBo);
        Long templateFileId = retBo.getTemplateFileId();

        // 解压zip
        File unZipDir;
        try {
            File tempZip = FileUtil.newFile(reqBo.getTempFilePath());
            // Extraction goes into an "unzip" folder beside the temporary zip, and that shared
            // parent folder is the one deleted in the final cleanup.
            String unZipPath = tempZip.getParent() + File.separator + "unzip";
            unZipDir = FileUtil.mkdir(unZipPath);
            ZipUtil.unzip(tempZip, new File(unZipPath));
        } catch (Exception e) {
            log.error("解压文件异常：", e);
            e.printStackTrace();
            throw new DncpBusinessException("8888", "解压文件异常");
        }

        // 组装批量插入数据
        List<File> fileList = FileUtil.loopFiles(unZipDir);
        String unZipRoot = FileUtil.getCanonicalPath(unZipDir);
        List<CmsTemplateFilePO> templatePoList = new ArrayList<>(fileList.size());
        for (File file : fileList) {
            CmsTemplateFilePO templatePo = new CmsTemplateFilePO();
            templatePo.setTemplateFileName(file.getName());
            // 保留压缩包内的子目录，同名文件不互相覆盖
            templatePo.setTemplateFileOssKey(retBo.getTemplateFileOssKey() + "/" + FileUtil.subPath(unZipRoot, file));
            if (StrUtil.endWith(file.getName(), ".html") || StrUtil.endWith(file.getName(), ".htm")) {
                templatePo.setTemplateContent(FileUtil.readUtf8String(file));
            }
            templatePo.setTemplateFileParentId(templateFileId);
            templatePo.setTemplateFileIsDir(1);
            templatePo.setTemplateFileIsRoot(2);
            templatePoList.add(templatePo);
        }
        // 批量文件入库
        cmsTemplateFileMapper.insertBatch(templatePoList);

        boolean uploadSuccess = true;

        // 批量上传文件存储服务器
        try {
            for (File file : fileList) {
                InputStream contentIs = null;
                try {
                    contentIs = FileUtil.getInputStream(file);
                    String key = KeyUtil.getTemplateKeyPrefixForUpload() + retBo.getTemplateFileOssKey();
                    // The relative path is passed as the upload name, so nested folders from the
                    // zip are kept under the new folder's key on the server.
                    key = fileClient.uploadFileByInputStream(key, FileUtil.subPath(unZipRoot, file), contentIs);
                    log.info("模板文件已上传到文件存储服务器，路径：{}", key);
                } catch (Exception e) {
                    log.error("上传模板文件异常", e);
                    // Clearing this flag lets the cleanup below tell whether an upload had already
                    // failed.
                    uploadSuccess = false;
                    throw new DncpBusinessException("8888", "上传模板文件异常");
                } finally {
                    if (null != contentIs) {
                        try {
                            contentIs.close();
                        } catch (IOException e) {
                            log.error("关闭文件流异常：", e);
                            throw new DncpBusinessException("8888", "上传模板文件，关闭文件流异常");
                        }
                    }
                }
            }
        } finally {
            try {
                // The parent of the extraction folder is deleted, which removes the extracted
                // files together with the temporary zip beside them.
                FileUtil.del(unZipDir.getParent());
                log.info("临时目录已删除: {}", unZipDir.getParent());
            } catch (Exception e) {
                log.error("删除临时目录异常：", e);
                // A cleanup error is raised only when the uploads succeeded, so it does not
                // replace an upload error that is already being thrown.
                if (uploadSuccess) {
                    throw new DncpBusinessException("8888", "删除临时目录异常");
                }
            }
        }

        return retBo;
    }

    @Override
    public CmsTemplateBusiRspBo createFolder(CmsTemplateBusiReqBo reqBo) {
        return doCreateFolder(reqBo);
    }

    /**
     * Shared by createFolder and saveZip; the returned key is what saveZip uses as the prefix for
     * the extracted files.
     */
    private CmsTemplateBusiRspBo doCreateFolder(CmsTemplateBusiReqBo reqBo) {
        //构建文件夹记录
        CmsTemplateFilePO templateFilePo = new CmsTemplateFilePO();
        templateFilePo.setTemplateFileName(reqBo.getTemplateFileName());
        templateFilePo.setTemplateFileIsDir(0);

        //构建文件路径
        String filePath;
        // An empty parent id makes the folder a root entry whose key is "/" plus its name.
        if (ObjectUtil.isEmpty(reqBo.getTemplateFileParentId())) {
            templateFilePo.setTemplateFileIsRoot(DncpDictionaryConstants.Code.TEMPLATE_FILE_IS_ROOT);
            filePath = "/" + reqBo.getTemplateFileName();
        } else {
            templateFilePo.setTemplateFileParentId(reqBo.getTemplateFileParentId());
            CmsTemplateFilePO parentPo = new CmsTemplateFilePO();
            parentPo.setTemplateFileId(reqBo.getTemplateFileParentId());
            parentPo = cmsTemplateFileMapper.getModelBy(parentPo);
            if (null == parentPo) {
                log.error("父级目录不存在！");
                throw new DncpBusinessException("8888", "父级目录不存在！");
            }
            if (parentPo.getTemplateFileOssKey() != null) {
                filePath = parentPo.getTemplateFileOssKey() + "/" + reqBo.getTemplateFileName();
            } else {
                // Same upward walk as in saveTemplate: each step loads the parent record and puts
                // "/" plus its name at the front.
                StringBuffer fileKyePrefix = new StringBuffer("");
                while (ObjectUtil.isNotEmpty(parentPo.getTemplateFileParentId())) {
                    parentPo = cmsTemplateFileMapper.getModelPrimaryKey(parentPo.getTemplateFileParentId());
                    fileKyePrefix.insert(0, '/' + parentPo.getTemplateFileName());
                }
                filePath = fileKyePrefix + "/" + reqBo.getTemplateFileName();
            }
            templateFilePo.setTemplateFileIsRoot(2);
        }
        templateFilePo.setTemplateFileOssKey(filePath);

        // 入库
        int result = cmsTemplateFileMapper.insert(templateFilePo);
        if (result <= 0) {
            log.error("创建文件夹失败，返回值小于1");
            throw new DncpBusinessException("8888", "创建文件夹失败");
        }

        //组织返回参数
        CmsTemplateBusiRspBo retBo = DncpRspUtil.getSuccessRspBo(CmsTemplateBusiRspBo.class);
        retBo.setTemplateFileId(templateFilePo.getTemplateFileId());
        // The computed path is returned alongside the id so callers need not load the row again.
        retBo.setTemplateFileOssKey(filePath);
        return retBo;
    }
}
