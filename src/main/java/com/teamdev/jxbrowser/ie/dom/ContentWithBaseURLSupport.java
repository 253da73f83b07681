/*
 * Prepends an HTML base tag carrying the URL, so relative links in the content resolve against it.
 */
package com.teamdev.jxbrowser.ie.dom;

public class ContentWithBaseURLSupport {

  public static String getContentWithBaseURL(final String content, final String baseURL) {
    return "<base href=\"" + baseURL + "\">" + content;
  }
}
