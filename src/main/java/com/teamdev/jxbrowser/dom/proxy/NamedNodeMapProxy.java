/*
 * Attribute-map wrapper. Lookups, removals and indexed reads forward to the wrapped map and return
 * nodes wrapped by the factory. Node arguments are unwrapped with getPeer and must be NodeProxy
 * instances.
 */
package com.teamdev.jxbrowser.dom.proxy;

import com.teamdev.jxbrowser.dom.DOMFactory;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class NamedNodeMapProxy implements NamedNodeMap {
  private final NamedNodeMap delegate;
  private final DOMFactory factory;

  public NamedNodeMapProxy(final NamedNodeMap delegate, final DOMFactory factory) {
    this.delegate = delegate;
    this.factory = factory;
  }

  public Node getNamedItem(final String name) {
    return factory.createNode(delegate.getNamedItem(name));
  }

  /**
   * Under the DOM standard, this returns the node it replaced, or null if there was none; the
   * result is wrapped, and null stays null.
   */
  public Node setNamedItem(final Node arg) {
    return factory.createNode(delegate.setNamedItem(((NodeProxy) arg).getPeer()));
  }

  public Node removeNamedItem(final String name) {
    return factory.createNode(delegate.removeNamedItem(name));
  }

  /**
   * An index outside 0 to getLength() minus 1 gives null from the map, and null stays null.
   */
  public Node item(final int index) {
    return factory.createNode(delegate.item(index));
  }

  public int getLength() {
    return delegate.getLength();
  }

  public Node getNamedItemNS(final String namespaceURI, final String localName) {
    return factory.createNode(delegate.getNamedItemNS(namespaceURI, localName));
  }

  public Node setNamedItemNS(final Node arg) {
    return factory.createNode(delegate.setNamedItemNS(((NodeProxy) arg).getPeer()));
  }

  public Node removeNamedItemNS(final String namespaceURI, final String localName) {
    return factory.createNode(delegate.removeNamedItemNS(namespaceURI, localName));
  }
}
