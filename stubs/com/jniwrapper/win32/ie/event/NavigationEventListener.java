// Stand-in for the IE engine's Java binding.
package com.jniwrapper.win32.ie.event;

public interface NavigationEventListener {

  void navigationCompleted(String url);

  void titleChanged(String title);

  void statusTextChanged(String text);

  void commandStateChanged(boolean canGoBack, boolean canGoForward);
}
