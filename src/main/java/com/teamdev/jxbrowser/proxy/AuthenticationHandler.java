/*
 * Callback asked for proxy login credentials for a given server type.
 */
package com.teamdev.jxbrowser.proxy;

public interface AuthenticationHandler {

  ProxyServerLogin authenticationRequired(ServerType serverType);
}
