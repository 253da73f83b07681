/*
 * JUnit tests that drive an IEBrowser end to end: content, DOM edits seen by script, history,
 * disposal, cookies, and proxy settings shared through BrowserServices. The class doubles as a
 * dispose listener that counts notifications and as the HTTP handler of a local server used as the
 * proxy. JUnit creates a new instance for each test, so each test gets a fresh browser and
 * counter.
 */
package com.teamdev.jxbrowser.ie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jniwrapper.win32.ie.Browser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.teamdev.jxbrowser.BrowserServices;
import com.teamdev.jxbrowser.cookie.HttpCookie;
import com.teamdev.jxbrowser.events.DisposeEvent;
import com.teamdev.jxbrowser.events.DisposeListener;
import com.teamdev.jxbrowser.proxy.ProxyServer;
import com.teamdev.jxbrowser.proxy.ServerType;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.w3c.dom.Element;

public class IEBrowserTest implements HttpHandler, DisposeListener {

  private final IEBrowser browser = IEBrowserFactory.createBrowser();
  private int calls;

  @Test
  public void showsAndChangesPagesAndDisposes() {
    browser.setContent("<title>T</title><p id='a'>Old", "http://base.test/");
    assertTrue(browser.getContent().contains("http://base.test/") && browser.getTitle().equals("T"));
    Element paragraph = browser.getDocument().getElementById("a");
    paragraph.setTextContent("New");
    // Expects a text change made through the wrapped DOM to be visible to script, which reads the
    // same underlying document.
    assertEquals("New", browser.executeScript("document.getElementById('a').getTextContent()"));
    // Moving the paragraph to the end of its parent must report back the same node, even though
    // the factory builds a new proxy for each lookup.
    assertTrue(paragraph.isSameNode(paragraph.getParentNode().insertBefore(paragraph, null)));
    // 800 is the preferred width the peer component is given.
    assertEquals(800, browser.toImage(true).getWidth(null));
    browser.navigate("x:1");
    browser.navigate("x:2");
    browser.goBack();
    assertTrue(browser.canGoForward());
    browser.goForward();
    browser.setContent("");
    browser.refresh();
    // After x:1, x:2, back and forward, history points at x:2. The test expects setContent to
    // leave history alone, so refresh reloads x:2, and both the status and the location read x:2.
    assertEquals("x:2x:2" + true, browser.getStatusMessage() + browser.getCurrentLocation()
        + browser.isNavigationFinished());
    browser.addDisposeListener(this);
    browser.dispose();
    // The second dispose must not notify again, hence exactly one call.
    browser.dispose();
    assertEquals(1, calls);
  }

  public void browserDisposed(final DisposeEvent event) {
    calls++;
  }

  @Test
  public void keepsCookies() {
    IECookieStorage storage = new IECookieStorage();
    HttpCookie cookie = new HttpCookie("id", "1", null, null, 5, false, false, false);
    storage.setCookie(cookie, "no url");
    storage.setCookie(cookie, "http://a.test");
    assertEquals("1", storage.getCookies("http://a.test/b").get(0).getValue());
    storage.setCookie(new HttpCookie("s", "", null, null, -1, false, false, false), "http://a.test");
    // After the three setCookie calls, exactly one cookie is expected in the store.
    assertEquals(1, storage.getCookies().size());
    storage.deleteCookie(storage.getCookies());
    assertTrue(storage.getCookies().isEmpty() && storage.getCookies("no url").isEmpty());
  }

  @Test
  public void followsSharedProxySettings() throws IOException {
    // Port 0 lets the system pick a free port, which is read back for the proxy address.
    HttpServer server = HttpServer.create(new InetSocketAddress(0), 0);
    server.createContext("/", this);
    server.start();
    Browser external = new Browser();
    new IEBrowser(external);
    BrowserServices.getInstance().getProxyConfig().setProxy(ServerType.HTTP,
        new ProxyServer("localhost", server.getAddress().getPort(), "u", "p"));
    browser.setUserAgent("Agent");
    browser.navigate("http://page.test/", "http://from.test/");
    String headers = browser.getContent();
    assertTrue(headers.contains("[Agent]") && headers.contains("[http://from.test/]")
        && headers.contains("Basic dTpw"));
    assertEquals(1, external.getProxy().getConnectionType());
  }

  public void handle(final HttpExchange exchange) throws IOException {
    String headers = exchange.getRequestHeaders().values().toString();
    exchange.getResponseHeaders().add("Proxy-Authenticate", "Basic");
    // Answers 407 with a Basic challenge until a request carries Basic credentials, then 200. The
    // body echoes all request headers so the test can read them from the page content.
    exchange.sendResponseHeaders(headers.contains("Basic") ? 200 : 407, headers.length());
    exchange.getResponseBody().write(headers.getBytes());
    exchange.close();
  }
}
