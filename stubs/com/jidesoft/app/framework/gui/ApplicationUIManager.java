/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework.gui;

import javax.swing.ImageIcon;

public class ApplicationUIManager {

    private final ApplicationWindowsUI windowsUI = new ApplicationWindowsUI();
    private final ApplicationDialogsUI dialogsUI = new ApplicationDialogsUI(windowsUI);
    private ImageIcon smallIcon;
    private ImageIcon largeIcon;
    private boolean setsLookAndFeel = true;

    public ApplicationWindowsUI getWindowsUI() {
        return windowsUI;
    }

    public ApplicationDialogsUI getDialogsUI() {
        return dialogsUI;
    }

    public ImageIcon getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(ImageIcon smallIcon) {
        this.smallIcon = smallIcon;
    }

    public ImageIcon getLargeIcon() {
        return largeIcon;
    }

    public void setLargeIcon(ImageIcon largeIcon) {
        this.largeIcon = largeIcon;
    }

    public boolean isSetsLookAndFeel() {
        return setsLookAndFeel;
    }

    public void setSetsLookAndFeel(boolean setsLookAndFeel) {
        this.setsLookAndFeel = setsLookAndFeel;
    }
}
