package com.zenronix.dncp.constants;

/**
 * @description: 前端文件key值class
 */
public abstract class AbstractFileKeyConstant {
    /**
     * 模板文件公用部分 template/
     */
    public static final String TEMPLATE = "template/";
    /**
     * 模版基类文件OSS PREFIX
     */
    public static final String TEMPLATE_FILE_OSS_KEY_PREFIX = "upload/cms/template";
    /**
     * ARTICLE 对应OSS key
     */
    public static final String ARTICLE = "upload/cms/article/";
    /**
     * COLUMN 对应OSS key
     */
    public static final String COLUMN = "upload/cms/column/";
    /**
     * image 对应OSS key
     */
    public static final String IMAGE = "upload/cms/image/";
    /**
     * attachFile 对应OSS key
     */
    public static final String ATTACH_FILE = "upload/cms/attachFile/";
    /**
     * video 对应OSS key
     */
    public static final String VIDEO = "upload/cms/video/";
    /**
     * ueditor文件前缀 UEDITOR_FILE_PREFIX
     */
    public static final String UEDITOR_FILE_PREFIX = "upload/cms/ueditor/";
    /**
     * overSize文件前缀
     */
    public static final String OVERSIZE_FILE_PREFIX = "upload/cms/overSize/";
    /**
     * CMS 文件大target文件夹
     */
    public static final String UPLOAD_CMS = "upload/cms";
}
