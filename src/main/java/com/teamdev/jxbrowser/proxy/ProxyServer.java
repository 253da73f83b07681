/*
 * Immutable proxy address with its port and login credentials, stored exactly as given.
 */
package com.teamdev.jxbrowser.proxy;

public class ProxyServer {

  private final String host;
  private final int port;
  private final String userName;
  private final String password;

  public ProxyServer(final String host, final int port, final String userName,
                     final String password) {
    this.host = host;
    this.port = port;
    this.userName = userName;
    this.password = password;
  }

  public String getHost() {
    return host;
  }

  public int getPort() {
    return port;
  }

  public String getUserName() {
    return userName;
  }

  public String getPassword() {
    return password;
  }
}
