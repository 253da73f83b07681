/*
 * Callback that supplies the popup menu for a click point; IEContextMenu treats a null menu as
 * none.
 */
package com.teamdev.jxbrowser;

import java.awt.Point;

import javax.swing.JPopupMenu;

public interface ContextMenuHandler {

  JPopupMenu getPopupMenu(Point point);
}
