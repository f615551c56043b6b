package com.github.garneno.teafly.common.core.util;

/**
 * 替换Key值存在多个情况，获取对应值
 */
public interface KeyStrResolver {

    /**
     *  解析对应值
     * @param str 当前替换的模板字符串
     * @param name 对应的替换key
     */
    String extract(String str, String name);

    /**
     * 对应的key
     */
    String key();
}
