/*
 * Abstract cookie store: reads all cookies or those matching a URL, sets cookies for a URL singly
 * or as a list, and deletes cookies singly or as a list.
 */
package com.teamdev.jxbrowser.cookie;

import java.util.List;

public abstract class HttpCookieStorage {

  public abstract List<HttpCookie> getCookies();

  public abstract List<HttpCookie> getCookies(String url);

  public abstract void setCookie(HttpCookie cookie, String url);

  public abstract void setCookie(List<HttpCookie> cookies, String url);

  public abstract void deleteCookie(HttpCookie cookie);

  public abstract void deleteCookie(List<HttpCookie> cookies);
}
