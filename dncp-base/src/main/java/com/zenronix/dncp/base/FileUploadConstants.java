package com.zenronix.dncp.base;

/**
 * 文件上传常量
 */
public class FileUploadConstants {

    /**
     * 文件上传状态
     */
    public enum FileUploadStatus {
        /**
         * 分片未全部上传
         */
        NO_HAVE,
        /**
         * 分片已齐全，文件上传中
         */
        ING
    }
}
