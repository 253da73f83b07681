/*
 * Opens a browser in a window, loads the URL given as the first argument or else a small inline
 * page, and prints the title, the page text and a script result to standard output. It then
 * disposes the browser and the frame.
 */
package com.teamdev.jxbrowser.example;

import com.teamdev.jxbrowser.ie.IEBrowser;
import com.teamdev.jxbrowser.ie.IEBrowserFactory;

import javax.swing.JFrame;

public class Example {

  public static void main(final String[] args) {
    IEBrowser browser = IEBrowserFactory.createBrowser();
    JFrame frame = new JFrame();
    frame.add(browser.getComponent());
    frame.pack();
    frame.setVisible(true);
    if (args.length > 0) {
      browser.navigate(args[0]);
    } else {
      browser.setContent("<title>Example</title><p>Hello</p>");
    }
    System.out.println(browser.getTitle());
    System.out.println(browser.getDocument().getDocumentElement().getTextContent());
    System.out.println(browser.executeScript("1 + 2"));
    browser.dispose();
    frame.dispose();
  }
}
