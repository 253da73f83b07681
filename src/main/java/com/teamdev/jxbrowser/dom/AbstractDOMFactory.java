/*
 * Wraps raw W3C DOM objects in proxy types that hold this factory, so every node reached through a
 * proxy comes back wrapped again. Subclasses supply event listener registration and dispatch for a
 * concrete engine.
 */
package com.teamdev.jxbrowser.dom;

import com.teamdev.jxbrowser.dom.proxy.DocumentProxy;
import com.teamdev.jxbrowser.dom.proxy.ElementProxy;
import com.teamdev.jxbrowser.dom.proxy.NamedNodeMapProxy;
import com.teamdev.jxbrowser.dom.proxy.NodeListProxy;
import com.teamdev.jxbrowser.dom.proxy.NodeProxy;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;

public abstract class AbstractDOMFactory implements DOMFactory {

  /**
   * Picks the proxy by runtime type: a Document goes through createDocument, an Element gets an
   * ElementProxy, and any other node, such as text, gets a plain NodeProxy. Null fails both
   * instanceof tests and is returned as null. Each call builds a new proxy, so two lookups of the
   * same node give distinct wrapper objects.
   */
  public Node createNode(final Node node) {
    if (node instanceof Document) {
      return createDocument((Document) node);
    } else if (node instanceof Element) {
      return new ElementProxy((Element) node, this);
    }
    return null == node ? null : new NodeProxy(node, this);
  }

  public NodeList createNodeList(final NodeList nodeList) {
    return null == nodeList ? null : new NodeListProxy(nodeList, this);
  }

  public NamedNodeMap createNamedNodeMap(final NamedNodeMap namedNodeMap) {
    return null == namedNodeMap ? null : new NamedNodeMapProxy(namedNodeMap, this);
  }

  public Document createDocument(final Document document) {
    return null == document ? null : new DocumentProxy(document, this);
  }

  public abstract void addEventListener(Node node, String type, EventListener listener,
                                        boolean useCapture);

  public abstract void removeEventListener(Node node, String type, EventListener listener,
                                           boolean useCapture);

  public abstract boolean dispatchEvent(Node node, Event event);
}
