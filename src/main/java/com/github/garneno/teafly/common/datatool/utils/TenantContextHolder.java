/*
 * Keeps a tenant ID per thread through static set, get and clear calls; get returns null until one
 * is set.
 */
package com.github.garneno.teafly.common.datatool.utils;

import com.alibaba.ttl.TransmittableThreadLocal;

public final class TenantContextHolder {

    /**
     * The TTL variant can pass the value on to pool tasks when those tasks are wrapped by the TTL
     * library.
     */
    private static final ThreadLocal<Integer> tenantIdHolder = new TransmittableThreadLocal<>();

    /**
     * 设置租户ID
     */
    public static void setTenantId(Integer tenantId) {
        tenantIdHolder.set(tenantId);
    }

    /**
     * 获取租户ID
     */
    public static Integer getTenantId() {
        return tenantIdHolder.get();
    }

    /**
     * 清除租户内容
     */
    public static void clear() {
        // Pooled threads are reused, so clearing stops one task's tenant leaking into the next.
        tenantIdHolder.remove();
    }

    /**
     * 防止实例化
     */
    private TenantContextHolder() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
