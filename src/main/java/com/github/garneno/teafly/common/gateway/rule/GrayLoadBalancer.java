package com.github.garneno.teafly.common.gateway.rule;

import org.springframework.cloud.client.ServiceInstance;
import org.springframework.http.server.reactive.ServerHttpRequest;

/**
 * @description Gray loadbalancer, when request comes, you can choose gray or none-gray instance
 */
public interface GrayLoadBalancer {

    /**
     * Choose serviceinstance from proper services
     * @param serviceId
     * @param request
     * @return ServiceInstance
     */
    ServiceInstance choose(String serviceId, ServerHttpRequest request);
}
