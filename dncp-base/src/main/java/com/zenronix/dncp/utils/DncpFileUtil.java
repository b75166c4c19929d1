/*
 * Spring component that builds storage directories under a root folder and hands bytes or temp
 * files to an injected FileClient for upload. The PostConstruct init must run before any other
 * method, since it slash-terminates fileAccessUrl and builds rootPath, which every path here
 * starts with. Project files go to rootPath/projectCode/materialTypeDesc/owner, with a yyyyMMdd
 * folder before owner only in the synchronous upload. Static pages go to rootPath/static/owner
 * with .html added. Both project uploads first pass the name through doUrlEncode.
 */
package com.zenronix.dncp.utils;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.text.StrBuilder;
import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.dncp.exception.DncpBusinessException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.annotation.PostConstruct;

import org.apache.tomcat.util.http.fileupload.FileUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;

/**
 * 文件工具类
 *
 */
@Component
public class DncpFileUtil {

    private static final Logger log = LoggerFactory.getLogger(DncpFileUtil.class);

    @Value("${file.access.url:}")
    private String fileAccessUrl;

    @Value("${plugin.file.type:fastDFS}")
    private String pluginFileType;

    @Value("${file.root.path:}")
    private String fileRootPath;

    /**
     * Set by init from file.root.path with every slash removed and then dncp_resource/ appended,
     * e.g. "/data/files/" gives "datafiles/dncp_resource/"; an empty setting gives
     * "dncp_resource/".
     */
    private String rootPath;

    private FileClient fileClient;

    public DncpFileUtil(FileClient fileClient) {
        this.fileClient = fileClient;
    }

    @PostConstruct
    public void init() {
        // Guarantees a trailing slash so fileAccessUrl + filePath joins correctly; an empty
        // setting becomes "/".
        if (!fileAccessUrl.endsWith("/")) {
            fileAccessUrl += "/";
        }
        if (StrUtil.isNotEmpty(this.fileRootPath)) {
            this.rootPath = StrBuilder.create(StrUtil.removeAll(this.fileRootPath, "/")).append("/")
                    .append("dncp_resource").append("/").toString();
        } else {
            this.rootPath = StrBuilder.create("dncp_resource").append("/").toString();
        }
    }

    public String getFileAccessUrl() {
        return fileAccessUrl;
    }

    /**
     * 上传文件
     *
     * @param projectCode
     * @param materialTypeDesc
     * @param owner
     * @param fileName
     * @param fileBytes
     * @return 文件路径
     */
    public String uploadFile(String projectCode, String materialTypeDesc, String owner, String fileName, byte[] fileBytes) {
        fileName = doUrlEncode(fileName);
        String filePath = StrBuilder.create(rootPath).append(projectCode).append("/")
                .append(materialTypeDesc).append("/")
                .append(new DateTime().toString("yyyyMMdd")).append("/").append(owner).toString();
        InputStream inputStream = IoUtil.toStream(fileBytes);
        filePath = fileClient.uploadFileByInputStream(filePath, fileName, inputStream);
        log.info("文件已上传到文件存储服务器，路径：{}",filePath);
        log.info("文件访问路径：{}",filePath);
        return filePath;
    }

    public String uploadStaticFile(String owner,String fileName, byte[] fileBytes) {
        String filePath = StrBuilder.create(rootPath).append("static").append("/").append(owner).toString();
        // The static/owner directory and .html suffix match getStaticFilePath, so that method can
        // rebuild this key; this name is not passed through doUrlEncode.
        fileName = StrBuilder.create(fileName).append(".html").toString();
        InputStream inputStream = IoUtil.toStream(fileBytes);
        filePath = fileClient.uploadFileByInputStream(filePath, fileName, inputStream);
        log.info("静态文件上传成功，访问路径：{}", fileAccessUrl + filePath);
        return filePath;
    }

    public String getStaticFilePath(String owner, String fileName) {
        return StrBuilder.create(rootPath).append("static").append("/").append(owner).append("/").append(fileName).append(".html").toString();
    }

