/*
 * Provides DOM event wiring by casting each node to EventTarget and calling it directly, with
 * useCapture selecting the capture or bubble phase. A node that is not an EventTarget throws
 * ClassCastException. The constructor keeps no state.
 */
package com.teamdev.jxbrowser.ie.dom;

import com.teamdev.jxbrowser.dom.AbstractDOMFactory;
import com.teamdev.jxbrowser.ie.IEBrowser;

import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;

public class IEDOMFactory extends AbstractDOMFactory {

  public IEDOMFactory(final IEBrowser browser) {
  }

  public void addEventListener(final Node node, final String type, final EventListener listener,
                               final boolean useCapture) {
    ((EventTarget) node).addEventListener(type, listener, useCapture);
  }

  public void removeEventListener(final Node node, final String type,
                                  final EventListener listener, final boolean useCapture) {
    ((EventTarget) node).removeEventListener(type, listener, useCapture);
  }

  public boolean dispatchEvent(final Node node, final Event event) {
    return ((EventTarget) node).dispatchEvent(event);
  }
}
