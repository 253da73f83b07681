/*
 * Process-wide singleton, created eagerly when the class loads, that holds one CommonProxyConfig
 * shared by every caller of getProxyConfig.
 */
package com.teamdev.jxbrowser;

import com.teamdev.jxbrowser.proxy.ProxyConfig;
import com.teamdev.jxbrowser.proxy.impl.CommonProxyConfig;

public class BrowserServices {

  private static final BrowserServices INSTANCE = new BrowserServices();

  private final ProxyConfig proxyConfig = new CommonProxyConfig();

  public static BrowserServices getInstance() {
    return INSTANCE;
  }

  public ProxyConfig getProxyConfig() {
    return proxyConfig;
  }
}
