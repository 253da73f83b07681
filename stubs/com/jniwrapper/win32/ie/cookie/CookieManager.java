// Stand-in for the IE engine's Java binding.
package com.jniwrapper.win32.ie.cookie;

import com.jniwrapper.win32.ie.dom.Cookie;

import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps cookies only in an in-memory map for this process, whereas the real manager reads and
 * writes the cookie store of the Windows IE engine.
 */
public class CookieManager {

  private static final CookieManager INSTANCE = new CookieManager();

  private final Map<String, Cookie> cookies = new HashMap<String, Cookie>();

  public static CookieManager getInstance() {
    return INSTANCE;
  }

  public Set<Cookie> getPersistentCookies() {
    Set<Cookie> result = new HashSet<Cookie>();
    for (final Cookie cookie : cookies.values()) {
      if (cookie.getExpireDate() != null) {
        result.add(cookie);
      }
    }
    return result;
  }

  public Set<Cookie> getCookies(final URL url) {
    Set<Cookie> result = new HashSet<Cookie>();
    for (final Cookie cookie : cookies.values()) {
      if (url.getHost().endsWith(cookie.getDomain()) && url.getPath().startsWith(cookie.getPath())) {
        result.add(cookie);
      }
    }
    return result;
  }

  public void setCookie(final URL url, final Cookie cookie) {
    if (cookie.getDomain() == null) {
      cookie.setDomain(url.getHost());
    }
    if (cookie.getPath() == null) {
      cookie.setPath(url.getPath());
    }
    cookies.put(key(cookie), cookie);
  }

  public void deletePersistentCookie(final Cookie cookie) {
    cookies.remove(key(cookie));
  }

  private static String key(final Cookie cookie) {
    return cookie.getName() + ";" + cookie.getDomain() + ";" + cookie.getPath();
  }
}
