/*
 * Immutable cookie value filled in by a single constructor call. Each getter returns its field
 * exactly as given, with no checks, so any string may be null; the tests pass null for domain and
 * path.
 */
package com.teamdev.jxbrowser.cookie;

public class HttpCookie {

  private final String name;
  private final String value;
  private final String domain;
  private final String path;
  private final long expiresDate;
  private final boolean secure;

  public HttpCookie(final String name, final String value, final String domain, final String path,
                    final long expiresDate, final boolean httpOnly, final boolean secure,
                    final boolean session) {
    this.name = name;
    this.value = value;
    this.domain = domain;
    this.path = path;
    this.expiresDate = expiresDate;
    this.secure = secure;
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }

  public String getDomain() {
    return domain;
  }

  public String getPath() {
    return path;
  }

  public long getExpiresDate() {
    return expiresDate;
  }

  public boolean isSecure() {
    return secure;
  }
}
