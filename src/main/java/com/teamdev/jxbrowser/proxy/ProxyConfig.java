/*
 * Proxy settings contract: authentication handlers and servers per server type, plus switches to
 * an auto-config URL, auto-detection, a direct connection or an exception list.
 */
package com.teamdev.jxbrowser.proxy;

import java.net.URL;
import java.util.Map;

public interface ProxyConfig {

  AuthenticationHandler getAuthenticationHandler(ServerType serverType);

  void setAuthenticationHandler(ServerType serverType, AuthenticationHandler handler);

  Map<ServerType, ProxyServer> getCurrentConfiguration();

  void setAutoConfigURL(URL autoConfigURL);

  void setProxyExceptions(String proxyExceptions);

  void setAutoDetect();

  void setDirectConnection();

  void setProxy(ServerType serverType, ProxyServer proxyServer);
}
