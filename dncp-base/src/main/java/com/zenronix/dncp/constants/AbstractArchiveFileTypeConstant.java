/*
 * Declares the archive file type name OSS as a static constant.
 */
package com.zenronix.dncp.constants;

public abstract class AbstractArchiveFileTypeConstant {
    /**
     * OSS
     */
    public static final String OSS = "OSS";
}
