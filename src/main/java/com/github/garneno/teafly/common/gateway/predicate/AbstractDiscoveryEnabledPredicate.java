/*
 * Narrows Ribbon server selection to servers that are NacosServer instances, and lets subclasses
 * make the final accept-or-reject choice from that server and the request headers.
 */
package com.github.garneno.teafly.common.gateway.predicate;

import com.alibaba.cloud.nacos.ribbon.NacosServer;
import com.netflix.loadbalancer.AbstractServerPredicate;
import com.netflix.loadbalancer.PredicateKey;

import org.springframework.http.HttpHeaders;
import org.springframework.lang.Nullable;

public abstract class AbstractDiscoveryEnabledPredicate extends AbstractServerPredicate {

    @Override
    public boolean apply(@Nullable PredicateKey input) {
        // A null key or a server of another type is rejected. The load-balancer key is cast to
        // HttpHeaders, so any other key type throws ClassCastException, while a null key reaches
        // the subclass as null.
        return input != null && input.getServer() instanceof NacosServer
                && apply((NacosServer) input.getServer(), (HttpHeaders) input.getLoadBalancerKey());
    }

    protected abstract boolean apply(NacosServer discoveryServer, HttpHeaders requestHeaders);

}
