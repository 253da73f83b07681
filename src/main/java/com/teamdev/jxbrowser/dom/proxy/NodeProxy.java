/*
 * Wraps a DOM node and forwards each standard Node call to it, rewrapping any returned node, node
 * list, attribute map or document through the factory so callers only ever get factory-made
 * objects. Node arguments go the other way: each is cast to NodeProxy and unwrapped with getPeer
 * before reaching the wrapped node, so every node passed in must be one of these wrappers. Event
 * listener and dispatch calls do not touch the wrapped node's own methods; they go to the factory,
 * cast to AbstractDOMFactory, together with the wrapped node.
 */
package com.teamdev.jxbrowser.dom.proxy;

import com.teamdev.jxbrowser.dom.AbstractDOMFactory;
import com.teamdev.jxbrowser.dom.DOMFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.UserDataHandler;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;

public class NodeProxy implements Node, EventTarget {
  /**
   * The wrapped node; getPeer hands it out so other wrappers can unwrap their arguments before
   * passing them on.
   */
  private final Node delegate;
  /**
   * Used both to wrap results and to route event calls, so the event methods need it to be an
   * AbstractDOMFactory or they throw ClassCastException.
   */
  private final DOMFactory factory;

  public NodeProxy(final Node delegate, final DOMFactory factory) {
    this.delegate = delegate;
    this.factory = factory;
  }

  public String getNodeName() {
    return delegate.getNodeName();
  }

  public String getNodeValue() {
    return delegate.getNodeValue();
  }

  public void setNodeValue(final String nodeValue) {
    delegate.setNodeValue(nodeValue);
  }

  public short getNodeType() {
    return delegate.getNodeType();
  }

  /**
   * Parent, child and sibling navigation all pass through createNode, so walking the tree never
   * exposes an unwrapped node.
   */
  public Node getParentNode() {
    return getDomFactory().createNode(delegate.getParentNode());
  }

  public NodeList getChildNodes() {
    return getDomFactory().createNodeList(delegate.getChildNodes());
  }

  public Node getFirstChild() {
    return getDomFactory().createNode(delegate.getFirstChild());
  }

  public Node getLastChild() {
    return getDomFactory().createNode(delegate.getLastChild());
  }

  public Node getPreviousSibling() {
    return getDomFactory().createNode(delegate.getPreviousSibling());
  }

  public Node getNextSibling() {
    return getDomFactory().createNode(delegate.getNextSibling());
  }

  public NamedNodeMap getAttributes() {
    return getDomFactory().createNamedNodeMap(delegate.getAttributes());
  }

  public Document getOwnerDocument() {
    return getDomFactory().createDocument(delegate.getOwnerDocument());
  }

  /**
   * Both arguments are unwrapped before insertion and the returned child is rewrapped; a null
   * newChild fails in getPeer with a NullPointerException.
   */
  public Node insertBefore(final Node newChild, final Node refChild) {
    Node newPeerChild = ((NodeProxy)newChild).getPeer();
    // A null refChild is passed through unchanged, which under the DOM rules appends the new child
    // at the end.
    Node refPeerChild = null == refChild ? null : ((NodeProxy)refChild).getPeer();
    return getDomFactory().createNode(delegate.insertBefore(newPeerChild, refPeerChild));
  }

  /**
   * Both children must be wrappers; the node the delegate returns is wrapped again through the
   * factory rather than handed back as the wrapper passed in.
   */
  public Node replaceChild(final Node newChild, final Node oldChild) {
    Node newPeerChild = ((NodeProxy)newChild).getPeer();
    Node oldPeerChild = ((NodeProxy)oldChild).getPeer();
    return getDomFactory().createNode(delegate.replaceChild(newPeerChild, oldPeerChild));
  }

  public Node removeChild(final Node oldChild) {
    Node peerChild = ((NodeProxy)oldChild).getPeer();
    return getDomFactory().createNode(delegate.removeChild(peerChild));
  }

  public Node appendChild(final Node newChild) {
    Node peerChild = ((NodeProxy)newChild).getPeer();
    return getDomFactory().createNode(delegate.appendChild(peerChild));
  }

  public boolean hasChildNodes() {
    return delegate.hasChildNodes();
  }

  /**
   * The copy is made at the wrapped-node level and then wrapped, so the clone's children are plain
   * nodes reached only through its own wrapper.
   */
  public Node cloneNode(final boolean deep) {
    return getDomFactory().createNode(delegate.cloneNode(deep));
  }

  public void normalize() {
    delegate.normalize();
  }

  public boolean isSupported(final String feature, final String version) {
    return delegate.isSupported(feature, version);
  }

  public String getNamespaceURI() {
    return delegate.getNamespaceURI();
  }

  public String getPrefix() {
    return delegate.getPrefix();
  }

  public void setPrefix(final String prefix) {
    delegate.setPrefix(prefix);
  }

  public String getLocalName() {
    return delegate.getLocalName();
  }

  public boolean hasAttributes() {
    return delegate.hasAttributes();
  }

  public String getBaseURI() {
    return delegate.getBaseURI();
  }

  /**
   * Comparison uses the peers, so two distinct wrappers around the same node are treated as that
   * one node.
   */
  public short compareDocumentPosition(final Node other) {
    Node peerOther = ((NodeProxy)other).getPeer();
    return delegate.compareDocumentPosition(peerOther);
  }

  public String getTextContent() {
    return delegate.getTextContent();
  }

  public void setTextContent(final String textContent) {
    delegate.setTextContent(textContent);
  }

  /**
   * Returns true for two different wrapper objects whenever they share a peer.
   */
  public boolean isSameNode(final Node other) {
    Node peerOther = ((NodeProxy)other).getPeer();
    return delegate.isSameNode(peerOther);
  }

  public String lookupPrefix(final String namespaceURI) {
    return delegate.lookupPrefix(namespaceURI);
  }

  public boolean isDefaultNamespace(final String namespaceURI) {
    return delegate.isDefaultNamespace(namespaceURI);
  }

  public String lookupNamespaceURI(final String prefix) {
    return delegate.lookupNamespaceURI(prefix);
  }

  public boolean isEqualNode(final Node other) {
    Node peerOther = ((NodeProxy)other).getPeer();
    return delegate.isEqualNode(peerOther);
  }

  public Object getFeature(final String feature, final String version) {
    return delegate.getFeature(feature, version);
  }

  public Object setUserData(final String key, final Object data, final UserDataHandler handler) {
    return delegate.setUserData(key, data, handler);
  }

  public Object getUserData(final String key) {
    return delegate.getUserData(key);
  }

  /**
   * Gives the raw node to callers that must hand it to the underlying DOM, as the mutation methods
   * above do with their arguments.
   */
  public Node getPeer() {
    return this.delegate;
  }

  /**
   * Registration is keyed by the wrapped node, not this wrapper, so a listener added through one
   * wrapper can be removed through another wrapper of the same node.
   */
  public void addEventListener(final String type, final EventListener listener,
                               final boolean useCapture) {
    ((AbstractDOMFactory) factory).addEventListener(delegate, type, listener, useCapture);
  }

  public void removeEventListener(final String type, final EventListener listener,
                                  final boolean useCapture) {
    ((AbstractDOMFactory) factory).removeEventListener(delegate, type, listener, useCapture);
  }

  public boolean dispatchEvent(final Event evt) {
    return ((AbstractDOMFactory) factory).dispatchEvent(delegate, evt);
  }

  /**
   * Subclasses reach the factory through here to wrap their own results the same way.
   */
  protected DOMFactory getDomFactory() {
    return this.factory;
  }
}
