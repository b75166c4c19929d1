/*
 * Serves the rich-text editor's backend endpoint: one handler either returns the editor
 * configuration as JSON or stores an uploaded file and reports where it went. An upload is reduced
 * to its base file name. When the storage type is fastDFS, spaces and Chinese characters in that
 * name are percent-encoded. The file is then streamed to the file client under a fixed prefix. The
 * reply map carries a state and, on success, the stored path, the public URL and the original
 * name.
 */
package com.zenronix.dncp.controller.ueditor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.dncp.config.UEditorConfigJsonBO;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 富文本编辑器支持
 */
@Controller
@RequestMapping("/dncp-admin//ms/UEditor")
public class UeditorController {

    @Resource
    private FileClient fileClient;
    @Resource
    private UEditorConfigJsonBO uEditorConfigJson;

    /**
     * 文件保存策略，默认fastDFS
     */
    @Value("${plugin.file.type:fastDFS}")
    private String fileSystem;
    /**
     * 文件访问地址--资源服务器的访问地址
     */
    @Value("${file.access.url:}")
    private String fileAccessUrl;

    private static final String FAST_DFS = "fastDFS";

    /**
     * 富文本资源存储路径前缀
     */
    public static final String UEDITOR_FILE_PREFIX = "dncp_resource/ueditor/";

    /**
     * ueditor配置获取及文件上传
     **/
    @RequestMapping(value = "/config")
    @ResponseBody
    public Object doExec(
            @RequestParam("action") String action,
            @RequestParam(value = "upfile", required = false) MultipartFile file)
            throws IOException {
        // Matched case-insensitively; any other action value falls through to the upload path.
        if ("config".equalsIgnoreCase(action)) {
            // Round-trips the config bean through a JSON string so the reply is a plain JSON
            // object.
            JSONObject json = JSON.parseObject(JSON.toJSONString(uEditorConfigJson));
            return json;
        }
        Map param = new HashMap<>();
        // An upload request without an upfile part gets only a failure state and no url.
        if (file == null) {
            param.put("state", "未找到上传数据");
            return param;
        }

        String ossFileName = baseName(file.getOriginalFilename());
        // Other storage types keep the base name unencoded.
        if (FAST_DFS.equalsIgnoreCase(fileSystem)) {
            //空格替换为%20，中文字符逐个进行URL编码
            ossFileName = ossFileName.replace(" ", "%20");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < ossFileName.length(); i++) {
                String tmp;
                if (!checkNotExistChinese(String.valueOf(ossFileName.charAt(i)))) {
                    // Example: 中 becomes %E4%B8%AD under UTF-8, so "a b中.png" ends up as
                    // "a%20b%E4%B8%AD.png".
                    tmp = URLEncoder.encode(String.valueOf(ossFileName.charAt(i)), String.valueOf(StandardCharsets.UTF_8));
                } else {
                    tmp = String.valueOf(ossFileName.charAt(i));
                }
                stringBuilder.append(tmp);
            }
            ossFileName = stringBuilder.toString();
        }
        String newUrl = fileClient.uploadFileByInputStream(UEDITOR_FILE_PREFIX, ossFileName, file.getInputStream());

        param.put("state", "SUCCESS");
        param.put("title", newUrl);
        //访问地址为资源服务器地址拼接上传返回的路径
        param.put("url", fileAccessUrl + "/" + newUrl);
        param.put("original", file.getOriginalFilename());
        return param;
    }


    /**
     * 取文件名中最后一级路径之后的部分
     */
    private static String baseName(String name) {
        if (name == null) {
            return null;
        }
        // Takes whichever separator comes last, so "a/b\c.txt" gives "c.txt"; with no separator
        // the index is -1 and the whole name is kept.
        String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        // Bare dot segments are blanked so they never become part of the stored name.
        if (".".equals(base) || "..".equals(base)) {
            return "";
        }
        return base;
    }

    /**
     * 判断字符串中是不是有中文
     *
     * @param name 字符串
     * @return 不包含中文返回true，包含中文返回false
     */
    private boolean checkNotExistChinese(String name) {
        int n = 0;
        for (int i = 0; i < name.length(); i++) {
            n = (int) name.charAt(i);
            // Code points from 19968 up to 40868 count as Chinese; one such character is enough to
            // return false.
            if (n >= 19968 && n < 40869) {
                return false;
            }
        }
        return true;
    }

}
