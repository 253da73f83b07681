/*
 * Registers a handler so that each new window the peer opens gets its own IEBrowser around the new
 * peer, shown in a separate frame.
 */
package com.teamdev.jxbrowser.ie;

import com.jniwrapper.win32.ie.Browser;
import com.jniwrapper.win32.ie.event.NewWindowHandler;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

class IENewWindowManager {

  static void register(final IEBrowser browser) {
    browser.getPeer().setNewWindowHandler(new NewWindowHandler() {
      public void newWindowOpened(final Browser peer) {
        final IEBrowser newBrowser = new IEBrowser(peer);
        final JFrame frame = new JFrame();
        // Closing the frame disposes it, which fires windowClosed and so disposes the browser;
        // each popup's browser lives exactly as long as its frame.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
          public void windowClosed(final WindowEvent e) {
            newBrowser.dispose();
          }
        });
        frame.add(newBrowser.getComponent());
        frame.pack();
        frame.setVisible(true);
      }
    });
  }
}