    public String doUrlEncode(String fileName) {
        // Case-insensitive, so the default "fastDFS" matches; for other plugin types the name
        // comes back unchanged.
        if ("FASTDFS".equalsIgnoreCase(this.pluginFileType)) {
            // 使用fastDFS
            if (!checkNotExistChinese(fileName)) {
                log.info("使用fastDFS且文件带中文，转义文件名称");
                StringBuilder encodeNameBuilder = new StringBuilder();
                for (int i=0; i < fileName.length() ; i++) {
                    String charItem = "";
                    if (!checkNotExistChinese(String.valueOf(fileName.charAt(i)))) {
                        try {
                            // Each CJK character is encoded on its own as UTF-8 percent escapes,
                            // three %XX groups for a character in this range, while other
                            // characters are copied as they are.
                            charItem = URLEncoder.encode(String.valueOf(fileName.charAt(i)), String.valueOf(StandardCharsets.UTF_8));
                        } catch (UnsupportedEncodingException e) {
                            // The checked exception is rethrown unchecked with code 8888.
                            throw new DncpBusinessException("8888", "中文文件名转义异常：" + e.getMessage());
                        }
                    } else {
                        charItem = String.valueOf(fileName.charAt(i));
                    }
                    encodeNameBuilder.append(charItem);
                }
                fileName = encodeNameBuilder.toString();
                log.info("url encoded fileName：{}", fileName);
            }
        }
        return fileName;
    }


    /**
     * Returns false at the first char whose code is 19968 to 40868 inclusive, a range inside the
     * CJK unified ideograph block, and true otherwise, including for an empty name.
     */
    private boolean checkNotExistChinese(String name) {
        for (int i = 0; i < name.length(); i++) {
            int n = name.charAt(i);
            if (19968 <= n && n < 40869) {
                return false;
            }
        }
        return true;
    }

    /**
     * 异步上传
     *
     * @param tempFile 临时文件
     * @param projectCode
     * @param materialTypeDesc
     * @param owner
     * @param fileName
     */
    @Async
    public void uploadByAsync(File tempFile, String projectCode, String materialTypeDesc, String owner, String fileName) {
        // When called through the Spring proxy this runs on another thread, so the caller gets no
        // path back and exceptions thrown here do not reach it.
        String filePath;
        log.info("开始上传文件：{}", tempFile.getName());
        long startTime = System.currentTimeMillis();
        // Same layout as uploadFile but with no day folder, matching getAccessUrl.
        filePath = StrBuilder.create(rootPath).append(projectCode).append("/")
                .append(materialTypeDesc).append("/").append(owner).toString();
        try (InputStream inputStream = new FileInputStream(tempFile)) {
            filePath = fileClient.uploadFileByInputStream(filePath, doUrlEncode(fileName), inputStream);
        } catch (IOException e) {
            throw new DncpBusinessException("8888", "上传文件异常：" + e.getMessage());
        } finally {
            // Removes the temp file's whole parent directory, anything else in it included,
            // whether the upload succeeded or failed.
            deleteTempFile(tempFile.getParentFile());
        }
        filePath = fileAccessUrl + filePath;
        long endTime = System.currentTimeMillis();
        log.info("文件【{}】上传完成，路径：【{}】，耗时：【{}】ms", tempFile.getName(), filePath, endTime - startTime);
    }

    /**
     * 获取访问url
     *
     * @param projectCode
     * @param materialTypeDesc
     * @param owner
     * @param fileName
     * @return
     */
    public String getAccessUrl(String projectCode, String materialTypeDesc, String owner, String fileName) {
        // Same directory as uploadByAsync plus the name as given, e.g. with no root path, project
        // P1, type T, owner u and name f.pdf give fileAccessUrl + "dncp_resource/P1/T/u/f.pdf".
        String filePath = StrBuilder.create(rootPath).append(projectCode).append("/")
                .append(materialTypeDesc).append("/").append(owner).append("/").append(fileName).toString();
        return fileAccessUrl + filePath;
    }

    private void deleteTempFile(File parentFile) {
        try {
            // forceDelete removes a directory recursively; a failure becomes code 8888 and, since
            // this runs in a finally block, replaces any exception the upload threw.
            FileUtils.forceDelete(parentFile);
        } catch (IOException e) {
            throw new DncpBusinessException("8888", "删除临时文件失败：" + e.getMessage());
        }
    }
}
