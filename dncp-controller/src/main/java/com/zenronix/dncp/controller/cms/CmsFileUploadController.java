/*
 * Receives multipart uploads of images, videos and attachments and checks the extension of each
 * original file name. It stores the bytes through FileClient under a path from KeyUtil and returns
 * a DncpFileUploadRspBO whose filePath is a URL that KeyUtil builds from the stored name. The
 * three endpoints follow the same steps and differ only in the extension test and in which KeyUtil
 * path and URL methods they call. Images must pass both the configured allow list and an image
 * pattern, videos only a video pattern, and attachments only the allow list. allowFile is the only
 * configured state, and it is read but never changed.
 */
package com.zenronix.dncp.controller.cms;

import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.dncp.api.core.canvas.bo.DncpFileUploadRspBO;
import com.zenronix.dncp.utils.CodeUtils;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.KeyUtil;

import java.io.IOException;
import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * mop-dncp
 * 内容系统文件上传管理controller
 */
@Slf4j
@RestController
@RequestMapping("/dncp-admin/dncp/file")
public class CmsFileUploadController {
    private final FileClient fileClient;

    /**
     * The property value, or the default if it is absent, is split on commas into the list.
     * Entries need to be upper case without a dot to match the suffix as illegalFle normalises it.
     */
    @Value("#{'${dncp.file.upload.allow:TXT,DOC,DOCX,XLS,XLSX,PDF,JPG,JPEG,BPM,PNG,DWG,DWS,DXF,WPS,ET,DXS,XML,OFD,ZIP,RAR,HTML,HTM,MP4}'.split(',')}")
    private List<String> allowFile;

    public CmsFileUploadController(FileClient fileClient) {
        this.fileClient = fileClient;
    }

