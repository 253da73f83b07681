/*
 * Marker interface with no methods; IEConfigurable implements it.
 */
package com.teamdev.jxbrowser;

public interface Configurable {
}
