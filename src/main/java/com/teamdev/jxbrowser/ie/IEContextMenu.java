/*
 * Listens for mouse presses on the peer. When a handler is set and the right button is pressed, it
 * shows the handler's menu at the click point; with no handler, or a null menu, nothing happens.
 */
package com.teamdev.jxbrowser.ie;

import com.teamdev.jxbrowser.ContextMenuHandler;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

class IEContextMenu extends MouseAdapter {

  private ContextMenuHandler contextMenuHandler;

  IEContextMenu(final IEBrowser browser) {
    browser.getPeer().addMouseListener(this);
  }

  public void mousePressed(final MouseEvent e) {
    if (contextMenuHandler != null && SwingUtilities.isRightMouseButton(e)) {
      final JPopupMenu menu = contextMenuHandler.getPopupMenu(e.getPoint());
      if (menu != null) {
        // The coordinates are relative to the component that received the event.
        menu.show(e.getComponent(), e.getX(), e.getY());
      }
    }
  }

  void setContextMenuHandler(final ContextMenuHandler contextMenuHandler) {
    this.contextMenuHandler = contextMenuHandler;
  }

  ContextMenuHandler getContextMenuHandler() {
    return contextMenuHandler;
  }
}
