/*
 * Element wrapper that forwards name-based attribute reads and writes straight to the wrapped
 * element. Returned node lists go through the factory, so their items come out wrapped. Every
 * method that takes or returns an Attr node throws UnsupportedOperationException, so attributes
 * are reachable only by name and value.
 */
package com.teamdev.jxbrowser.dom.proxy;

import com.teamdev.jxbrowser.dom.DOMFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.TypeInfo;

public class ElementProxy extends NodeProxy implements Element {
  /**
   * Same object as the superclass delegate, held as Element so no casts are needed.
   */
  private final Element delegate;

  public ElementProxy(final Element delegate, final DOMFactory factory) {
    super(delegate, factory);
    this.delegate = delegate;
  }

  public String getTagName() {
    return delegate.getTagName();
  }

  /**
   * Under the DOM standard, a missing attribute reads as an empty string, not null.
   */
  public String getAttribute(final String name) {
    return delegate.getAttribute(name);
  }

  public void setAttribute(final String name, final String value) {
    delegate.setAttribute(name, value);
  }

  public void removeAttribute(final String name) {
    delegate.removeAttribute(name);
  }

  public Attr getAttributeNode(final String name) {
    throw new UnsupportedOperationException();
  }

  public Attr setAttributeNode(final Attr newAttr) {
    throw new UnsupportedOperationException();
  }

  public Attr removeAttributeNode(final Attr oldAttr) {
    throw new UnsupportedOperationException();
  }

  /**
   * The result is the wrapped element's list behind a NodeListProxy, and each item call builds a
   * new proxy.
   */
  public NodeList getElementsByTagName(final String name) {
    return getDomFactory().createNodeList(delegate.getElementsByTagName(name));
  }

  /**
   * The namespace-aware variants take a namespace URI plus a local or qualified name and forward
   * them unchanged.
   */
  public String getAttributeNS(final String namespaceURI, final String localName) {
    return delegate.getAttributeNS(namespaceURI, localName);
  }

  public void setAttributeNS(final String namespaceURI, final String qualifiedName,
                             final String value) {
    delegate.setAttributeNS(namespaceURI, qualifiedName, value);
  }

  public void removeAttributeNS(final String namespaceURI, final String localName) {
    delegate.removeAttributeNS(namespaceURI, localName);
  }

  public Attr getAttributeNodeNS(final String namespaceURI, final String localName) {
    throw new UnsupportedOperationException();
  }

  public Attr setAttributeNodeNS(final Attr newAttr) {
    throw new UnsupportedOperationException();
  }

  public NodeList getElementsByTagNameNS(final String namespaceURI, final String localName) {
    return getDomFactory().createNodeList(delegate.getElementsByTagNameNS(namespaceURI, localName));
  }

  public boolean hasAttribute(final String name) {
    return delegate.hasAttribute(name);
  }

  public boolean hasAttributeNS(final String namespaceURI, final String localName) {
    return delegate.hasAttributeNS(namespaceURI, localName);
  }

  public TypeInfo getSchemaTypeInfo() {
    return delegate.getSchemaTypeInfo();
  }

  /**
   * Marks the named attribute as an ID so that the owning document's getElementById can find this
   * element; the DOM raises NOT_FOUND_ERR if the attribute is absent.
   */
  public void setIdAttribute(final String name, final boolean isId) {
    delegate.setIdAttribute(name, isId);
  }

  public void setIdAttributeNS(final String namespaceURI, final String localName,
                               final boolean isId) {
    delegate.setIdAttributeNS(namespaceURI, localName, isId);
  }

  public void setIdAttributeNode(final Attr idAttr, final boolean isId) {
    throw new UnsupportedOperationException();
  }
}
