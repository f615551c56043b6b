/*
 * Hands out the accessor for Spring Security's bundled message file through a static call; the
 * class holds no state and cannot be instantiated.
 */
package com.github.garneno.teafly.common.security.util;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.security.core.SpringSecurityMessageSource;

/**
 * Spring Security 国际化消息工具
 */
public final class SecurityMessageUtil {

    /**
     * 获取 Spring Security 自带消息文件的访问器
     */
    public static MessageSourceAccessor getAccessor() {
        return SpringSecurityMessageSource.getAccessor();
    }

    private SecurityMessageUtil() {
    }
}
