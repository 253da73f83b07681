// Stand-in for the IE engine's Java binding.
package com.jniwrapper.win32.ie.dom;

import java.util.Date;

public class Cookie {

  private String name;
  private String value;
  private String domain;
  private String path;
  private Date expireDate;
  private boolean secure;

  public String getName() {
    return name;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public String getValue() {
    return value;
  }

  public void setValue(final String value) {
    this.value = value;
  }

  public String getDomain() {
    return domain;
  }

  public void setDomain(final String domain) {
    this.domain = domain;
  }

  public String getPath() {
    return path;
  }

  public void setPath(final String path) {
    this.path = path;
  }

  public Date getExpireDate() {
    return expireDate;
  }

  public void setExpireDate(final Date expireDate) {
    this.expireDate = expireDate;
  }

  public boolean isSecure() {
    return secure;
  }

  public void setSecure(final boolean secure) {
    this.secure = secure;
  }
}
