/*
 * Unchecked exception carrying a business error code next to its message, which getMsgInfo
 * returns. Only the three-argument constructor fills args, with the message as its single element;
 * after the two-argument constructor args stays null.
 */
package com.zenronix.dncp.exception;

public class DncpBusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * 特定的错误验证代码,可作为错误代码标准
     */
    private String msgCode;

    private String[] args;

    /**
     * @return the msgCode
     */
    public String getMsgCode() {
        return msgCode;
    }

    /**
     * @return the args
     */
    public String[] getArgs() {
        return args;
    }

    public String getMsgInfo() {
        return this.getMessage();
    }

    public DncpBusinessException(String msgCode, String msgDesc) {
        super(msgDesc);
        this.msgCode = msgCode;
    }

    public DncpBusinessException(String msgCode, String msgDesc, Throwable cause) {
        super(msgDesc, cause);
        this.args = new String[]{msgDesc};
        this.msgCode = msgCode;
    }
}
