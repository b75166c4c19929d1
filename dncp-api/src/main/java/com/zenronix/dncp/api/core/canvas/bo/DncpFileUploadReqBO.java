/*
 * Carries one chunk of a split file upload (its bytes, its position chunk among chunks total, the
 * file name, material type and an MD5 string), on top of the shared DncpReqBaseBO request fields.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文件分片上传请求BO
 * <p>
 * 包含文件基本信息、分片信息和校验信息。
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpFileUploadReqBO extends DncpReqBaseBO {

    /**
     * Fixed serialization version for this request shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 物料类型
     * <p>标识上传文件的物料分类。</p>
     */
    private Integer materialType;

    /**
     * 文件名
     * <p>当前分片对应的文件名称。</p>
     */
    private String fileName;

    /**
     * 分片文件字节内容
     * <p>当前分片的二进制数据。</p>
     */
    private byte[] fileBytes;

    /**
     * 总分片数
     * <p>该文件被分割成的总片段数量。</p>
     */
    private Integer chunks;

    /**
     * 当前分片索引
     */
    private Integer chunk;

    /**
     * 文件MD5值
     */
    private String md5;
}
