/*
 * Lets a window accept files dragged onto it and opens each one in the application. canImport
 * accepts only drops that carry a file list. importData checks this again, then calls openData for
 * each existing file or directory, printing and skipping any that fail. The result is true once
 * the list has been read, even if some files failed to open, and false only when the list cannot
 * be obtained.
 */
package com.daltevex.jdaf;

import com.jidesoft.app.framework.DataModelException;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.TransferHandler;

class FileDropHandler extends TransferHandler {

    private final MFileBasedApplication application;

    public FileDropHandler(MFileBasedApplication application) {
        this.application = application;
    }

    public boolean canImport(TransferSupport support) {
        // Rejects clipboard pastes, so only drag-and-drop reaches importData.
        if (!support.isDrop()) {
            return false;
        }

        // only import file lists
        if (!support.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
            return false;
        }

        return true;
    }

    public boolean importData(TransferSupport support) {
        if (!canImport(support)) {
            return false;
        }

        Transferable transferable = support.getTransferable();
        try {
            // javaFileListFlavor delivers a java.util.List of File, which makes this unchecked
            // cast hold.
            List<File> data = (List<File>) transferable.getTransferData(DataFlavor.javaFileListFlavor);
            for (File file : data) {
                // Null entries and paths that no longer exist are skipped without notice.
                if (file != null && file.exists()) {
                    // Directories and plain files both go to openData; what opening a directory
                    // means is left to the application.
                    if (file.isDirectory()) {
                        try {
                            application.openData(file);
                        } catch (DataModelException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            application.openData(file);
                        } catch (DataModelException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // True even when one or more openData calls threw, since those failures are only
            // printed.
            return true;
        } catch (UnsupportedFlavorException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
    }
}
