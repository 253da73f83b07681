/*
 * Read-only list wrapper: the length comes straight from the wrapped list, and each item call
 * wraps the node anew, so repeated item(i) calls return distinct proxy objects.
 */
package com.teamdev.jxbrowser.dom.proxy;

import com.teamdev.jxbrowser.dom.DOMFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NodeListProxy implements NodeList {
  private final NodeList delegate;
  private final DOMFactory factory;

  public NodeListProxy(final NodeList delegate, final DOMFactory factory) {
    this.delegate = delegate;
    this.factory = factory;
  }

  public Node item(final int index) {
    return factory.createNode(delegate.item(index));
  }

  public int getLength() {
    return delegate.getLength();
  }
}
