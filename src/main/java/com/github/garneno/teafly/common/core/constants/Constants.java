package com.github.garneno.teafly.common.core.constants;

/**
 * 通用常量信息
 */
public interface Constants {

    /**
     * 版本 key
     */
    String VERSION = "VERSION";

    /**
     * 验证码长度
     */
    String CODE_SIZE = "4";

    /**
     * 请求来源
     */
    String FROM = "from";

    /**
     * 验证码有效期
     */
    int CODE_TIME = 60;

    /**
     * 成功标记
     */
    Integer SUCCESS = 0;

    /**
     * 失败标记
     */
    Integer FAIL =  1;

    /**
     * 租户ID
     */
    String TENANT_ID = "TENANT-ID";

    /**
     * 验证码前缀
     */
    String DEFAULT_CODE_KEY = "DEFAULT_CODE_KEY:";
}
