/*
 * Sets the macOS Dock icon through Apple's com.apple.eawt Application API.
 */
package com.daltevex.jdaf;

import com.apple.eawt.Application;

import java.awt.Image;

public class MacOSXHelper {

    static void setDockIcon(Image image) {
        Application.getApplication().setDockIconImage(image);
    }
}
