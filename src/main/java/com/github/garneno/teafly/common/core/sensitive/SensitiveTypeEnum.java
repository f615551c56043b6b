package com.github.garneno.teafly.common.core.sensitive;

/**
 * 脱敏类型
 */
public enum SensitiveTypeEnum {
    /**
     * 用户id
     */
    CUSTOMER,

    /**
     * 中文名
     */
    CHINESE_NAME,

    /**
     * 身份证
     */
    ID_CARD,

    /**
     * 座机号
     */
    FIXED_PHONE,

    /**
     * 手机号
     */
    MOBILE_PHONE,

    /**
     * 地址
     */
    ADDRESS,

    /**
     * 电子邮件
     */
    EMAIL,

    /**
     * 银行卡
     */
    BANK_CARD,

    /**
     * 密码
     */
    PASSWORD,

    /**
     * 密钥
     */
    KEY,
}
