/*
 * Stores uploaded files and returns their storage path and access URL. For images, it also reports
 * the size as width*height. A request without both a chunk count and a chunk index is uploaded at
 * once through DncpFileUtil. Otherwise each chunk is written at its offset into a shared temp file
 * under tempFolder/md5. A per-file .conf byte map records which chunks have arrived. When the map
 * shows every chunk present, the temp file is renamed to the real name and handed to an async
 * upload. Chunked upload is refused when the configured plugin is FASTDFS.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.img.ImgUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.dncp.api.core.canvas.DncpFileUploadService;
import com.zenronix.dncp.api.core.canvas.bo.DncpFileUploadReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpFileUploadRspBO;
import com.zenronix.dncp.base.FileUploadConstants;
import com.zenronix.dncp.enums.DncpMaterialTypeEnum;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpFileUtil;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.AccessController;
import java.security.PrivilegedAction;

import org.apache.tomcat.util.http.fileupload.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import sun.misc.Unsafe;

/**
 * 文件上传
 */
@Service("dncpFileUploadService")
public class DncpFileUploadServiceImpl implements DncpFileUploadService {
    private static final Logger log = LoggerFactory.getLogger(DncpFileUploadServiceImpl.class);

    /**
     * Compared case-insensitively with FASTDFS to decide whether chunked upload is allowed.
     */
    @Value("${plugin.file.type}")
    private String pluginFileType;

    /**
     * Root for chunk work directories, one subdirectory per md5; defaults to outsizeFile.
     */
    @Value("${upload.temp.folder:outsizeFile}")
    private String tempFolder;

    /**
     * 分片大小（每次写入的文件大小）
     */
    @Value("${upload.chunk.size:5 242 880}")
    private long chunkSize;

    private final DncpFileUtil dncpFileUtil;

    public DncpFileUploadServiceImpl(DncpFileUtil dncpFileUtil) {
        this.dncpFileUtil = dncpFileUtil;
    }

    /**
     * The response starts as a success, and its fields are filled depending on the path taken
     * below.
     */
    @Override
    public DncpFileUploadRspBO uploadFile(DncpFileUploadReqBO reqBo) {
        // 必参校验
        validateRequestParam(reqBo);

        DncpFileUploadRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpFileUploadRspBO.class);

        // 类型检测
        DncpMaterialTypeEnum materialTypeEnum = DncpMaterialTypeEnum.getByCode(reqBo.getMaterialType());
        // For a picture, the size string is built from the decoded image, for example 800*600.
        if(DncpMaterialTypeEnum.PICTURE.equals(materialTypeEnum)) {
            BufferedImage image = ImgUtil.read(IoUtil.toStream(reqBo.getFileBytes()));
            retBo.setPictureSize(image.getWidth() + "*" + image.getHeight());
        }
        // 非分片上传：直接上传文件
        String materialTypeDesc = materialTypeEnum.getDesc();
        // If either the chunk count or the chunk index is missing, the whole byte array is
        // uploaded directly. The access path is the file access URL prefix joined with the
        // returned path.
        if(ObjectUtil.isEmpty(reqBo.getChunks()) || ObjectUtil.isEmpty(reqBo.getChunk())) {
            String path = dncpFileUtil.uploadFile(reqBo.getProjectCode(), materialTypeDesc, reqBo.getOwner(), reqBo.getFileName(), reqBo.getFileBytes());
            retBo.setFilePath(path);
            retBo.setAccessPath(dncpFileUtil.getFileAccessUrl() + path);
            return retBo;
        }

        // Returns a response with code 8888 instead of throwing, so the caller sees a normal
        // response carrying that code.
        if("FASTDFS".equalsIgnoreCase(pluginFileType)) {
            log.warn("当前使用的是fastDFS,不支持分片上传。");
            return DncpRspUtil.getRspBo("8888","当前使用的是fastDFS,不支持分片上传。", DncpFileUploadRspBO.class);
        }
        // 入参不为空为分片上传流程
        String tempDir = tempFolder + File.separator + reqBo.getMd5();
        // All chunks sharing an md5 and file name write to the same _tmp file.
        String tempFileName = reqBo.getFileName() + "_tmp";
        File tempDirFile = new File(tempDir);
        File tempFile = new File(tempDir, tempFileName);

