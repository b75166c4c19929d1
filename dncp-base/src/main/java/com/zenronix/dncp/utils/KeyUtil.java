/*
 * Builds storage keys and public URLs for CMS files from settings held in static fields, so
 * callers use the static methods without the bean. Spring constructs the bean, the constructor
 * copies the injected properties into the statics, and the PostConstruct init then normalises
 * them; before both have run the getters return null or raw values. Key methods start from
 * getFileRootPath(), URL methods from the access or archive URL, which init already extended with
 * the same root path, so a key and its URL share the folder names below.
 */
package com.zenronix.dncp.utils;

import cn.hutool.core.text.StrBuilder;
import cn.hutool.core.util.StrUtil;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class KeyUtil {
    /**
     * Static so the static helpers can read them; written by the Spring bean's constructor and
     * then normalised in place by init.
     */
    private static String fileRootPath;
    private static String fileAccessUrl;
    private static String archiveFileAccessUrl;
    /**
     * Taken from default.app.id, 1 when unset; used only in the template upload key.
     */
    private static Long defaultAppId;

    /**
     * Root folder prefix for storage keys, either empty or ending in one slash.
     */
    private static String rootPath;

    @Autowired
    public KeyUtil(@Value("${default.app.id:1}") Long defaultAppId, @Value("${file.root.path:}") String fileRootPath,
                   @Value("${file.access.url:}") String fileAccessUrl,
                   @Value("${archive.file.access.url:}") String archiveFileAccessUrl) {
        KeyUtil.defaultAppId = defaultAppId;
        KeyUtil.fileRootPath = fileRootPath;
        KeyUtil.fileAccessUrl = fileAccessUrl;
        KeyUtil.archiveFileAccessUrl = archiveFileAccessUrl;
    }

    @PostConstruct
    public void init() {
        if (StrUtil.isNotEmpty(KeyUtil.fileRootPath)) {
            // Every slash is removed before one is appended, e.g. "/data/files/" gives
            // "datafiles/"; with no setting, keys start directly at "upload/".
            KeyUtil.rootPath = StrBuilder.create(StrUtil.removeAll(KeyUtil.fileRootPath, "/")).append("/").toString();
        } else {
            KeyUtil.rootPath = "";
        }
        // An empty access URL becomes "/"; rootPath is then appended so URL helpers need not add
        // it, e.g. access URL A without a slash and root "r" give A + "/r/".
        if (!fileAccessUrl.endsWith("/")) {
            fileAccessUrl += "/";
        }
        // These appends change the static fields, so each further init call adds rootPath again.
        fileAccessUrl += rootPath;
        if (!archiveFileAccessUrl.endsWith("/")) {
            archiveFileAccessUrl += "/";
        }
        archiveFileAccessUrl += rootPath;
    }

    public static String getFileRootPath(){
        return KeyUtil.rootPath;
    }

    public static String getFileAccessUrl() {
        return KeyUtil.fileAccessUrl;
    }

    public static String getArchiveFileAccessUrl() {
        return KeyUtil.archiveFileAccessUrl;
    }

    /*========================================一级目录========================================*/

    /**
     * 模板（模板文件一级目录）
     */
    public static String getTemplateKeyPrefixForUpload() {
        // The only key that carries defaultAppId, with no trailing slash, e.g. an empty root and
        // app id 1 give "upload/cms/template/1"; the URL prefix below has neither the id nor a
        // trailing slash.
        return getFileRootPath() + "upload/cms/template" +
                "/" + defaultAppId;
    }

    public static String getTemplateUrlPrefix() {
        return getFileAccessUrl() + "upload/cms/template";
    }

    /**
     * 栏目（栏目文件一级目录）
     */
    public static String getColumnKeyPrefix() {
        return getFileRootPath() + "upload/cms/column/";
    }

    /**
     * 文章（文章文件一级目录）
     */
    public static String getArticleKeyPrefix() {
        return getFileRootPath() + "upload/cms/article/";
    }

    /*======================================二级目录=========================================*/

    /**
     * 获取栏目文件地址（二级目录）
     * @param columnCode
     * @return
     */
    public static String getColumnUrl(String columnCode) {
        // E.g. column "news" gives the access URL plus "upload/cms/column/news/index.json".
        return getFileAccessUrl() + "upload/cms/column/" + columnCode + "/index.json";
    }

    /**
     * 获取文章文件地址（二级目录）
     * @param columnCode
     * @param articleId
     * @return
     */
    public static String getArticleUrl(String columnCode, Long articleId) {
        // E.g. column "news" and article 42 give the access URL plus
        // "upload/cms/article/news/42.html".
        return StrBuilder.create(getFileAccessUrl())
                .append("upload/cms/article/").append(columnCode)
                .append("/").append(articleId).append(".html").toString();
    }

    /**
     * 图片（图片文件二级目录）
     * @param prefixPath 路径前缀
     * @param imageName 图片名称
     * @return
     */
    public static String getImagePath(String prefixPath,String imageName) {
        // This overload ignores the root path and uses the caller's prefix: null, empty or "/"
        // means no prefix, otherwise a slash is ensured, e.g. "abc" and "x.png" give
        // "abc/upload/cms/image/x.png".
        if (prefixPath == null || "".equals(prefixPath) || "/".equals(prefixPath)) {
            prefixPath = "";
        } else {
            if (!prefixPath.endsWith("/")) {
                prefixPath += "/";
            }
        }
        return prefixPath
                +"upload/cms/image/"+imageName;
    }

    public static String getImagePath() {
        // Directory key with the root path and a trailing slash, the storage side of getImageUrl.
        String key = getFileRootPath() + "upload/cms/image/";
        return key;
    }

    /**
     * 附件（附件文件二级目录）
     */
    public static String getAttachFilePath(){
        String key = getFileRootPath() + "upload/cms/attachFile/";
        return key;
    }

    /**
     * 视频（视频文件二级目录）
     */
    public static String getVideoPath() {
        return getFileRootPath() + "upload/cms/video/";
    }

    public static String getServerAddress(String accessUrl) {
        // Only ensures a trailing slash; a null argument throws NullPointerException.
        if (!accessUrl.endsWith("/")) {
            accessUrl += "/";
        }
        return accessUrl;
    }

    /**
     * 获取图片地址
     * @param imageName
     * @return
     */
    public static String getImageUrl(String imageName) {
        return getFileAccessUrl()
                + "upload/cms/image/"
                + imageName;
    }

    /**
     * 获取附件地址
     * @param attachFileName
     * @return
     */
    public static String getAttachFileUrl(String attachFileName) {
        return getFileAccessUrl()
                + "upload/cms/attachFile/"
                + attachFileName;
    }

    /**
     * 获取视频地址
     * @param videoName
     * @return
     */
    public static String getVideoUrl(String videoName) {
        return getFileAccessUrl()
                + "upload/cms/video/"
                + videoName;
    }

    /**
     * 获取栏目访问根地址
     * @return
     */
    public static String getColumnUrlPrefix() {
        return getFileAccessUrl()
                + "upload/cms/column/";
    }

    /**
     * 获取文章访问根地址
     * @return
     */
    public static String getArticleUrlPrefix() {
        return getFileAccessUrl()
                + "upload/cms/article/";
    }

    /**
     * 获取归档后文章访问根地址
     * @return
     */
    public static String getArchiveArticleUrlPrefix() {
        // Same article folder as getArticleUrlPrefix but on the archive URL, which init also
        // extended with the root path.
        return getArchiveFileAccessUrl()
                + "upload/cms/article/";
    }
    /**
     * 获取UEditor附件地址key前缀
     * @return
     */
    public static String getUeditorFilePrefixKey() {
        return getFileRootPath()
                + "upload/cms/ueditor/";
    }

    /**
     * 获取UEditor附件访问地址
     * @param fileName
     * @return
     */
    public static String getUeditorFileUrl(String fileName) {
        return getFileAccessUrl()
                + "upload/cms/ueditor/"
                + fileName;
    }

    /**
     * 获取UEditor大文件地址Key
     * @param fileName
     * @return
     */
    public static String getOversizeFileKey(String fileName) {
        // The oversize key and getOversizeFileUrl share the folder upload/cms/overSize/, so a
        // key's file name yields its URL.
        String key = getFileRootPath() + "upload/cms/overSize/"
                + fileName;
        return key;
    }

    /**
     * 获取UEditor大文件地址Url
     * @param fileName
     * @return
     */
    public static String getOversizeFileUrl(String fileName) {
        return getFileAccessUrl()
                + "upload/cms/overSize/"
                + fileName;
    }
}
