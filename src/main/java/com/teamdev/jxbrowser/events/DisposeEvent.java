/*
 * Event whose source is the browser being disposed.
 */
package com.teamdev.jxbrowser.events;

import java.util.EventObject;

public class DisposeEvent extends EventObject {

  public DisposeEvent(final Object browser) {
    super(browser);
  }
}
