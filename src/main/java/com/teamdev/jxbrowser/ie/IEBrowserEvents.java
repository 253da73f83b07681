/*
 * Registers itself with the peer in its constructor and caches the latest title, status text, back
 * and forward availability, and a navigation-finished flag from the peer's navigation callbacks.
 * The getters therefore answer without querying the peer.
 */
package com.teamdev.jxbrowser.ie;

import com.jniwrapper.win32.ie.event.NavigationEventListener;

class IEBrowserEvents implements NavigationEventListener {

  private String title = "";
  private String statusMessage = "";
  private boolean canGoBack;
  private boolean canGoForward;
  private boolean navigationFinished;

  IEBrowserEvents(final IEBrowser browser) {
    browser.getPeer().addNavigationListener(this);
  }

  /**
   * Only sets the flag, which stays true until setNavigationFinished(false) is called; a caller
   * waiting for a new load must clear it first.
   */
  public void navigationCompleted(final String url) {
    navigationFinished = true;
  }

  public void titleChanged(final String title) {
    this.title = title;
  }

  public void statusTextChanged(final String text) {
    statusMessage = text;
  }

  public void commandStateChanged(final boolean canGoBack, final boolean canGoForward) {
    this.canGoBack = canGoBack;
    this.canGoForward = canGoForward;
  }

  void setNavigationFinished(final boolean navigationFinished) {
    this.navigationFinished = navigationFinished;
  }

  boolean isNavigationFinished() {
    return navigationFinished;
  }

  String getTitle() {
    return title;
  }

  String getStatusMessage() {
    return statusMessage;
  }

  boolean canGoBack() {
    return canGoBack;
  }

  boolean canGoForward() {
    return canGoForward;
  }
}
