/*
 * Accepts a multipart file, reads all its bytes into memory, stores them with the original
 * filename in the request BO and passes that BO to DncpFileUploadService. Two mappings share this
 * logic: getUploadProgress calls upload directly, so both behave the same.
 */
package com.zenronix.dncp.controller.core;

import cn.hutool.core.io.IoUtil;

import com.zenronix.dncp.api.core.canvas.DncpFileUploadService;
import com.zenronix.dncp.api.core.canvas.bo.DncpFileUploadReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpFileUploadRspBO;
import com.zenronix.dncp.exception.DncpBusinessException;

import java.io.InputStream;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/dncp-admin/dncp/file")
public class DncpFileUploadController {
    private final DncpFileUploadService dncpFileUploadService;

    public DncpFileUploadController(DncpFileUploadService dncpFileUploadService) {
        this.dncpFileUploadService = dncpFileUploadService;
    }

    @PostMapping("upload")
    @ResponseBody
    public DncpFileUploadRspBO upload(@RequestParam("file") MultipartFile file, DncpFileUploadReqBO reqBo) {
        try {
            InputStream inputStream = file.getInputStream();
            String fileName = file.getOriginalFilename();
            // The whole file is held as one byte array, so memory use grows with file size.
            byte[] bytes = IoUtil.readBytes(inputStream);
            reqBo.setFileName(fileName);
            reqBo.setFileBytes(bytes);
        } catch (Exception e) {
            // Any failure while reading becomes a DncpBusinessException with code 8888, and the
            // service is then not called.
            throw new DncpBusinessException("8888", "文件上传失败");
        }

        return dncpFileUploadService.uploadFile(reqBo);
    }

    @PostMapping("getUploadProgress")
    @ResponseBody

    public DncpFileUploadRspBO updateFile(@RequestParam("file") MultipartFile file, DncpFileUploadReqBO reqBo) {
        // Handled exactly like upload, including its exception.
        return upload(file, reqBo);
    }
}
