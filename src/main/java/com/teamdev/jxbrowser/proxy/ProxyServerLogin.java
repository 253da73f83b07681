/*
 * Immutable pair of user name and password, the type returned by
 * AuthenticationHandler.authenticationRequired.
 */
package com.teamdev.jxbrowser.proxy;

public class ProxyServerLogin {

  private final String userName;
  private final String password;

  public ProxyServerLogin(final String userName, final String password) {
    this.userName = userName;
    this.password = password;
  }

  public String getUserName() {
    return userName;
  }

  public String getPassword() {
    return password;
  }
}
