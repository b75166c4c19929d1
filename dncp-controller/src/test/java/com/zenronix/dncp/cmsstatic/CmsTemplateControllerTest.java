/*
 * Tests the template-file endpoints, which keep a tree of folders and files both as database rows
 * and as objects in the file storage reached through FileClient. Folders are made with
 * createFolder and files sent by multipart upload under a parent id. childId then finds a child's
 * id by name through getFolderAndChild, so most tests build a fresh tree under a root named with
 * System.nanoTime and look ids up from it. Stored contents are checked by reading the object whose
 * key is the template upload prefix followed by the folder path and file name. Success answers
 * 0000, while failures answer 0001 or 8888 depending on the endpoint.
 */
package com.zenronix.dncp.cmsstatic;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.hutool.core.io.IoUtil;
import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.dncp.utils.KeyUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * CMS template files: /dncp-admin/dncp/template/...
 */
@SpringBootTest
@AutoConfigureMockMvc
class CmsTemplateControllerTest {

    private static final String URL = "/dncp-admin/dncp/template/";

    @Autowired
    private MockMvc mockMvc;
    @Autowired
    private FileClient fileClient;

    /**
     * Posts a JSON body to the template endpoint named by path and leaves the checks to the
     * caller.
     */
    private ResultActions call(String path, String json) throws Exception {
        return mockMvc.perform(post(URL + path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * A null parentId is concatenated as the JSON literal null, which makes a root folder. The
     * helper fails the test unless the answer is 0000 and returns the new templateFileId.
     */
    private long createFolder(String name, Long parentId) throws Exception {
        String body = call("createFolder", "{\"templateFileName\":\"" + name + "\",\"templateFileParentId\":" + parentId + "}")
                .andExpect(jsonPath("$.respCode").value("0000")).andReturn().getResponse().getContentAsString();
        return JSON.parseObject(body).getLongValue("templateFileId");
    }

    /**
     * The file goes in the multipart part templateFile, and its name decides both the stored file
     * name and the type check.
     */
    private ResultActions upload(long parentId, String name, String content) throws Exception {
        return mockMvc.perform(multipart(URL + "uploadTemplateFile")
                .file(new MockMultipartFile("templateFile", name, "text/html", content.getBytes(StandardCharsets.UTF_8)))
                .param("templateFileParentId", String.valueOf(parentId)));
    }

    /**
     * Lists the folder's children and returns the id of the first one with the given name, failing
     * with AssertionError when none has it. With duplicate names only the first match is used.
     */
    private long childId(long folderId, String name) throws Exception {
        String body = call("getFolderAndChild", "{\"templateFileId\":" + folderId + "}").andReturn().getResponse().getContentAsString();
        // Each element is passed through JSON.toJSON before the cast so every row can be read as a
        // JSONObject.
        return JSON.parseObject(body).getJSONArray("templateDataList").stream().map(JSON::toJSON)
                .map(o -> (com.alibaba.fastjson.JSONObject) o).filter(o -> name.equals(o.getString("templateFileName")))
                .findFirst().orElseThrow(AssertionError::new).getLongValue("templateFileId");
    }

    @Test
    void createFolder() throws Exception {
        // A nanoTime-based name keeps root folders from clashing with those of earlier runs.
        String name = "f" + System.nanoTime();
        long root = createFolder(name, null);
        long child = createFolder("sub", root);
        // Ids are expected to grow, so the child made later has the larger id.
        assertThat(child).isGreaterThan(root);
        call("getFolderAndChild", "{\"templateFileId\":" + root + "}")
                .andExpect(jsonPath("$.templateDataList[0].templateFileOssKey").value("/" + name + "/sub"));
        // A second root with the same name is refused with the "folder already exists" message.
        call("createFolder", "{\"templateFileName\":\"" + name + "\"}")
                .andExpect(jsonPath("$.respCode").value("0001")).andExpect(jsonPath("$.respDesc").value("文件夹已存在"));
        call("createFolder", "{\"templateFileName\":\"\"}")
                .andExpect(jsonPath("$.respCode").value("0001"));
    }

    @Test
    void uploadTemplateFileStoresRowAndFile() throws Exception {
        String name = "u" + System.nanoTime();
        long folder = createFolder(name, null);
        upload(folder, "list.html", "<ul>list</ul>").andExpect(jsonPath("$.respCode").value("0000"));
        upload(folder, "site.css", "body{}").andExpect(jsonPath("$.respCode").value("0000"));
        // The upload is checked in the file storage itself, not only through the endpoint.
        assertThat(IoUtil.readUtf8(fileClient.downLoadToInputStream(KeyUtil.getTemplateKeyPrefixForUpload() + "/" + name + "/site.css")))
                .isEqualTo("body{}");
        // Uploading an existing name into the same folder is refused, and the message names the
        // file.
        upload(folder, "list.html", "again").andExpect(jsonPath("$.respCode").value("8888"))
                .andExpect(jsonPath("$.respDesc").value(containsString("list.html")));
        // Some extensions, such as .exe, are refused before anything is stored.
        upload(folder, "run.exe", "x").andExpect(jsonPath("$.respCode").value("8888"))
                .andExpect(jsonPath("$.respDesc").value("暂不支持上传此类型文件！"));
    }

    @Test
    void uploadTemplateFileUnpacksZip() throws Exception {
        String name = "z" + System.nanoTime();
        long parent = createFolder(name, null);
        // Builds the zip in memory, with one entry in a subfolder to test nested paths.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String file : new String[]{"index.html", "article.html", "sub/index.html"}) {
                zip.putNextEntry(new ZipEntry(file));
                zip.write(("<p>" + file + "</p>").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        // A zip upload is unpacked into a new folder named after the zip without its extension, so
        // site.zip becomes the folder site.
        uploadZip(parent, bytes.toByteArray()).andExpect(jsonPath("$.respCode").value("0000"));
        long site = childId(parent, "site");
        call("getFolderAndChild", "{\"templateFileId\":" + site + "}")
                .andExpect(jsonPath("$.templateDataList[*].templateFileName", containsInAnyOrder("index.html", "article.html", "index.html")));
        call("getTemplateContent", "{\"templateFileId\":" + childId(site, "article.html") + "}")
                .andExpect(jsonPath("$.fileContent").value("<p>article.html</p>"));
        // a file in a subfolder keeps its path and does not overwrite the one of the same name at the top
        for (String file : new String[]{"index.html", "sub/index.html"}) {
            assertThat(IoUtil.readUtf8(fileClient.downLoadToInputStream(KeyUtil.getTemplateKeyPrefixForUpload() + "/" + name + "/site/" + file)))
                    .isEqualTo("<p>" + file + "</p>");
        }
        // a second site.zip in the same folder, or a zip into a folder that does not exist, fails
        uploadZip(parent, bytes.toByteArray()).andExpect(jsonPath("$.respCode").value("8888"))
                .andExpect(jsonPath("$.respDesc").value("此目录下已存在同名文件夹"));
        uploadZip(-1L, bytes.toByteArray()).andExpect(jsonPath("$.respCode").value("8888"))
                .andExpect(jsonPath("$.respDesc").value("父级目录不存在！"));
    }

    /**
     * Always names the archive site.zip, so every zip upload targets a folder called site.
     */
    private ResultActions uploadZip(long parentId, byte[] zip) throws Exception {
        return mockMvc.perform(multipart(URL + "uploadTemplateFile")
                .file(new MockMultipartFile("templateFile", "site.zip", "application/zip", zip))
                .param("templateFileParentId", String.valueOf(parentId)));
    }

    @Test
    void getFolderAndChildListsRootsOrChildren() throws Exception {
        String name = "g" + System.nanoTime();
        long folder = createFolder(name, null);
        createFolder("a", folder);
        createFolder("b", folder);
        call("getFolderAndChild", "{\"templateFileId\":" + folder + "}")
                .andExpect(jsonPath("$.respCode").value("0000"))
                .andExpect(jsonPath("$.templateDataList[*].templateFileName", containsInAnyOrder("a", "b")));
        // An empty body lists the root folders; the unique name makes the filter match only this
        // test's folder, which must be marked as a root with 1.
        call("getFolderAndChild", "{}")
                .andExpect(jsonPath("$.templateDataList[?(@.templateFileName == '" + name + "')].templateFileIsRoot").value(1));
    }

    @Test
    void getTemplateContentAndUpdateTemplate() throws Exception {
        String name = "c" + System.nanoTime();
        long folder = createFolder(name, null);
        upload(folder, "a.html", "<b>old</b>");
        long file = childId(folder, "a.html");
        call("getTemplateContent", "{\"templateFileId\":" + file + "}")
                .andExpect(jsonPath("$.fileContent").value("<b>old</b>"));
        // The update rewrites the stored object too, as the check on the storage below shows.
        call("updateTemplate", "{\"templateFileId\":" + file + ",\"fileContent\":\"<b>new</b>\"}")
                .andExpect(jsonPath("$.respCode").value("0000"));
        call("getTemplateContent", "{\"templateFileId\":" + file + "}")
                .andExpect(jsonPath("$.fileContent").value("<b>new</b>"));
        assertThat(IoUtil.readUtf8(fileClient.downLoadToInputStream(KeyUtil.getTemplateKeyPrefixForUpload() + "/" + name + "/a.html")))
                .isEqualTo("<b>new</b>");
        call("getTemplateContent", "{}").andExpect(jsonPath("$.respCode").value("0001"));
        call("updateTemplate", "{\"fileContent\":\"x\"}").andExpect(jsonPath("$.respDesc").value("模板ID不能为空"));
        // Content of only a space counts as empty and is refused.
        call("updateTemplate", "{\"templateFileId\":" + file + ",\"fileContent\":\" \"}")
                .andExpect(jsonPath("$.respDesc").value("文件内容不能为空"));
    }

    @Test
    void deleteTemplateRefusesFolderWithChildren() throws Exception {
        long folder = createFolder("d" + System.nanoTime(), null);
        upload(folder, "a.html", "<i>a</i>");
        long file = childId(folder, "a.html");
        // A folder with children cannot be deleted until the children are gone.
        call("deleteTemplate", "{\"templateFileId\":" + folder + "}")
                .andExpect(jsonPath("$.respCode").value("8888"))
                .andExpect(jsonPath("$.respDesc").value("此模板下有子模板，请先删除子模板"));
        call("deleteTemplate", "{\"templateFileId\":" + file + "}").andExpect(jsonPath("$.respCode").value("0000"));
        call("deleteTemplate", "{\"templateFileId\":" + folder + "}").andExpect(jsonPath("$.respCode").value("0000"));
        // Reading the deleted folder reports that the template does not exist.
        call("getTemplateContent", "{\"templateFileId\":" + folder + "}").andExpect(jsonPath("$.respDesc").value("模板不存在"));
        call("deleteTemplate", "{}").andExpect(jsonPath("$.respDesc").value("模板ID不能为空"));
    }
}
