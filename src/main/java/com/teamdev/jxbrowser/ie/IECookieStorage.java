/*
 * Maps between the native IE cookie store and the library's HttpCookie type. Reads use either all
 * persistent cookies or the cookies for one URL, and writes and deletes convert each HttpCookie
 * into a native cookie first. A malformed URL only prints a stack trace, leaving the result empty
 * or the cookie unset. Expiry is carried as epoch milliseconds, with -1 standing for no expiry
 * date in both directions.
 */
package com.teamdev.jxbrowser.ie;

import com.jniwrapper.win32.ie.cookie.CookieManager;
import com.jniwrapper.win32.ie.dom.Cookie;
import com.teamdev.jxbrowser.cookie.HttpCookie;
import com.teamdev.jxbrowser.cookie.HttpCookieStorage;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IECookieStorage extends HttpCookieStorage {

  /**
   * One shared manager from getInstance serves every call of this storage.
   */
  private final CookieManager cookieManager = CookieManager.getInstance();

  @Override
  public List<HttpCookie> getCookies() {
    final List<HttpCookie> result = new ArrayList<HttpCookie>();
    // Only persistent cookies are listed here; the URL overload asks for the cookies of one
    // address instead.
    for (Cookie cookie : cookieManager.getPersistentCookies()) {
      result.add(toHttpCookie(cookie));
    }
    return result;
  }

  @Override
  public List<HttpCookie> getCookies(final String url) {
    final List<HttpCookie> result = new ArrayList<HttpCookie>();
    try {
      // The URL is parsed first, so an invalid string yields an empty list rather than an
      // exception.
      for (final Cookie cookie : cookieManager.getCookies(new URL(url))) {
        result.add(toHttpCookie(cookie));
      }
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    return result;
  }

  @Override
  public void setCookie(final HttpCookie cookie, final String url) {
    try {
      cookieManager.setCookie(new URL(url), toCookie(cookie));
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void setCookie(final List<HttpCookie> cookies, final String url) {
    for (final HttpCookie cookie : cookies) {
      // Each cookie is set on its own, so an invalid URL prints one stack trace per cookie.
      setCookie(cookie, url);
    }
  }

  @Override
  public void deleteCookie(final HttpCookie cookie) {
    // The native cookie is rebuilt from the HttpCookie fields and removed from the persistent
    // store.
    cookieManager.deletePersistentCookie(toCookie(cookie));
  }

  @Override
  public void deleteCookie(final List<HttpCookie> cookies) {
    for (final HttpCookie cookie : cookies) {
      deleteCookie(cookie);
    }
  }

  private static HttpCookie toHttpCookie(final Cookie cookie) {
    final String name = cookie.getName();
    final String value = cookie.getValue();
    final String domain = cookie.getDomain();
    final String path = cookie.getPath();
    final Date expireDate = cookie.getExpireDate();
    // A missing date becomes -1; a date 1000 ms after the epoch becomes 1000.
    final long expires = null == expireDate ? -1 : expireDate.getTime();
    final boolean isSecure = cookie.isSecure();
    // Only the secure flag comes from the native cookie; the other two flags are always false.
    return new HttpCookie(name, value, domain, path, expires, false, isSecure, false);
  }

  private static Cookie toCookie(final HttpCookie httpCookie) {
    final Cookie cookie = new Cookie();
    cookie.setName(httpCookie.getName());
    cookie.setValue(httpCookie.getValue());
    cookie.setDomain(httpCookie.getDomain());
    cookie.setPath(httpCookie.getPath());
    // Inverse of the read mapping: -1 gives no date, any other value becomes a Date at that many
    // milliseconds.
    cookie.setExpireDate(-1 == httpCookie.getExpiresDate() ? null
        : new Date(httpCookie.getExpiresDate()));
    cookie.setSecure(httpCookie.isSecure());
    return cookie;
  }
}
