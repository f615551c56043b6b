/*
 * Builds a version-matching subclass of AbstractDiscoveryEnabledPredicate and checks its filtering
 * on a mixed server list. The subclass compares a Nacos instance's version metadata with the
 * request's first version header. The test feeds it two Nacos servers and one plain Ribbon server,
 * then tries a null input and a wrongly typed key.
 */
package com.github.garneno.teafly.common.gateway.predicate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.alibaba.cloud.nacos.ribbon.NacosServer;
import com.alibaba.nacos.api.naming.pojo.Instance;
import com.github.garneno.teafly.common.core.constants.Constants;
import com.netflix.loadbalancer.Server;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;

/**
 * A caller's subclass that picks Nacos servers whose version matches the request's header.
 */
class DiscoveryEnabledPredicateTest {

    private final AbstractDiscoveryEnabledPredicate byVersion = new AbstractDiscoveryEnabledPredicate() {
        @Override
        protected boolean apply(NacosServer discoveryServer, HttpHeaders requestHeaders) {
            return discoveryServer.getMetadata().get(Constants.VERSION)
                    .equals(requestHeaders.getFirst(Constants.VERSION));
        }
    };

    /**
     * Builds a localhost NacosServer whose metadata holds only the given version; the port tells
     * servers apart.
     */
    private static NacosServer nacosServer(String version, int port) {
        Instance instance = new Instance();
        instance.setIp("127.0.0.1");
        instance.setPort(port);
        instance.setMetadata(Collections.singletonMap(Constants.VERSION, version));
        return new NacosServer(instance);
    }

    @Test
    void picksNacosServersByRequestHeaders() {
        NacosServer v2 = nacosServer("v2", 8082);
        List<Server> servers = Arrays.asList(nacosServer("v1", 8081), v2, new Server("127.0.0.1", 8083));
        HttpHeaders headers = new HttpHeaders();
        headers.set(Constants.VERSION, "v2");
        // Only v2 comes back: v1 fails the version check, and the plain Server at 8083 is left out
        // without error.
        assertEquals(Collections.singletonList(v2), byVersion.getEligibleServers(servers, headers));
        assertFalse(byVersion.apply(null));
        // A String where the headers belong makes the call throw ClassCastException instead of
        // returning an empty list.
        assertThrows(ClassCastException.class, () -> byVersion.getEligibleServers(servers, "v2"));
    }
}
