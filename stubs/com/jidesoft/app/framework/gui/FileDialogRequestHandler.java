/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework.gui;

import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class FileDialogRequestHandler {

    private final ApplicationDialogsUI applicationDialogsUI;

    public FileDialogRequestHandler(ApplicationDialogsUI applicationDialogsUI) {
        this.applicationDialogsUI = applicationDialogsUI;
    }

    public DialogResponse showDialog(DialogRequest dialogRequest) {
        final FileDialogRequest request = (FileDialogRequest) dialogRequest;
        final DialogResponse response = new DialogResponse(0);
        GUIApplication.onEventThread(new Runnable() {
            public void run() {
                final JFileChooser chooser = new JFileChooser();
                chooser.setMultiSelectionEnabled(request.isAllowMultipleSelections());
                for (FileFilter filter : request.getFileFilters()) {
                    chooser.addChoosableFileFilter(filter);
                }
                final Frame parent = applicationDialogsUI.getWindowsUI().getDialogParent();
                if (request.getDialogType() == JFileChooser.OPEN_DIALOG) {
                    if (chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION) {
                        response.setValue(chooser.isMultiSelectionEnabled() ? chooser.getSelectedFiles() : new File[] {chooser.getSelectedFile()});
                    }
                }
                else if (chooser.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION) {
                    response.setValue(chooser.getSelectedFile());
                }
            }
        });
        return response;
    }
}
