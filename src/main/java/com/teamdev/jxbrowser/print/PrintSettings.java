/*
 * Class with no fields or methods.
 */
package com.teamdev.jxbrowser.print;

public class PrintSettings {
}
