// Stand-in for the IE engine's Java binding.
package com.jniwrapper.win32.ie.event;

import com.jniwrapper.win32.ie.Browser;

public interface NewWindowHandler {

  void newWindowOpened(Browser browser);
}
