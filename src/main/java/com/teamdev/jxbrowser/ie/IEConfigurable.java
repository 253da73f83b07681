/*
 * Configurable implementation for IE browsers; it holds no state.
 */
package com.teamdev.jxbrowser.ie;

import com.teamdev.jxbrowser.Configurable;

class IEConfigurable implements Configurable {

  IEConfigurable(final IEBrowser browser) {
  }
}
