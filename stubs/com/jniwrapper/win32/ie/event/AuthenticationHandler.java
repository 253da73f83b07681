// Stand-in for the IE engine's Java binding.
package com.jniwrapper.win32.ie.event;

public interface AuthenticationHandler {

  void onAuthenticate();

  String getUserName();

  String getPassword();
}
