// Stand-in for the IE engine's Java binding.
package com.jniwrapper.win32.ie.proxy;

import java.util.Set;

/**
 * Credential, autoconfig and exception setters ignore their arguments here, whereas the real class
 * passes them to the IE engine's proxy settings.
 */
public class ProxyConfiguration {

  private final String[] proxies = new String[5];
  private int connectionType = 1;

  public int getConnectionType() {
    return connectionType;
  }

  public void setConnectionType(final int connectionType) {
    this.connectionType = connectionType;
  }

  public String getProxy(final int slot) {
    return proxies[slot];
  }

  public void setProxy(final String hostAndPort, final int slot) {
    proxies[slot] = hostAndPort;
  }

  public void setUserName(final String userName, final int slot) {
  }

  public void setPassowrd(final String password, final int slot) {
  }

  public void setAutoconfigProxyAddress(final String address) {
  }

  public void setProxyExceptions(final Set<String> exceptions) {
  }
}
