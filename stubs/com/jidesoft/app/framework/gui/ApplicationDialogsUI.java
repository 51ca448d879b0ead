/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework.gui;

public class ApplicationDialogsUI {

    private final ApplicationWindowsUI windowsUI;
    private FileDialogRequestHandler fileDialogRequestHandler = new FileDialogRequestHandler(this);

    public ApplicationDialogsUI(ApplicationWindowsUI windowsUI) {
        this.windowsUI = windowsUI;
    }

    public ApplicationWindowsUI getWindowsUI() {
        return windowsUI;
    }

    public FileDialogRequestHandler getFileDialogRequestHandler() {
        return fileDialogRequestHandler;
    }

    public void setFileDialogRequestHandler(FileDialogRequestHandler fileDialogRequestHandler) {
        this.fileDialogRequestHandler = fileDialogRequestHandler;
    }
}
