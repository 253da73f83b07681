/*
 * Contract for turning raw DOM nodes, node lists, attribute maps and documents into wrapped
 * counterparts.
 */
package com.teamdev.jxbrowser.dom;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public interface DOMFactory {

  Node createNode(Node node);

  NodeList createNodeList(NodeList nodeList);

  NamedNodeMap createNamedNodeMap(NamedNodeMap namedNodeMap);

  Document createDocument(Document document);
}
