/*
 * Declares no methods.
 */
package com.teamdev.jxbrowser.print;

public interface PrintListener {
}
