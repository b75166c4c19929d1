package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import com.zenronix.dncp.base.FileUploadConstants;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 文件分片上传响应BO
 * <p>
 * 文件分片上传过程的响应信息，包含上传状态、文件路径和访问路径。
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpFileUploadRspBO extends DncpRspBaseBO {

    /**
     * 序列化版本号
     * <p>用于Java序列化机制。</p>
     */
    private static final long serialVersionUID = 1L;

    /**
     * 文件存储路径
     */
    private String filePath;

    /**
     * 文件访问路径
     */
    private String accessPath;

    /**
     * 图片尺寸
     */
    private String pictureSize;

    /**
     * 文件上传状态
     * <p>参考{@link FileUploadConstants.FileUploadStatus}枚举值。</p>
     */
    private FileUploadConstants.FileUploadStatus status;

    /**
     * 缺失分片列表
     */
    private List<String> missChunkList;
}
