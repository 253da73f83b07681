/*
 * Installs itself as the peer's security handler and passes each reported problem to the user's
 * HttpSecurityHandler.
 */
package com.teamdev.jxbrowser.ie;

import com.jniwrapper.win32.ie.event.SecurityEventHandler;
import com.teamdev.jxbrowser.security.HttpSecurityHandler;

class IEHttpSecurity implements SecurityEventHandler {

  private HttpSecurityHandler httpSecurityHandler;

  IEHttpSecurity(final IEBrowser browser) {
    browser.getPeer().setSecurityEventHandler(this);
  }

  /**
   * Answers false when no handler is set; otherwise returns the handler's answer.
   */
  public boolean onSecurityProblem(final String url, final String problem) {
    return httpSecurityHandler != null && httpSecurityHandler.onSecurityProblem(url, problem);
  }

  void setHttpSecurityHandler(final HttpSecurityHandler httpSecurityHandler) {
    this.httpSecurityHandler = httpSecurityHandler;
  }

  HttpSecurityHandler getHttpSecurityHandler() {
    return httpSecurityHandler;
  }
}
