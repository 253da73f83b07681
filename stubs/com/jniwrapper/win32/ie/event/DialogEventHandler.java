// Stand-in for the IE engine's Java binding.
package com.jniwrapper.win32.ie.event;

public interface DialogEventHandler {

  void alert(String message);

  boolean confirm(String message);

  String prompt(String message, String defaultValue);
}
