/*
 * Tests the file upload endpoints through MockMvc by sending multipart requests and reading each
 * JSON reply. The tests cover a single picture, a file sent in three chunks, and the progress
 * check. Every request goes through upload, which adds the project code and material type. Stored
 * bytes are read back through the FileClient and compared with what was sent. Chunk boundaries
 * come from the same upload.chunk.size property (5242880 by default), so the tests cut files
 * exactly where a full chunk ends.
 */
package com.zenronix.dncp.builder;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import cn.hutool.core.io.IoUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.dncp.utils.DncpFileUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

class DncpFileUploadControllerTest extends BuilderTestBase {

    private static final String URL = "/dncp-admin/dncp/file/";

    @Autowired
    private FileClient fileClient;
    @Autowired
    private DncpFileUtil dncpFileUtil;
    @Value("${upload.chunk.size:5242880}")
    private long chunkSize;

    /**
     * Extra params are read as name/value pairs, so params must have an even length. The multipart
     * part is always named "file" and has no content type. The reply body is decoded as UTF-8 and
     * parsed as JSON.
     */
    private JSONObject upload(String path, String fileName, byte[] bytes, String owner, int type, String... params) throws Exception {
        MockMultipartHttpServletRequestBuilder request = multipart(URL + path);
        request.file(new MockMultipartFile("file", fileName, null, bytes));
        request.param("projectCode", PROJECT).param("materialType", String.valueOf(type));
        if (owner != null) {
            request.param("owner", owner);
        }
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return JSON.parseObject(mockMvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /**
     * Always posts a non-picture upload (material type 2) and joins the code and description as
     * "code:desc", so one equality check covers both.
     */
    private String uploadError(String fileName, byte[] bytes, String owner) throws Exception {
        JSONObject rsp = upload("upload", fileName, bytes, owner, 2);
        return rsp.getString("respCode") + ":" + rsp.getString("respDesc");
    }

    /**
     * Reads a stored object by its key and returns all of its bytes. The stream is closed even
     * when reading fails.
     */
    private byte[] stored(String key) throws Exception {
        try (InputStream in = fileClient.downLoadToInputStream(key)) {
            return IoUtil.readBytes(in);
        }
    }

    /**
     * A blank RGB image of the given size, encoded as PNG, so the server has real dimensions to
     * measure.
     */
    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    void uploadStoresAPictureAndReturnsItsSizeAndUrl() throws Exception {
        byte[] bytes = png(4, 3);
        JSONObject rsp = upload("upload", unique("p") + ".png", bytes, unique("o"), 1);
        assertThat(rsp.getString("respCode")).isEqualTo("0000");
        // The picture size is reported as width*height, so the 4x3 image gives "4*3".
        assertThat(rsp.getString("pictureSize")).isEqualTo("4*3");
        assertThat(rsp.getString("accessPath")).isEqualTo(dncpFileUtil.getFileAccessUrl() + rsp.getString("filePath"));
        // For a picture, filePath is the storage key itself, unlike the chunked case, where it is
        // a full URL.
        assertThat(stored(rsp.getString("filePath"))).isEqualTo(bytes);
        // A missing owner is rejected before the empty-file check. The next call passes an owner
        // so that the empty-file rule is the one reached.
        assertThat(uploadError("x.mp4", bytes, null)).isEqualTo("0001:拥有者不能为空");
        assertThat(uploadError("x.mp4", new byte[0], "o")).isEqualTo("0001:文件不能为空");
    }

    @Test
    void uploadPutsChunksTogetherAndStoresTheWholeFile() throws Exception {
        // Two full chunks plus 1000 bytes. With the default 5242880 this is 10486760 bytes, sent
        // as chunks of 5242880, 5242880 and 1000. The fixed seed makes the content the same on
        // every run.
        byte[] bytes = new byte[(int) chunkSize * 2 + 1000];
        new Random(7).nextBytes(bytes);
        String name = unique("v") + ".mp4";
        String md5 = unique("md5");
        String url = null;
        for (int i = 0; i < 3; i++) {
            // Math.min caps the last slice, so chunk 2 covers bytes 10485760 to 10486760.
            byte[] chunk = Arrays.copyOfRange(bytes, (int) (i * chunkSize), (int) Math.min(bytes.length, (i + 1) * chunkSize));
            JSONObject rsp = upload("upload", name, chunk, "o1", 2, "chunks", "3", "chunk", String.valueOf(i), "md5", md5);
            assertThat(rsp.getString("respCode")).isEqualTo("0000");
            // The first two chunks answer NO_HAVE. The third completes the set and answers ING.
            assertThat(rsp.getString("status")).isEqualTo(i < 2 ? "NO_HAVE" : "ING");
            url = rsp.getString("filePath");
        }
        assertThat(url).startsWith(dncpFileUtil.getFileAccessUrl()).endsWith("/" + name);
        // Strips the access URL prefix to get the storage key that the FileClient understands.
        String key = url.substring(dncpFileUtil.getFileAccessUrl().length());
        byte[] stored = null;
        // Polls every 100 ms for up to about 10 seconds until the stored object is at least as
        // long as the source. Reads that fail before the object exists count as not yet stored.
        for (int i = 0; i < 100 && (stored == null || stored.length < bytes.length); i++) {
            Thread.sleep(100);
            try {
                stored = stored(key);
            } catch (RuntimeException notYet) {
                stored = null;
            }
        }
        assertThat(stored).isEqualTo(bytes);
    }

    @Test
    void getUploadProgressReportsWhetherAllChunksHaveArrived() throws Exception {
        String name = unique("v") + ".mp4";
        String md5 = unique("md5");
        // Sends chunk 1 of 2 first, to show that chunks may arrive out of order. With one chunk
        // missing, no path is given.
        JSONObject rsp = upload("getUploadProgress", name, new byte[]{1, 2, 3}, "o1", 2, "chunks", "2", "chunk", "1", "md5", md5);
        assertThat(rsp.getString("status")).isEqualTo("NO_HAVE");
        assertThat(rsp.getString("filePath")).isNull();
        // Chunk 0 fills the gap, so both chunks are now in and the reply carries the final path.
        rsp = upload("getUploadProgress", name, new byte[(int) chunkSize], "o1", 2, "chunks", "2", "chunk", "0", "md5", md5);
        assertThat(rsp.getString("status")).isEqualTo("ING");
        assertThat(rsp.getString("filePath")).endsWith("/" + name);
    }
}
