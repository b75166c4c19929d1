/*
 * Spring binds the ueditor.* keys from ueditor.properties, read as UTF-8, onto this single shared
 * bean at startup. The image, video and attachment groups each hold an action name, a form field
 * name, a size limit in bytes, the allowed formats and a URL prefix, and images add compression
 * and alignment settings. A comma-separated property value binds to the list fields, e.g.
 * .png,.jpg becomes a two-element list.
 */
package com.zenronix.dncp.config;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Component;

/**
 * 富文本编辑器(UEditor)配置，取自ueditor.properties，action=config时原样返回给编辑器
 */
@Data
@Component
@PropertySource(value = "classpath:ueditor.properties", encoding = "UTF-8")
@ConfigurationProperties(prefix = "ueditor")
public class UEditorConfigJsonBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 上传图片的action名称 */
    private String imageActionName;
    /** 上传图片的表单名称 */
    private String imageFieldName;
    /** 上传图片大小限制，单位B */
    private Long imageMaxSize;
    /** 允许上传的图片格式 */
    private List<String> imageAllowFiles;
    /** 是否压缩图片 */
    private Boolean imageCompressEnable;
    /** 图片压缩最长边限制 */
    private Integer imageCompressBorder;
    /** 插入的图片浮动方式 */
    private String imageInsertAlign;
    /** 图片访问路径前缀 */
    private String imageUrlPrefix;

    /** 上传视频的action名称 */
    private String videoActionName;
    /** 上传视频的表单名称 */
    private String videoFieldName;
    /** 上传视频大小限制，单位B */
    private Long videoMaxSize;
    /** 允许上传的视频格式 */
    private List<String> videoAllowFiles;
    /** 视频访问路径前缀 */
    private String videoUrlPrefix;

    /** 上传附件的action名称 */
    private String fileActionName;
    /** 上传附件的表单名称 */
    private String fileFieldName;
    /** 上传附件大小限制，单位B */
    private Long fileMaxSize;
    /** 允许上传的附件格式 */
    private List<String> fileAllowFiles;
    /** 附件访问路径前缀 */
    private String fileUrlPrefix;
}
