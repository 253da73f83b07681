/*
 * Keeps authentication handlers and manual proxy servers in maps keyed by server type, and
 * broadcasts each configuration change to registered listeners, which do the actual applying. Only
 * setProxy and setAuthenticationHandler store state. The auto-config URL, exception list,
 * auto-detect and direct-connection calls go to the current listeners and are not remembered, so a
 * listener added later never hears of them.
 */
package com.teamdev.jxbrowser.proxy.impl;

import com.teamdev.jxbrowser.proxy.AuthenticationHandler;
import com.teamdev.jxbrowser.proxy.ProxyConfig;
import com.teamdev.jxbrowser.proxy.ProxyServer;
import com.teamdev.jxbrowser.proxy.ServerType;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonProxyConfig implements ProxyConfig {

  private final Map<ServerType, AuthenticationHandler> authenticationHandlers =
      new HashMap<ServerType, AuthenticationHandler>();
  /**
   * Entries accumulate across setProxy calls, and a later call for the same type replaces the
   * earlier server.
   */
  private final Map<ServerType, ProxyServer> proxies = new HashMap<ServerType, ProxyServer>();
  private final List<ProxyConfigurationListener> listeners =
      new ArrayList<ProxyConfigurationListener>();

  public void addProxyConfigurationListener(final ProxyConfigurationListener listener) {
    listeners.add(listener);
  }

  public void removeProxyConfigurationListener(final ProxyConfigurationListener listener) {
    listeners.remove(listener);
  }

  public AuthenticationHandler getAuthenticationHandler(final ServerType serverType) {
    return authenticationHandlers.get(serverType);
  }

  public void setAuthenticationHandler(final ServerType serverType,
                                       final AuthenticationHandler handler) {
    authenticationHandlers.put(serverType, handler);
  }

  public Map<ServerType, ProxyServer> getCurrentConfiguration() {
    // Returns the live map, not a copy, so callers see later changes and can alter it directly.
    return proxies;
  }

  public void setAutoConfigURL(final URL autoConfigURL) {
    for (final ProxyConfigurationListener listener : listeners) {
      listener.autoConfigURLApplied(autoConfigURL);
    }
  }

  public void setProxyExceptions(final String proxyExceptions) {
    for (final ProxyConfigurationListener listener : listeners) {
      listener.proxyExceptionsApplied(proxyExceptions);
    }
  }

  public void setAutoDetect() {
    for (final ProxyConfigurationListener listener : listeners) {
      listener.autoDetectApplied();
    }
  }

  public void setDirectConnection() {
    for (final ProxyConfigurationListener listener : listeners) {
      listener.directConnectionApplied();
    }
  }

  /**
   * Listeners receive the whole map each time: setting HTTP and then SSL sends one entry and then
   * two.
   */
  public void setProxy(final ServerType serverType, final ProxyServer proxyServer) {
    proxies.put(serverType, proxyServer);
    for (final ProxyConfigurationListener listener : listeners) {
      listener.manualConfigApplied(proxies);
    }
  }
}
