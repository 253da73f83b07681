// Stand-in for the IE engine's Java binding.
package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.ie.event.AuthenticationHandler;
import com.jniwrapper.win32.ie.event.DialogEventHandler;
import com.jniwrapper.win32.ie.event.NavigationEventListener;
import com.jniwrapper.win32.ie.event.NewWindowHandler;
import com.jniwrapper.win32.ie.event.SecurityEventHandler;
import com.jniwrapper.win32.ie.proxy.ProxyConfiguration;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.swing.JComponent;

import org.jsoup.Jsoup;
import org.jsoup.helper.W3CDom;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Browser extends JComponent {

  private static final String PRELUDE = "function alert(m) { dialogs.alert(m); }"
      + "function confirm(m) { return dialogs.confirm(m); }"
      + "function prompt(m, d) { return dialogs.prompt(m, d || ''); }"
      + "function open(u) { var b = new com.jniwrapper.win32.ie.Browser();"
      + " windows.newWindowOpened(b); b.navigate(u); }";

  private final List<NavigationEventListener> listeners = new ArrayList<NavigationEventListener>();
  private final List<String> history = new ArrayList<String>();
  private int index = -1;
  private String content;
  private Document document;
  private String userAgent;
  private boolean closed;
  private ProxyConfiguration proxy = new ProxyConfiguration();
  private AuthenticationHandler authenticationHandler;
  private DialogEventHandler dialogEventHandler;
  private NewWindowHandler newWindowHandler;
  private SecurityEventHandler securityEventHandler;

  public Browser() {
    setPreferredSize(new Dimension(800, 600));
    setSize(getPreferredSize());
    setContent("");
  }

  public void setContent(final String content) {
    show(content, "about:blank");
  }

  public String getContent() {
    return content;
  }

  public Document getDocument() {
    return document;
  }

  public void navigate(final String url) {
    navigate(url, null);
  }

  public void navigate(final String url, final String referrer) {
    history.subList(++index, history.size()).clear();
    history.add(url);
    load(url, referrer, false);
  }

  public void refresh() {
    if (index >= 0) {
      load(history.get(index), null, false);
    }
  }

  /**
   * Does nothing in this stub, whereas the real browser control halts a navigation in progress.
   */
  public void stop() {
  }

  public void goBack() {
    if (index > 0) {
      load(history.get(--index), null, false);
    }
  }

  public void goForward() {
    if (index < history.size() - 1) {
      load(history.get(++index), null, false);
    }
  }

  public String getLocationURL() {
    return document.getDocumentURI();
  }

  public boolean isClosed() {
    return closed;
  }

  public void close() {
    closed = true;
  }

  public void setUserAgent(final String userAgent) {
    this.userAgent = userAgent;
  }

  public ProxyConfiguration getProxy() {
    return proxy;
  }

  public void setProxy(final ProxyConfiguration proxy) {
    this.proxy = proxy;
  }

  public void setAuthenticationHandler(final AuthenticationHandler authenticationHandler) {
    this.authenticationHandler = authenticationHandler;
  }

  public void addNavigationListener(final NavigationEventListener listener) {
    listeners.add(listener);
  }

  public void setDialogEventHandler(final DialogEventHandler dialogEventHandler) {
    this.dialogEventHandler = dialogEventHandler;
  }

  public void setNewWindowHandler(final NewWindowHandler newWindowHandler) {
    this.newWindowHandler = newWindowHandler;
  }

  public void setSecurityEventHandler(final SecurityEventHandler securityEventHandler) {
    this.securityEventHandler = securityEventHandler;
  }

  /**
   * Each call here starts a fresh Rhino scope, so variables from one call are gone in the next. In
   * the real browser, scripts run in the loaded page and keep its globals.
   */
  public Object executeScript(final String script) {
    Context context = Context.enter();
    try {
      Scriptable scope = context.initStandardObjects();
      scope.put("document", scope, Context.javaToJS(document, scope));
      scope.put("dialogs", scope, Context.javaToJS(dialogEventHandler, scope));
      scope.put("windows", scope, Context.javaToJS(newWindowHandler, scope));
      context.evaluateString(scope, PRELUDE, "prelude", 1, null);
      Object result = context.evaluateString(scope, script, "script", 1, null);
      return result instanceof Undefined ? null : Context.toString(result);
    } finally {
      Context.exit();
    }
  }

  public Image getScreenShot(final boolean fullPage) {
    Dimension size = fullPage ? getPreferredSize() : getSize();
    BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
    paintComponent(image.getGraphics());
    return image;
  }

  protected void paintComponent(final Graphics g) {
    // This stub draws only the document text at a fixed spot; the real browser paints the rendered
    // page.
    g.drawString(document.getDocumentElement().getTextContent(), 10, 20);
  }

  private void show(final String html, final String url) {
    content = html;
    org.jsoup.nodes.Document page = Jsoup.parse(html, url);
    document = W3CDom.convert(page);
    NodeList elements = document.getElementsByTagName("*");
    for (int i = 0; i < elements.getLength(); i++) {
      Element element = (Element) elements.item(i);
      if (element.hasAttribute("id")) {
        element.setIdAttribute("id", true);
      }
    }
    for (final NavigationEventListener listener : listeners) {
      listener.titleChanged(page.title());
      listener.commandStateChanged(index > 0, index < history.size() - 1);
      listener.navigationCompleted(url);
    }
    repaint();
  }

  private void load(final String url, final String referrer, final boolean trusted) {
    for (final NavigationEventListener listener : listeners) {
      listener.statusTextChanged(url);
    }
    try {
      show(read(url, referrer, trusted), url);
    } catch (SSLException e) {
      if (!trusted && securityEventHandler != null
          && securityEventHandler.onSecurityProblem(url, e.getMessage())) {
        load(url, referrer, true);
      }
    } catch (Exception e) {
      show(e.toString(), url);
    }
  }

  private String read(final String url, final String referrer, final boolean trusted)
      throws Exception {
    URL target = new URL(url);
    URLConnection connection = target.openConnection();
    if (proxy.getConnectionType() == 2 && "http".equals(target.getProtocol())) {
      String[] hostAndPort = proxy.getProxy(0).split(":");
      connection = target.openConnection(new Proxy(Proxy.Type.HTTP,
          new InetSocketAddress(hostAndPort[0], Integer.parseInt(hostAndPort[1]))));
      ((HttpURLConnection) connection).setAuthenticator(new Authenticator() {
        protected PasswordAuthentication getPasswordAuthentication() {
          authenticationHandler.onAuthenticate();
          return new PasswordAuthentication(authenticationHandler.getUserName(),
              authenticationHandler.getPassword().toCharArray());
        }
      });
    }
    if (trusted) {
      SSLContext context = SSLContext.getInstance("TLS");
      context.init(null, new TrustManager[] {new X509TrustManager() {
        public void checkClientTrusted(final X509Certificate[] chain, final String authType) {
        }

        public void checkServerTrusted(final X509Certificate[] chain, final String authType) {
        }

        public X509Certificate[] getAcceptedIssuers() {
          return new X509Certificate[0];
        }
      }}, null);
      ((HttpsURLConnection) connection).setSSLSocketFactory(context.getSocketFactory());
    }
    if (userAgent != null) {
      connection.setRequestProperty("User-Agent", userAgent);
    }
    if (referrer != null) {
      connection.setRequestProperty("Referer", referrer);
    }
    try (InputStream in = connection.getInputStream()) {
      return new String(in.readAllBytes(), "UTF-8");
    }
  }
}
