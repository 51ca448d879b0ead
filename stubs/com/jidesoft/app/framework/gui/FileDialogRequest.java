/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework.gui;

import javax.swing.filechooser.FileFilter;

/**
 * Asks for files to open or a file to save to, typed as JFileChooser's dialog types.
 */
public class FileDialogRequest extends DialogRequest {

    private final int dialogType;
    private final boolean allowMultipleSelections;
    private final FileFilter[] fileFilters;

    public FileDialogRequest(int dialogType, boolean allowMultipleSelections, FileFilter... fileFilters) {
        this.dialogType = dialogType;
        this.allowMultipleSelections = allowMultipleSelections;
        this.fileFilters = fileFilters;
    }

    public int getDialogType() {
        return dialogType;
    }

    public boolean isAllowMultipleSelections() {
        return allowMultipleSelections;
    }

    public FileFilter[] getFileFilters() {
        return fileFilters;
    }
}
