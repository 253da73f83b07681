/*
 * Answers yes or no to a security problem reported for a URL.
 */
package com.teamdev.jxbrowser.security;

public interface HttpSecurityHandler {

  boolean onSecurityProblem(String url, String problem);
}