    /**
     * 图片上传接口
     *
     * @param file 文件
     * @return DncpFileUploadRspBO
     */
    @PostMapping("/uploadImageFile")
    @ResponseBody
    public DncpFileUploadRspBO uploadImageFile(@RequestParam("file") MultipartFile file) throws IOException {
        // A null file gets the generic failure response before any part of the file name is read.
        if (file == null) {
            return DncpRspUtil.getFailRspBo(DncpFileUploadRspBO.class);
        }

        // 验证后缀是否合法
        String fileNameSuffix = file.getOriginalFilename().substring(file.getOriginalFilename().lastIndexOf("."));
        // The suffix is taken from the last dot, so photo.v2.PNG gives .PNG. Both tests must pass:
        // .PNG becomes PNG, is found in the default list and matches the case-insensitive pattern.
        // A .gif matches the pattern, but GIF is not in the default list, so it is refused.
        if (illegalFle(fileNameSuffix) || !fileNameSuffix.matches("(?i)\\.(jpg|jpeg|png|gif|bmp|webp)")) {
            // A refused type returns code 8888 with a message instead of the generic failure
            // response used for a null file.
            return DncpRspUtil.getRspBo("8888", "不允许上传此类型文件！", DncpFileUploadRspBO.class);
        }

        // 拼接名称，防止对象存储图片重名
        String ossFileName = CodeUtils.generateCodeByTimestampAndRandom(4) + fileNameSuffix;
        // The stored name is a generated code followed by the original suffix, with its case kept.
        // The URL that the upload call returns is only logged.
        String url = fileClient.uploadFileByInputStream(KeyUtil.getImagePath(), ossFileName, file.getInputStream());
        log.info("上传图片成功，图片地址为：{}", url);

        // 返回文件访问链接
        url = KeyUtil.getImageUrl(ossFileName);
        // The filePath set next comes from KeyUtil.getImageUrl applied to the stored name, which
        // replaces the URL returned by the upload.
        DncpFileUploadRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpFileUploadRspBO.class);
        retBo.setFilePath(url);
        return retBo;
    }

    /**
     * 视频上传接口
     *
     * @param file 文件
     * @return DncpFileUploadRspBO
     */
    @PostMapping("/uploadVideoFile")
    @ResponseBody
    public DncpFileUploadRspBO uploadVideoFile(@RequestParam("file") MultipartFile file) throws IOException {
        if (file == null) {
            return DncpRspUtil.getFailRspBo(DncpFileUploadRspBO.class);
        }

        // 验证后缀是否合法
        String fileNameSuffix = file.getOriginalFilename().substring(file.getOriginalFilename().lastIndexOf("."));
        //只允许上传视频
        if (!fileNameSuffix.matches("(?i)\\.(mp4|avi|wmv|rm|rmvb|flv|mkv|3gp|m4v|m3u8|mpg|mpeg|mov)")) {
            // The video pattern is the only extension test here and allowFile is not consulted, so
            // for example .avi is accepted even though AVI is not in the default list.
            return DncpRspUtil.getRspBo("8888", "请上传正确的视频文件！", DncpFileUploadRspBO.class);
        }

        // 拼接名称，防止对象存储图片重名
        String ossFileName = CodeUtils.generateCodeByTimestampAndRandom(4) + fileNameSuffix;
        // Uses the same generated-name scheme as the image upload, but stores the file under
        // KeyUtil's video path.
        String url = fileClient.uploadFileByInputStream(KeyUtil.getVideoPath(), ossFileName, file.getInputStream());
        log.info("上传图片成功，图片地址为：{}", url);

        // 返回文件访问链接
        url = KeyUtil.getVideoUrl(ossFileName);
        // The returned link is rebuilt by KeyUtil.getVideoUrl from the stored name.
        DncpFileUploadRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpFileUploadRspBO.class);
        retBo.setFilePath(url);
        return retBo;
    }

    /**
     * 附件上传接口
     *
     * @param file 文件
     * @return DncpFileUploadRspBO
     */
    @RequestMapping(value = "/uploadAttachFile", method = RequestMethod.POST)
    public DncpFileUploadRspBO uploadAttachFile(@RequestParam("file") MultipartFile file) throws IOException {
        // Mapped with @RequestMapping and method POST, and without @ResponseBody, which
        // @RestController already supplies, so the response is still serialised as the body.
        if (file == null) {
            return DncpRspUtil.getFailRspBo(DncpFileUploadRspBO.class);
        }

        // 验证后缀是否合法
        String fileNameSuffix = file.getOriginalFilename().substring(file.getOriginalFilename().lastIndexOf("."));
        // Attachments are checked only against allowFile, so any listed type such as .pdf or .zip
        // is accepted. Because illegalFle upper-cases the suffix, .Pdf passes as well.
        if (illegalFle(fileNameSuffix)) {
            return DncpRspUtil.getRspBo("8888", "不允许上传此类型文件！", DncpFileUploadRspBO.class);
        }

        // 拼接名称，防止对象存储图片重名
        String ossFileName = CodeUtils.generateCodeByTimestampAndRandom(4) + fileNameSuffix;
        // Stored under KeyUtil's attachment path, and the response link then comes from
        // KeyUtil.getAttachFileUrl rather than from this upload result.
        String url = fileClient.uploadFileByInputStream(KeyUtil.getAttachFilePath(), ossFileName, file.getInputStream());
        log.info("上传图片成功，图片地址为：{}", url);

        // 返回文件访问链接
        url = KeyUtil.getAttachFileUrl(ossFileName);
        DncpFileUploadRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpFileUploadRspBO.class);
        retBo.setFilePath(url);
        return retBo;
    }

    /**
     * 验证文件后缀是否合法
     *
     * @param fileNameSuffix 文件后缀（含"."）
     * @return 后缀不在允许列表中时为true
     */
    private boolean illegalFle(String fileNameSuffix) {
        // Upper-cases the suffix and strips every dot before the lookup, so .jpeg becomes JPEG.
        // List.contains is case-sensitive, so only entries written exactly that way will match.
        if (allowFile.contains(StrUtil.removeAll(fileNameSuffix.toUpperCase(), "."))) {
            return false;
        } else {
            return true;
        }
    }
}
