/*
 * Keeps a version string per thread through static accessors. It uses a TransmittableThreadLocal
 * so that the value can pass to tasks run through TTL-wrapped executors.
 */
package com.github.garneno.teafly.common.gateway.support;

import com.alibaba.ttl.TransmittableThreadLocal;

public final class NonWebVersionContextHolder {

    private static final ThreadLocal<String> THREAD_LOCAL_VERSION = new TransmittableThreadLocal<>();

    public static void setVersion(String version) {
        THREAD_LOCAL_VERSION.set(version);
    }

    public static String getVersion() {
        // Returns null when no version has been set on this thread.
        return THREAD_LOCAL_VERSION.get();
    }

    /**
     * Call this when the work is done, so a reused pooled thread does not keep the earlier
     * version.
     */
    public static void clear() {
        THREAD_LOCAL_VERSION.remove();
    }

    private NonWebVersionContextHolder() {
        // private constructor for a utility class
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
