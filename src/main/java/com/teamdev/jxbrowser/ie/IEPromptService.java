/*
 * Answers the peer's script dialogs with modal Swing option panes parented on the browser
 * component.
 */
package com.teamdev.jxbrowser.ie;

import com.jniwrapper.win32.ie.event.DialogEventHandler;

import javax.swing.JOptionPane;

class IEPromptService implements DialogEventHandler {

  private final IEBrowser browser;

  IEPromptService(final IEBrowser browser) {
    this.browser = browser;
    browser.getPeer().setDialogEventHandler(this);
  }

  public void alert(final String message) {
    JOptionPane.showMessageDialog(browser.getComponent(), message);
  }

  public boolean confirm(final String message) {
    // Only OK yields true; Cancel or closing the dialog yields false.
    return JOptionPane.OK_OPTION == JOptionPane.showConfirmDialog(browser.getComponent(), message,
        null, JOptionPane.OK_CANCEL_OPTION);
  }

  /**
   * Cancelling the input dialog returns null to the peer.
   */
  public String prompt(final String message, final String defaultValue) {
    return JOptionPane.showInputDialog(browser.getComponent(), message, defaultValue);
  }
}
