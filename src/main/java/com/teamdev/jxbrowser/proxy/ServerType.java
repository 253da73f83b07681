/*
 * Protocols a proxy can be set for; used as map keys in the proxy configuration.
 */
package com.teamdev.jxbrowser.proxy;

public enum ServerType {
  HTTP, SSL, FTP, GOPHER, SOCKS
}
