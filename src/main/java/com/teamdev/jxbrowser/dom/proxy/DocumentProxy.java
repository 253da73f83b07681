/*
 * Document wrapper that forwards each call to the wrapped document and passes any returned node or
 * node list back through the factory, so callers stay inside proxies. Node arguments are unwrapped
 * with getPeer before forwarding, which requires that they be NodeProxy instances. getDoctype, and
 * the methods that create text, comments, attributes, fragments and similar nodes, throw
 * UnsupportedOperationException. DocumentEvent support comes from casting the wrapped document.
 */
package com.teamdev.jxbrowser.dom.proxy;

import com.teamdev.jxbrowser.dom.DOMFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.EntityReference;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;
import org.w3c.dom.events.DocumentEvent;
import org.w3c.dom.events.Event;

public class DocumentProxy extends NodeProxy implements Document, DocumentEvent {
  /**
   * Same object that is passed to the superclass, kept typed as Document so Document methods need
   * no cast.
   */
  private final Document delegate;

  public DocumentProxy(final Document delegate, final DOMFactory factory) {
    super(delegate, factory);
    this.delegate = delegate;
  }

  public DocumentType getDoctype() {
    throw new UnsupportedOperationException();
  }

  public DOMImplementation getImplementation() {
    return delegate.getImplementation();
  }

  /**
   * The cast relies on createNode returning an ElementProxy for an Element; a document with no
   * root gives null, which casts without error.
   */
  public Element getDocumentElement() {
    return (Element) getDomFactory().createNode(delegate.getDocumentElement());
  }

  public Element createElement(final String tagName) {
    return (Element) getDomFactory().createNode(delegate.createElement(tagName));
  }

  public DocumentFragment createDocumentFragment() {
    throw new UnsupportedOperationException();
  }

  public Text createTextNode(final String data) {
    throw new UnsupportedOperationException();
  }

  public Comment createComment(final String data) {
    throw new UnsupportedOperationException();
  }

  public CDATASection createCDATASection(final String data) {
    throw new UnsupportedOperationException();
  }

  public ProcessingInstruction createProcessingInstruction(final String target,
                                                           final String data) {
    throw new UnsupportedOperationException();
  }

  public Attr createAttribute(final String name) {
    throw new UnsupportedOperationException();
  }

  public EntityReference createEntityReference(final String name) {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns a NodeListProxy whose items are wrapped anew on each access.
   */
  public NodeList getElementsByTagName(final String tagname) {
    return getDomFactory().createNodeList(delegate.getElementsByTagName(tagname));
  }

  /**
   * The cast throws ClassCastException for any node that is not a NodeProxy, such as one from
   * another DOM implementation; the imported copy comes back in a fresh wrapper.
   */
  public Node importNode(final Node importedNode, final boolean deep) {
    Node peerNode = ((NodeProxy) importedNode).getPeer();
    return getDomFactory().createNode(delegate.importNode(peerNode, deep));
  }

  public Element createElementNS(final String namespaceURI, final String qualifiedName) {
    return (Element) getDomFactory().createNode(delegate.createElementNS(namespaceURI,
        qualifiedName));
  }

  public Attr createAttributeNS(final String namespaceURI, final String qualifiedName) {
    throw new UnsupportedOperationException();
  }

  public NodeList getElementsByTagNameNS(final String namespaceURI, final String localName) {
    return getDomFactory().createNodeList(delegate.getElementsByTagNameNS(namespaceURI, localName));
  }

  /**
   * Finds only elements whose attribute the wrapped document treats as an ID; when nothing
   * matches, the null result stays null through createNode.
   */
  public Element getElementById(final String elementId) {
    return (Element) getDomFactory().createNode(delegate.getElementById(elementId));
  }

  public String getInputEncoding() {
    return delegate.getInputEncoding();
  }

  public String getXmlEncoding() {
    return delegate.getXmlEncoding();
  }

  public boolean getXmlStandalone() {
    return delegate.getXmlStandalone();
  }

  public void setXmlStandalone(final boolean xmlStandalone) {
    delegate.setXmlStandalone(xmlStandalone);
  }

  public String getXmlVersion() {
    return delegate.getXmlVersion();
  }

  public void setXmlVersion(final String xmlVersion) {
    delegate.setXmlVersion(xmlVersion);
  }

  public boolean getStrictErrorChecking() {
    return delegate.getStrictErrorChecking();
  }

  public void setStrictErrorChecking(final boolean strictErrorChecking) {
    delegate.setStrictErrorChecking(strictErrorChecking);
  }

  public String getDocumentURI() {
    return delegate.getDocumentURI();
  }

  public void setDocumentURI(final String documentURI) {
    delegate.setDocumentURI(documentURI);
  }

  /**
   * Like importNode, this requires a NodeProxy; the adopted node is returned in a new wrapper, not
   * as the proxy passed in.
   */
  public Node adoptNode(final Node source) {
    return getDomFactory().createNode(delegate.adoptNode(((NodeProxy) source).getPeer()));
  }

  public DOMConfiguration getDomConfig() {
    return delegate.getDomConfig();
  }

  public void normalizeDocument() {
    delegate.normalizeDocument();
  }

  /**
   * Under the DOM standard, renaming may return the same node or a replacement; either way the
   * result is wrapped anew.
   */
  public Node renameNode(final Node n, final String namespaceURI, final String qualifiedName) {
    Node peerNode = ((NodeProxy) n).getPeer();
    return getDomFactory().createNode(delegate.renameNode(peerNode, namespaceURI, qualifiedName));
  }

  /**
   * Throws ClassCastException if the wrapped document does not implement DocumentEvent; the event
   * is returned unwrapped.
   */
  public Event createEvent(final String eventType) {
    return ((DocumentEvent) delegate).createEvent(eventType);
  }
}
