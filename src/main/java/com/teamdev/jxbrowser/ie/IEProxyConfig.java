/*
 * Connects the global proxy settings held by BrowserServices to one native IE browser. For a
 * browser that is not external, a listener registered with the shared CommonProxyConfig copies
 * each settings change into the browser's own proxy configuration and reapplies it, and dispose
 * unregisters that listener. Separately, an authentication handler answers the native browser's
 * proxy login requests: onAuthenticate asks the configured HTTP handler for a login, and the user
 * name and password getters then read from that login or fall back to the current HTTP proxy
 * server settings.
 */
package com.teamdev.jxbrowser.ie;

import com.jniwrapper.win32.ie.Browser;
import com.jniwrapper.win32.ie.event.AuthenticationHandler;
import com.jniwrapper.win32.ie.proxy.ProxyConfiguration;
import com.teamdev.jxbrowser.BrowserServices;
import com.teamdev.jxbrowser.proxy.ProxyServer;
import com.teamdev.jxbrowser.proxy.ProxyServerLogin;
import com.teamdev.jxbrowser.proxy.ServerType;
import com.teamdev.jxbrowser.proxy.impl.CommonProxyConfig;
import com.teamdev.jxbrowser.proxy.impl.ProxyConfigurationListener;

import java.net.URL;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

class IEProxyConfig {

  /**
   * Created for every browser, external or not, and installed through setAuthenticationHandler.
   */
  private final DefaultHttpProxyAuthenticationHandler authenticationHandler;
  /**
   * Null for external browsers, since they never register with the global settings.
   */
  private DefaultProxyConfigurationListener configurationListener;

  IEProxyConfig(final Browser browser, final boolean external) {
    if (!external) {
      CommonProxyConfig proxyConfig = (CommonProxyConfig)BrowserServices.getInstance().getProxyConfig();
      configurationListener = new DefaultProxyConfigurationListener(browser);
      proxyConfig.addProxyConfigurationListener(configurationListener);
    }
    authenticationHandler = new DefaultHttpProxyAuthenticationHandler();
  }

  /**
   * Must be called after construction for proxy logins to reach this handler; IEBrowser does so
   * right after creating this object.
   */
  public void setAuthenticationHandler(final IEBrowser browser) {
    browser.getPeer().setAuthenticationHandler(authenticationHandler);
  }

  /**
   * Nothing is removed for external browsers because nothing was registered.
   */
  public void dispose() {
    if (null != configurationListener) {
      CommonProxyConfig proxyConfig =
              (CommonProxyConfig)BrowserServices.getInstance().getProxyConfig();
      proxyConfig.removeProxyConfigurationListener(configurationListener);
    }
  }

  private class DefaultHttpProxyAuthenticationHandler implements AuthenticationHandler {

    /**
     * Both fields persist between onAuthenticate and the getter calls that follow it, so the
     * getters reflect the most recent request.
     */
    private com.teamdev.jxbrowser.proxy.AuthenticationHandler handler;
    private ProxyServerLogin login;

    /**
     * The handler is looked up again on each request, and the login is replaced only when a
     * handler exists.
     */
    public void onAuthenticate() {
      handler = BrowserServices.getInstance().getProxyConfig().getAuthenticationHandler(ServerType.HTTP);
      if (handler != null) {
        login = handler.authenticationRequired(ServerType.HTTP);
      }
    }

    /**
     * With no handler, the name comes from the current HTTP proxy server; with a handler it is the
     * login's name, or an empty string when the handler returned no login.
     */
    public String getUserName() {
      if (handler == null) {
        ProxyServer proxyServer = BrowserServices.getInstance().getProxyConfig().getCurrentConfiguration().get(ServerType.HTTP);
        return proxyServer.getUserName();
      } else if (login != null) {
        return login.getUserName();
      } else {
        return "";
      }
    }

    /**
     * Same three cases as getUserName, applied to the password.
     */
    public String getPassword() {
      if (handler == null) {
        ProxyServer proxyServer = BrowserServices.getInstance().getProxyConfig().getCurrentConfiguration().get(ServerType.HTTP);
        return proxyServer.getPassword();
      } else if (login != null) {
        return login.getPassword();
      } else {
        return "";
      }
    }
  }

