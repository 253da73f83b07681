/*
 * Callbacks from CommonProxyConfig, one for each kind of proxy change; manual configuration passes
 * the full server map.
 */
package com.teamdev.jxbrowser.proxy.impl;

import com.teamdev.jxbrowser.proxy.ProxyServer;
import com.teamdev.jxbrowser.proxy.ServerType;

import java.net.URL;
import java.util.Map;

public interface ProxyConfigurationListener {

  void autoConfigURLApplied(URL autoConfigURL);

  void proxyExceptionsApplied(String proxyExceptions);

  void autoDetectApplied();

  void directConnectionApplied();

  void manualConfigApplied(Map<ServerType, ProxyServer> proxies);
}
