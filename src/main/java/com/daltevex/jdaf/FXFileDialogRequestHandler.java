/*
 * Replaces the framework's file dialogs with JavaFX FileChooser dialogs, and uses the inherited
 * dialogs when the flag is off or JavaFX classes are missing. The calling thread builds a
 * FileChooser from the request's filters and hands the dialog to the JavaFX thread with
 * Platform.runLater. It then blocks on a latch until that thread has put the chosen files into the
 * response. The JFXPanel is created once and kept in a static field shared by all instances.
 */
package com.daltevex.jdaf;

import com.jidesoft.app.framework.file.FileFormatFileFilter;
import com.jidesoft.app.framework.gui.ApplicationDialogsUI;
import com.jidesoft.app.framework.gui.DialogRequest;
import com.jidesoft.app.framework.gui.DialogResponse;
import com.jidesoft.app.framework.gui.FileDialogRequest;
import com.jidesoft.app.framework.gui.FileDialogRequestHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.stage.FileChooser;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * Make Java FX file dialogs the default.
 */
public class FXFileDialogRequestHandler extends FileDialogRequestHandler {

    private boolean useFXFileDialogs = true;

    public FXFileDialogRequestHandler(ApplicationDialogsUI applicationDialogsUI) {
        super(applicationDialogsUI);
    }

    public boolean isUseFXFileDialogs() {
        return useFXFileDialogs;
    }

    public void setUseFXFileDialogs(boolean useFXFileDialogs) {
        this.useFXFileDialogs = useFXFileDialogs;
    }

    /**
     * Created lazily on the first JavaFX dialog and kept for the life of the class, so later
     * dialogs do not create another panel.
     */
    private static JFXPanel fxPanel = null;

    @Override
    public DialogResponse showDialog(final DialogRequest dialogRequest) {
        final FileDialogRequest request = (FileDialogRequest) dialogRequest;
        if (useFXFileDialogs) {
            // A missing JavaFX class shows up when JFXPanel or FileChooser is first touched on
            // this thread. That sends the request to the inherited dialog instead.
            try {
                // creating a JFXPanel initializes the Java FX toolkit
                if (fxPanel == null)
                    fxPanel = new JFXPanel();

                final FileChooser fileChooser = new FileChooser();
                for (FileFilter filter : request.getFileFilters()) {
                    // Every filter must be a FileFormatFileFilter, or the cast fails. Each file
                    // type becomes a glob, e.g. type "txt" becomes "*.txt" under the filter's
                    // description.
                    final FileFormatFileFilter fileFilter = (FileFormatFileFilter) filter;
                    final ArrayList<String> types = new ArrayList<>();
                    for (String type : fileFilter.getFileFormat().getFileTypes()) {
                        types.add("*." + type);
                    }
                    fileChooser.getExtensionFilters().add(new FileChooser.ExtensionFilter(filter.getDescription(), types));
                }

                final CountDownLatch latch = new CountDownLatch(1);
                // Built with 0. Cancelling a multi-select dialog, or a dialog type other than open
                // or save, leaves this value in place.
                final DialogResponse response = new DialogResponse(0);
                Platform.runLater(new Runnable() {
                    @Override
                    public void run() {
                        switch (request.getDialogType()) {
                            case JFileChooser.OPEN_DIALOG:
                                if (request.isAllowMultipleSelections()) {
                                    // Returns null when the user cancels, in which case the
                                    // response value is not replaced.
                                    List<File> files = fileChooser.showOpenMultipleDialog(null);
                                    if (files != null) {
                                        response.setValue(files.toArray(new File[files.size()]));
                                    }
                                } else {
                                    // On cancel, showOpenDialog returns null, so the value becomes
                                    // a one-element array holding null.
                                    response.setValue(new File[]{fileChooser.showOpenDialog(null)});
                                }
                                break;
                            case JFileChooser.SAVE_DIALOG:
                                // The save branch stores a single File, or null on cancel, not an
                                // array as the open branches do.
                                response.setValue(fileChooser.showSaveDialog(null));
                                break;
                        }

                        // Releases the caller waiting on the latch once the dialog has closed and
                        // the response is filled in.
                        latch.countDown();
                    }
                });

                try {
                    // Blocks the calling thread until the JavaFX thread has run the dialog. If
                    // interrupted, the stack trace is printed and the response is returned as it
                    // stands.
                    latch.await();
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }

                return response;
            }
            catch (NoClassDefFoundError e) {
                // no Java FX found, fall back to the default file dialogs
                return super.showDialog(dialogRequest);
            }
        }
        else {
            return super.showDialog(dialogRequest);
        }
    }
}