        try {
            File tempBaseFile = new File(tempFolder + File.separator);
            // The paths are compared in canonical form. The md5 directory must sit directly under
            // the temp root, and both the temp file and the final renamed file must sit directly
            // in the md5 directory. A file name such as ../x resolves to the wrong parent and is
            // rejected with code 0001.
            if (!isDirectChild(tempBaseFile, tempDirFile)
                    || !isDirectChild(tempDirFile, tempFile)
                    || !isDirectChild(tempDirFile, new File(tempDir + File.separator + reqBo.getFileName()))) {
                throw new DncpBusinessException("0001", "文件名不合法");
            }
            // Creates the directory and any missing parents, and does nothing if it already
            // exists.
            FileUtils.forceMkdir(tempDirFile);
        } catch (IOException e) {
            log.error("创建临时文件夹失败：{}", e.getMessage());
            e.printStackTrace();
            throw new DncpBusinessException("8888", "创建临时文件夹异常");
        }

        // 写入缓存
        boolean isFinish;
        try {
            RandomAccessFile tempRaf = new RandomAccessFile(tempFile, "rw");
            FileChannel fileChannel = tempRaf.getChannel();

            // The offset is the chunk index times chunkSize; with a chunkSize of 5242880, chunk 2
            // starts at 10485760. Offsets only line up if every chunk except the last is exactly
            // chunkSize bytes long. Mapping past the current end in READ_WRITE mode grows the
            // file.
            long offSet = chunkSize * reqBo.getChunk().intValue();
            byte[] fileData = reqBo.getFileBytes();
            MappedByteBuffer mappedByteBuffer = fileChannel.map(FileChannel.MapMode.READ_WRITE, offSet, fileData.length);
            mappedByteBuffer.put(fileData);

            // The mapping is flushed and unmapped before the channel and file are closed.
            freedMappedByteBuffer(mappedByteBuffer);
            fileChannel.close();
            tempRaf.close();

            // 检查分片状态是否全部完成
            isFinish = checkUploadProgress(reqBo, tempDir);
        } catch (IOException e) {
            e.printStackTrace();
            throw new DncpBusinessException("8888", "缓存分片【" + reqBo.getChunk() + "】异常：" + e.getMessage());
        }
        //如果全部完成
        retBo.setStatus(FileUploadConstants.FileUploadStatus.NO_HAVE);
        if(isFinish){
            // 重命名文件名，触发FastDfs or OBS 异步上传，返回url地址。
            String accessUrl = getAccessUrlAndTriggerAsync(tempFile, materialTypeDesc, reqBo);
            if(null != accessUrl){
                log.info("文件【 " + reqBo.getFileName() + " 】已上传：" + accessUrl);
                retBo.setFilePath(accessUrl);
                retBo.setStatus(FileUploadConstants.FileUploadStatus.ING);
            }
        }
        return retBo;
    }

    /**
     * 判断文件是否直接位于指定目录下
     * @param dir 目录
     * @param file 文件
     * @return true：直接位于该目录下
     * @throws IOException IO异常
     */
    private static boolean isDirectChild(File dir, File file) throws IOException {
        // getCanonicalFile resolves .. segments and links, so the parent check reflects the real
        // location on disk.
        return dir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile());
    }

    /**
     * 检查上传进度，是否上传完成
     * @param reqBo 上传参数
     * @param tempDir 临时目录
     * @return true：已完成
     * @throws IOException IO异常
     */
    private boolean checkUploadProgress(DncpFileUploadReqBO reqBo, String tempDir) throws IOException {
        // The .conf file keeps one byte per chunk beside the temp file and is not removed here.
        String fileName = reqBo.getFileName();
        File confFile = new File(tempDir, fileName + ".conf");
        RandomAccessFile accessConfFile = new RandomAccessFile(confFile, "rw");

        // 把该分段标记为 true，表示完成
        // 创建指定大小的文件
        accessConfFile.setLength(reqBo.getChunks().intValue());

        // 设置起始偏移量
        accessConfFile.seek(reqBo.getChunk().intValue());
        // 将指定的一个字节写入文件中 127， set part 1 completed
        accessConfFile.write(Byte.MAX_VALUE);
        // 判断所有分段是否都已经完成：读取配置文件，如果存在配置文件，而且每一个 part 都为 127，那么文件已上传完成。
        byte[] completeList = FileUtil.readBytes(confFile);
        // The bytes are ANDed together, and the loop stops at the first byte that is not 127. For
        // 3 chunks with the map [127, 0, 127], the result is 127 & 0 = 0, so this returns false.
        byte isComplete = Byte.MAX_VALUE;
        for (int i = 0; i < completeList.length && isComplete == Byte.MAX_VALUE; i++) {
            // 与运算，如果有部分没有完成则 isComplete 不是 127
            isComplete = (byte) (isComplete & completeList[i]);
        }

        accessConfFile.close();

        // 文件已上传完成
        if (isComplete == Byte.MAX_VALUE) {
           return true;
        }
        return false;
    }

    /**
     * 重命名文件名，触发FastDfs or OBS 异步上传，返回url地址。
     * @param tempFile 临时文件
     * @param materialTypeDesc 素材描述
     * @param reqBo 所需信息
     * @return 访问地址
     */
    private String getAccessUrlAndTriggerAsync(File tempFile, String materialTypeDesc, DncpFileUploadReqBO reqBo) {
        // Returns null when the temp file is missing or is a directory, which leaves the status as
        // NO_HAVE.
        if (tempFile.exists() && !tempFile.isDirectory()) {
            String parentPath = tempFile.getParent();
            File newFile = new File(parentPath + File.separatorChar + reqBo.getFileName());
            tempFile.renameTo(newFile);

            // 触发上传(临时文件夹下面较大的文件)
            dncpFileUtil.uploadByAsync(newFile, reqBo.getProjectCode(), materialTypeDesc, reqBo.getOwner(), reqBo.getFileName());
            // 获取文件访问地址
            String url = dncpFileUtil.getAccessUrl(reqBo.getProjectCode(), materialTypeDesc, reqBo.getOwner(), reqBo.getFileName());
            return url;
        } else {
            log.error("File does not exist: " + tempFile.getName());
        }
        return null;
    }

    /**
     * 手动清理 MappedByteBuffer.
     * 在Java程序中通过MappedByteBuffer读取文件后，MappedByteBuffer实例将被引用，只有在下次GC发生时才会被回收。
     * 这意味着在断开引用和下次GC之间的时间间隙内，仍处于打开状态。这就导致了一个问题：无法手动删除MappedByteBuffer映射的文件！
     * 解决方法手动进行清理：Java 9 起通过 sun.misc.Unsafe#invokeCleaner 释放映射（jdk.unsupported 模块，无需JVM参数）。
     * @param mappedByteBuffer 缓存器
     */
    private void freedMappedByteBuffer(final MappedByteBuffer mappedByteBuffer) {
        // force writes the mapped bytes to disk, and invokeCleaner then releases the mapping at
        // once instead of waiting for GC. Reflection on theUnsafe is needed because Unsafe has no
        // public accessor. Any failure becomes a business exception with code 8888.
        if (mappedByteBuffer == null) {
            return;
        }
        mappedByteBuffer.force();
        AccessController.doPrivileged((PrivilegedAction<Object>)() -> {
            try {
                Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
                unsafeField.setAccessible(true);
                ((Unsafe) unsafeField.get(null)).invokeCleaner(mappedByteBuffer);
            } catch (Exception e) {
                log.error("清理MappedByteBuffer异常：{}", e.getMessage());
                e.printStackTrace();
                throw new DncpBusinessException("8888", "上传文件异常");
            }
            return null;
        });
    }

    /**
     * 请求参数校验
     * @param reqBo 请求参数
     */
    private void validateRequestParam(DncpFileUploadReqBO reqBo) {
        // File bytes, project code, owner and material type are required. The chunk fields are
        // optional, and leaving them out selects the direct upload path.
        if(ObjectUtil.isEmpty(reqBo.getFileBytes())) {
            throw new DncpBusinessException("0001", "文件不能为空");
        }
        if(StrUtil.isEmpty(reqBo.getProjectCode())) {
            throw new DncpBusinessException("0001", "项目编码不能为空");
        }
        if(StrUtil.isEmpty(reqBo.getOwner())) {
            throw new DncpBusinessException("0001", "拥有者不能为空");
        }
        if(ObjectUtil.isEmpty(reqBo.getMaterialType())) {
            throw new DncpBusinessException("0001", "素材类型不能为空");
        }
    }
}