  private class DefaultProxyConfigurationListener implements ProxyConfigurationListener {

    private final Browser browser;
    /**
     * Read once from the browser and then changed in place, so settings from earlier calls, such
     * as exceptions, stay when later calls change only the connection type.
     */
    private final ProxyConfiguration proxyConfiguration;

    public DefaultProxyConfigurationListener(final Browser browser) {
      this.browser = browser;
      proxyConfiguration = browser.getProxy();
    }

    /**
     * Pushes the whole accumulated configuration back into the browser after every change.
     */
    private void apply() {
      browser.setProxy(proxyConfiguration);
    }

    /**
     * Sets the connection type and the auto-config address, then applies.
     */
    public void autoConfigURLApplied(final URL autoConfigURL) {
      proxyConfiguration.setConnectionType(4);
      proxyConfiguration.setAutoconfigProxyAddress(autoConfigURL.toString());
      apply();
    }

    public void proxyExceptionsApplied(final String proxyExceptions) {
      Set<String> exceptions = new HashSet<String>();
      // Splits on commas and spaces, so "localhost, *.local" gives two entries, duplicates
      // collapse in the set, and an empty string clears the exceptions.
      StringTokenizer st = new StringTokenizer(proxyExceptions, ", ");
      while (st.hasMoreTokens()) {
        exceptions.add(st.nextToken());
      }
      proxyConfiguration.setProxyExceptions(exceptions);
      apply();
    }

    public void autoDetectApplied() {
      proxyConfiguration.setConnectionType(8);
      apply();
    }

    public void directConnectionApplied() {
      proxyConfiguration.setConnectionType(1);
      apply();
    }

    /**
     * Only the five listed server types are written; slots for types missing from the map keep
     * their earlier values, and apply runs once after all entries.
     */
    public void manualConfigApplied(final Map<ServerType, ProxyServer> proxies) {
      proxyConfiguration.setConnectionType(2);
      // the second argument selects the protocol slot of the IE proxy settings
      for (Map.Entry<ServerType, ProxyServer> entry : proxies.entrySet()) {
        ServerType serverType = entry.getKey();
        if (ServerType.HTTP == serverType) {
          // The address is host and port joined by a colon, for example "proxy" and 8080 giving
          // "proxy:8080".
          proxyConfiguration.setProxy(entry.getValue().getHost() + ":"
                  + entry.getValue().getPort(), 0);
          proxyConfiguration.setUserName(entry.getValue().getUserName(), 0);
          proxyConfiguration.setPassowrd(entry.getValue().getPassword(), 0);
        } else if (ServerType.SSL == serverType) {
          proxyConfiguration.setProxy(entry.getValue().getHost() + ":"
                  + entry.getValue().getPort(), 1);
          proxyConfiguration.setUserName(entry.getValue().getUserName(), 1);
          proxyConfiguration.setPassowrd(entry.getValue().getPassword(), 1);
        } else if (ServerType.FTP == serverType) {
          proxyConfiguration.setProxy(entry.getValue().getHost() + ":"
                  + entry.getValue().getPort(), 2);
          proxyConfiguration.setUserName(entry.getValue().getUserName(), 2);
          proxyConfiguration.setPassowrd(entry.getValue().getPassword(), 2);
        } else if (ServerType.GOPHER == serverType) {
          proxyConfiguration.setProxy(entry.getValue().getHost() + ":"
                  + entry.getValue().getPort(), 4);
          proxyConfiguration.setUserName(entry.getValue().getUserName(), 4);
          proxyConfiguration.setPassowrd(entry.getValue().getPassword(), 4);
        } else if (ServerType.SOCKS == serverType) {
          proxyConfiguration.setProxy(entry.getValue().getHost() + ":"
                  + entry.getValue().getPort(), 3);
          proxyConfiguration.setUserName(entry.getValue().getUserName(), 3);
          proxyConfiguration.setPassowrd(entry.getValue().getPassword(), 3);
        }
      }
      apply();
    }
  }
}
