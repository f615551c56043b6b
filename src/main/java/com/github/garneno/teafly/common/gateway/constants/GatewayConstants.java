/*
 * Declares no constants or methods, so implementers inherit nothing.
 */
package com.github.garneno.teafly.common.gateway.constants;

public interface GatewayConstants {

}
