package com.zenronix.dncp.atom;

import com.zenronix.dncp.atom.bo.CereCodeSendAtomReqBo;
import com.zenronix.dncp.atom.bo.CereCodeSendAtomRspBo;

/**
 * 数字证书-基础单元：发送邮箱
 */
public interface CereCodeSendAtomService {
    /**
     * 1、功能说明：通过电子邮件服务发送邮件验证码
     * 2、输入项说明
     * toAddress                    收件人地址
     * fromName                     发件人昵称
     * fromAddress                  发件邮箱地址
     * authCode                     邮箱授权码（邮箱[发件箱]的SMTP服务授权码）
     * smtpServer                   SMTP服务器地址
     * subject                      邮件主题
     * content                      邮件内容
     * 备注：需检查必填项
     * 3、逻辑说明：组织入参，调用外部接口完成数字证书服务
     * 4、输出项说明
     * code                         应答编码
     * msg                          应答编码描述
     */
    CereCodeSendAtomRspBo sendCode(CereCodeSendAtomReqBo cereCodeSendAtomReqBo);
}
