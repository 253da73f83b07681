/*
 * Adapts a native IE browser component to the AbstractBrowser API, forwarding navigation, content,
 * script and screenshot calls to it. The constructor builds a set of helpers that each receive
 * this browser; the events helper tracks navigation state, title, status text and back/forward
 * availability, and navigate clears its finished flag before each request. Proxy handling is
 * attached only when a system property allows it, and dispose releases it before closing the
 * native browser. History index, full history and printing throw UnsupportedOperationException.
 */
package com.teamdev.jxbrowser.ie;

import com.jniwrapper.win32.ie.Browser;
import com.teamdev.jxbrowser.AbstractBrowser;
import com.teamdev.jxbrowser.BrowserType;
import com.teamdev.jxbrowser.Configurable;
import com.teamdev.jxbrowser.ContextMenuHandler;
import com.teamdev.jxbrowser.dom.DOMFactory;
import com.teamdev.jxbrowser.events.DisposeEvent;
import com.teamdev.jxbrowser.ie.dom.ContentWithBaseURLSupport;
import com.teamdev.jxbrowser.ie.dom.IEDOMFactory;
import com.teamdev.jxbrowser.print.PrintListener;
import com.teamdev.jxbrowser.print.PrintSettings;
import com.teamdev.jxbrowser.security.HttpSecurityHandler;

import java.awt.Component;
import java.awt.Image;
import java.util.List;

import org.w3c.dom.Document;

/**
 * Implementation for IE Browser engine.
 */
public class IEBrowser extends AbstractBrowser<Browser> {

  /**
   * The native browser; also returned as the Swing component and as the peer.
   */
  private Browser browser;
  private DOMFactory domFactory;
  private IEHttpSecurity httpSecurity;
  private IEConfigurable configurable;
  /**
   * Source of navigation state, title, status and back/forward flags read by the getters below.
   */
  private IEBrowserEvents events;
  private IEContextMenu contextMenu;
  /**
   * Stays null when proxy support is switched off, which dispose checks for.
   */
  private IEProxyConfig proxyConfig;

  /**
   * Wraps an existing native browser and marks it external, so no global proxy-settings listener
   * is registered for it.
   */
  IEBrowser(final Browser browser) {
    this(browser, true);
  }
  
  /**
   * Creates its own native browser, marked not external, so global proxy changes are copied into
   * it.
   */
  IEBrowser() {
    this(new Browser(), false);
  }
  
  private IEBrowser(final Browser browser, final boolean external) {
    this.browser = browser;

    this.domFactory = new IEDOMFactory(this);

    this.httpSecurity = new IEHttpSecurity(this);

    this.configurable = new IEConfigurable(this);

    this.events = new IEBrowserEvents(this);

    this.contextMenu = new IEContextMenu(this);

    // The result is not stored, so this browser keeps no handle to the prompt service.
    new IEPromptService(this);

    IENewWindowManager.register(this);

    // Boolean.valueOf is true only for "true" in any case, so the default keeps proxies on, "TRUE"
    // keeps them on, and "yes" or "1" turns them off.
    boolean useProxy = Boolean.valueOf(System.getProperty("jxbrowser.ie.proxy.enabled", "true"));
    if (useProxy) {
      // Needs this.browser already set, and setAuthenticationHandler reaches the native browser
      // through getPeer.
      this.proxyConfig = new IEProxyConfig(this.browser, external);
      this.proxyConfig.setAuthenticationHandler(this);
    }
  }

  public void setContent(String content) {
    this.browser.setContent(content);
  }

  /**
   * The content is rewritten to carry the base URL and then loaded through the one-argument
   * setContent.
   */
  public void setContent(String content, String baseURL) {
    setContent(ContentWithBaseURLSupport.getContentWithBaseURL(content, baseURL));
  }

  public String getContent() {
    return this.browser.getContent();
  }

  public BrowserType getType() {
    return BrowserType.IE;
  }

  public Component getComponent() {
    return this.browser;
  }

  /**
   * Each call wraps the current native document afresh through the DOM factory.
   */
  public Document getDocument() {
    return domFactory.createDocument(this.browser.getDocument());
  }

  public Image toImage(boolean fullPage) {
    return this.browser.getScreenShot(fullPage);
  }

  public void navigate(String url) {
    // Cleared first so isNavigationFinished reports false until the events helper marks the load
    // done.
    events.setNavigationFinished(false);
    this.browser.navigate(url);
  }

  public void navigate(String url, String referrer) {
    events.setNavigationFinished(false);
    this.browser.navigate(url, referrer);
  }

  public void refresh() {
    this.browser.refresh();
  }

  public void stop() {
    this.browser.stop();
  }

  public void goBack() {
    this.browser.goBack();
  }

  public void goForward() {
    this.browser.goForward();
  }

  public boolean isNavigationFinished() {
    return events.isNavigationFinished();
  }

  public List<String> getAllHistory() {
    throw new UnsupportedOperationException();
  }

  public String getCurrentLocation() {
    return this.browser.getLocationURL();
  }

  public int getCurrentIndex() {
    throw new UnsupportedOperationException();
  }
  
  public boolean isDisposed() {
    return browser.isClosed();
  }

  public boolean canGoBack() {
    return events.canGoBack();
  }

  public boolean canGoForward() {
    return events.canGoForward();
  }

  public Configurable getConfigurable() {
    return this.configurable;
  }

  public void setUserAgent(String userAgent) {
    this.browser.setUserAgent(userAgent);
  }

  public void print(PrintSettings printSettings, PrintListener printListener) {
    throw new UnsupportedOperationException();
  }

  public void printPreview(PrintSettings printSettings) {
    throw new UnsupportedOperationException();
  }

  public void setHttpSecurityHandler(HttpSecurityHandler httpSecurityHandler) {
    this.httpSecurity.setHttpSecurityHandler(httpSecurityHandler);
  }

  public HttpSecurityHandler getHttpSecurityHandler() {
    return httpSecurity.getHttpSecurityHandler();
  }

  /**
   * A non-null script result is returned as its toString text; null stays null.
   */
  public String executeScript(String script) {
    Object result = this.browser.executeScript(script);
    return result != null ? result.toString() : null;
  }

  public String getTitle() {
    return events.getTitle();
  }

  public String getStatusMessage() {
    return events.getStatusMessage();
  }

  public void setContextMenuHandler(final ContextMenuHandler contextMenuHandler) {
    this.contextMenu.setContextMenuHandler(contextMenuHandler);
  }

  public ContextMenuHandler getContextMenuHandler() {
    return this.contextMenu.getContextMenuHandler();
  }

  /**
   * isDisposed reads the native closed state, so a second call does nothing and the dispose event
   * fires at most once.
   */
  public void dispose() {
    if (!isDisposed()) {
      if (this.proxyConfig != null) {
        // Removes the proxy listener before closing so later global proxy changes are not applied
        // to a closed browser.
        this.proxyConfig.dispose();
      }
      this.browser.close();
      notifyListeners(new DisposeEvent(this));
    }
  }

  @Override
  public Browser getPeer() {
    return this.browser;
  }
}
