/*
 * Lists the browser engines; IE is the only constant.
 */
package com.teamdev.jxbrowser;

public enum BrowserType {
  IE
}
