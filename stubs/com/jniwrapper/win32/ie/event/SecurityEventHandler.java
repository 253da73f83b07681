// Stand-in for the IE engine's Java binding.
package com.jniwrapper.win32.ie.event;

public interface SecurityEventHandler {

  boolean onSecurityProblem(String url, String problem);
}
