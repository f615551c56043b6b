/*
 * Defines a Spring application event that carries nothing beyond its source object.
 */
package com.github.garneno.teafly.common.gateway.support;

import org.springframework.context.ApplicationEvent;

public class DynamicRouteInitEvent extends ApplicationEvent {

    public DynamicRouteInitEvent(Object source) {
        super(source);
    }
}
