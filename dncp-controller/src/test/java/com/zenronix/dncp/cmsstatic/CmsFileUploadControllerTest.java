/*
 * Posts multipart uploads to the CMS file endpoints and the UEditor endpoint through MockMvc, then
 * checks both the JSON answer and the stored bytes through CmsStaticData.stored. Each file's
 * content is its own name, so reading back a key shows that the right file landed under it.
 * uploaded derives the storage key from the returned URL and the path prefix for its kind of file.
 * The tests feed each endpoint allowed names, mixed-case extensions and refused types.
 */
package com.zenronix.dncp.cmsstatic;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.zenronix.dncp.utils.KeyUtil;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * CMS file uploads: /dncp-admin/dncp/file/... and the editor's /dncp-admin//ms/UEditor/config.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CmsFileUploadControllerTest {

    /** the mapping holds an empty segment, which a plain URL template would fold away */
    private static final URI EDITOR = URI.create("/dncp-admin//ms/UEditor/config");

    /**
     * Drives requests against the full Spring context without starting a server.
     */
    @Autowired
    private MockMvc mockMvc;
    @Autowired
    private CmsStaticData data;

    private ResultActions upload(String path, String name) throws Exception {
        // The part is named "file" and the content type is left null, so the tests vary only the
        // file name and its extension.
        return mockMvc.perform(multipart(path).file(new MockMultipartFile("file", name, null, name.getBytes(StandardCharsets.UTF_8))));
    }

    /** Uploads the file, checks the answered URL and the stored bytes. */
    private void uploaded(String job, String name, String keyPrefix) throws Exception {
        String body = upload("/dncp-admin/dncp/file/" + job, name).andExpect(jsonPath("$.respCode").value("0000"))
                .andReturn().getResponse().getContentAsString();
        String url = JSON.parseObject(body).getString("filePath");
        // The key is the kind's prefix plus the last segment of the URL; with prefix P and a URL
        // ending in /x.png the key is Px.png.
        String key = keyPrefix + url.substring(url.lastIndexOf('/') + 1);
        // The URL must be the access URL plus the key with the file root path cut from its front,
        // which holds only if the kind's prefix begins with that root path.
        assertThat(url).isEqualTo(KeyUtil.getFileAccessUrl() + key.substring(KeyUtil.getFileRootPath().length()));
        // The stored content equals the name it was uploaded with.
        assertThat(data.stored(key)).isEqualTo(name);
    }

    @Test
    void uploadImageFile() throws Exception {
        uploaded("uploadImageFile", "a.png", KeyUtil.getImagePath());
        // b.JPG is accepted, so the image type check ignores the case of the extension.
        uploaded("uploadImageFile", "b.JPG", KeyUtil.getImagePath());
        upload("/dncp-admin/dncp/file/uploadImageFile", "x.exe").andExpect(jsonPath("$.respDesc").value("不允许上传此类型文件！"));
        // Both an executable and an HTML file are refused with the same message.
        upload("/dncp-admin/dncp/file/uploadImageFile", "x.html").andExpect(jsonPath("$.respDesc").value("不允许上传此类型文件！"));
    }

    @Test
    void uploadVideoFile() throws Exception {
        uploaded("uploadVideoFile", "a.mp4", KeyUtil.getVideoPath());
        // The video check also accepts an upper-case extension.
        uploaded("uploadVideoFile", "b.MOV", KeyUtil.getVideoPath());
        // An image is refused by the video endpoint.
        upload("/dncp-admin/dncp/file/uploadVideoFile", "a.png").andExpect(jsonPath("$.respDesc").value("请上传正确的视频文件！"));
    }

    @Test
    void uploadAttachFile() throws Exception {
        uploaded("uploadAttachFile", "a.pdf", KeyUtil.getAttachFilePath());
        uploaded("uploadAttachFile", "b.docx", KeyUtil.getAttachFilePath());
        // A shell script is refused with code 8888.
        upload("/dncp-admin/dncp/file/uploadAttachFile", "a.sh").andExpect(jsonPath("$.respCode").value("8888"));
        // A request without any file part gets HTTP 400.
        mockMvc.perform(multipart("/dncp-admin/dncp/file/uploadAttachFile")).andExpect(status().isBadRequest());
    }

    @Test
    void ueditorAnswersConfigAndStoresUploads() throws Exception {
        // the single-slash form of the mapping answers too
        mockMvc.perform(multipart("/dncp-admin/ms/UEditor/config").param("action", "config"))
                .andExpect(jsonPath("$.imageActionName").value("uploadimage"))
                .andExpect(jsonPath("$.imageFieldName").value("upfile"))
                .andExpect(jsonPath("$.videoAllowFiles[0]").value(".mp4"));
        // A picture and a PDF both go through action uploadimage and both succeed; the part is
        // named upfile, as the config answer gives for imageFieldName.
        for (String name : new String[]{"pic.png", "doc.pdf"}) {
            String body = mockMvc.perform(multipart(EDITOR)
                            .file(new MockMultipartFile("upfile", name, null, name.getBytes(StandardCharsets.UTF_8)))
                            .param("action", "uploadimage"))
                    .andExpect(jsonPath("$.state").value("SUCCESS"))
                    .andExpect(jsonPath("$.original").value(name)).andReturn().getResponse().getContentAsString();
            // title is the last URL segment and is also the key read back from storage.
            String title = JSON.parseObject(body).getString("title");
            assertThat(JSON.parseObject(body).getString("url")).endsWith("/" + title);
            assertThat(data.stored(title)).isEqualTo(name);
        }
        // listimage answers with a not-found message in state instead of SUCCESS.
        mockMvc.perform(multipart(EDITOR).param("action", "listimage")).andExpect(jsonPath("$.state").value("未找到上传数据"));
    }
}
