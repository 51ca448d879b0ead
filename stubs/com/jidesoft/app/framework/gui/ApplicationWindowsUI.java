/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework.gui;

import java.awt.Frame;

public class ApplicationWindowsUI {

    private Frame rootWindow;

    public Frame getRootWindow() {
        return rootWindow;
    }

    public void setRootWindow(Frame rootWindow) {
        this.rootWindow = rootWindow;
    }

    /**
     * The root window while it shows, else null.
     */
    public Frame getDialogParent() {
        return rootWindow != null && rootWindow.isShowing() ? rootWindow : null;
    }
}
