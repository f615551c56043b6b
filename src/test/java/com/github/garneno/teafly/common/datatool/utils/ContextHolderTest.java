/*
 * Checks that values put in the tenant and version holders reach tasks run on a TTL-wrapped
 * single-thread pool, and stop reaching them once cleared on the caller's thread. Both tests share
 * one generic helper that takes the value plus set, get and clear callbacks.
 */
package com.github.garneno.teafly.common.datatool.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.ttl.threadpool.TtlExecutors;
import com.github.garneno.teafly.common.gateway.support.NonWebVersionContextHolder;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The tenant and version holders carry their value into TTL-wrapped pool tasks until cleared.
 */
class ContextHolderTest {

    /**
     * JUnit builds a fresh test instance per test method, so each test gets its own worker thread,
     * stopped by shutdownNow afterwards.
     */
    private final ExecutorService pool = TtlExecutors.getTtlExecutorService(Executors.newSingleThreadExecutor());

    @AfterEach
    void shutdown() {
        pool.shutdownNow();
    }

    @Test
    void tenantFollowsIntoPoolTasks() throws Exception {
        assertCarried(7, TenantContextHolder::setTenantId, TenantContextHolder::getTenantId,
                TenantContextHolder::clear);
    }

    @Test
    void versionFollowsIntoPoolTasks() throws Exception {
        assertCarried("v2", NonWebVersionContextHolder::setVersion, NonWebVersionContextHolder::getVersion,
                NonWebVersionContextHolder::clear);
    }

    private <T> void assertCarried(T value, Consumer<T> set, Callable<T> get, Runnable clear) throws Exception {
        // The pool's thread starts before the value is set, so only TTL can carry it.
        pool.submit(get).get();
        set.accept(value);
        assertEquals(value, pool.submit(get).get());
        clear.run();
        // After clear the caller reads null, and the next task reads null too, because the TTL
        // wrapper takes the holder's value when the task is submitted.
        assertNull(get.call());
        assertNull(pool.submit(get).get());
    }
}
