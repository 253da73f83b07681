/*
 * Callback that AbstractBrowser.notifyListeners calls when a browser is disposed.
 */
package com.teamdev.jxbrowser.events;

public interface DisposeListener {

  void browserDisposed(DisposeEvent event);
}
