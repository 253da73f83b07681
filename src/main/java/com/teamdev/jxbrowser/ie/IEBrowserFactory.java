/*
 * Static factory that returns a new IEBrowser on each call.
 */
package com.teamdev.jxbrowser.ie;

public class IEBrowserFactory {

  public static IEBrowser createBrowser() {
    return new IEBrowser();
  }
}
