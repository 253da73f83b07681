/*
 * Base class for browsers that expose a peer object and keep a list of dispose listeners.
 * Subclasses call notifyListeners to pass one DisposeEvent to each registered listener, in the
 * order they were added.
 */
package com.teamdev.jxbrowser;

import com.teamdev.jxbrowser.events.DisposeEvent;
import com.teamdev.jxbrowser.events.DisposeListener;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBrowser<T> {

  private final List<DisposeListener> disposeListeners = new ArrayList<DisposeListener>();

  public abstract T getPeer();

  /**
   * Duplicates are kept, so a listener added twice is notified twice.
   */
  public void addDisposeListener(final DisposeListener listener) {
    disposeListeners.add(listener);
  }

  protected void notifyListeners(final DisposeEvent event) {
    for (final DisposeListener listener : disposeListeners) {
      listener.browserDisposed(event);
    }
  }
}
