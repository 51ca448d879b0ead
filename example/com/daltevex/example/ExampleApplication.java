/*
 * Builds a text editor on MFileBasedApplication in which each .txt file opens as a TextView
 * holding a text area, a "clear" action and a style selection. create wires in the model, a
 * splash, a JavaFX file dialog handler, the file mapping and a View menu, and returns the
 * application without running it, so the caller must call run. The View menu holds a
 * DataViewPaneAction named "clear" and one radio item for each entry of STYLES. Both kinds of item
 * act on whichever TextView is in front, as ExampleTest checks. main passes a setup action that
 * only prints a line.
 */
package com.daltevex.example;

import com.daltevex.application.ApplicationModel;
import com.daltevex.jdaf.DataViewPaneAction;
import com.daltevex.jdaf.FXFileDialogRequestHandler;
import com.daltevex.jdaf.FocusTrackingRadioButtonMenuItem;
import com.daltevex.jdaf.MFileBasedApplication;
import com.daltevex.jdaf.Splash;
import com.daltevex.selection.MutableSingleSelection;
import com.daltevex.selection.SingleSelectionListener;
import com.daltevex.selection.implementation.DefaultMutableSingleSelection;
import com.daltevex.selection.implementation.SingleSelectionEvent;
import com.jidesoft.app.framework.DataView;
import com.jidesoft.app.framework.file.FileFormat;
import com.jidesoft.app.framework.gui.ApplicationDialogsUI;
import com.jidesoft.app.framework.gui.ApplicationWindowsUI;
import com.jidesoft.app.framework.gui.DataViewPane;
import com.jidesoft.app.framework.gui.WindowCustomizer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A text editor on the library: each text file opens in a tab with a Clear action and a style.
 */
public class ExampleApplication {

    /**
     * Each name's position is used as an AWT font style: Plain 0 is Font.PLAIN, Bold 1 is
     * Font.BOLD and Italic 2 is Font.ITALIC, so reordering this list changes the fonts. The order
     * also sets the order of the radio items.
     */
    public static final List<String> STYLES = Arrays.asList("Plain", "Bold", "Italic");

    /**
     * "clear" in its action map is enabled while there is text.
     */
    public static class TextView extends DataViewPane {
        /**
         * Public so that tests and other code can read and set the text directly.
         */
        public final JTextArea textArea = new JTextArea();
        /**
         * Starts at "Plain" without firing, because the listener is added later, so the font is
         * left as the text area created it until the first change.
         */
        public final MutableSingleSelection<String> style = new DefaultMutableSingleSelection<>("Plain");

        public TextView() {
            setLayout(new BorderLayout());
            add(new JScrollPane(textArea));
            // Emptying the text fires removeUpdate below, which disables this same action again.
            final Action clear = new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    textArea.setText("");
                }
            };
            // A new text area is empty, so the action starts disabled and only a document event
            // can enable it.
            clear.setEnabled(false);
            // The key must match the name given to DataViewPaneAction in create, or the menu item
            // finds no action to follow.
            getActionMap().put("clear", clear);
            textArea.getDocument().addDocumentListener(new DocumentListener() {
                // Insert and remove both fall through to changedUpdate, so every edit rechecks the
                // length.
                public void insertUpdate(DocumentEvent e) {
                    changedUpdate(e);
                }

                public void removeUpdate(DocumentEvent e) {
                    changedUpdate(e);
                }

                public void changedUpdate(DocumentEvent e) {
                    // For example, reading "text" inserts 4 characters, which gives length 4 and
                    // enables the action. Clearing leaves length 0 and disables it.
                    clear.setEnabled(e.getDocument().getLength() > 0);
                }
            });
            style.addSingleSelectionListener(new SingleSelectionListener<String>() {
                public void selectionChanged(SingleSelectionEvent<String> selectionEvent) {
                    // indexOf gives an int, so the deriveFont(int style) overload is chosen. It
                    // keeps the family and size, and "Bold" gives 1, which is Font.BOLD.
                    textArea.setFont(textArea.getFont().deriveFont(STYLES.indexOf(selectionEvent.getCurrentSelection())));
                }
            });
        }

        public void readData(File file) throws IOException {
            // Files.readString decodes as UTF-8 and throws on malformed input. setText replaces
            // all text and fires the document events that set clear's state.
            textArea.setText(Files.readString(file.toPath()));
        }

        public void writeData(File file) throws IOException {
            // Creates or truncates the file and writes the whole text as UTF-8.
            Files.writeString(file.toPath(), textArea.getText());
        }
    }

    /**
     * The example's application, not yet running.
     */
    public static MFileBasedApplication create(Action setupAction) {
        final MFileBasedApplication application = new MFileBasedApplication(
                new ApplicationModel(ExampleApplication.class, "1.0", "Daltevex"), setupAction);
        final JPanel splash = new JPanel();
        splash.add(new JLabel("Example 1.0"));
        // ApplicationTest shows the splash panel showing while run is opening the application and
        // hidden once run returns.
        application.addLifecycleListener(new Splash(splash, 1000));
        final ApplicationDialogsUI dialogsUI = application.getApplicationUIManager().getDialogsUI();
        // The handler wraps the same dialogsUI; FXFileDialogTest turns JavaFX off on it to get the
        // Swing chooser.
        dialogsUI.setFileDialogRequestHandler(new FXFileDialogRequestHandler(dialogsUI));
        // Only .txt files become views; ExampleTest shows a .bin file, a folder and a missing file
        // left unopened.
        application.addFileMapping(new FileFormat("Text files", "txt"), TextView.class);

        final JMenu viewMenu = new JMenu("View");
        // As a data view listener, the action takes the "clear" action of the view in front. With
        // no view it is disabled, and performing it throws IllegalArgumentException.
        final DataViewPaneAction clear = new DataViewPaneAction("clear");
        clear.putValue(Action.NAME, "Clear");
        application.addDataViewListener(clear);
        // The tests find Clear at index 0 and the styles at indexes 1 to 3, so the order here
        // matters.
        viewMenu.add(clear);
        for (String style : STYLES) {
            viewMenu.add(new FocusTrackingRadioButtonMenuItem<String>(style, application) {
                protected MutableSingleSelection<String> getSelection(DataView dataView) {
                    // The cast holds only while TextView is the sole mapped view class.
                    return ((TextView) dataView).style;
                }
            });
        }
        application.addWindowCustomizer(new WindowCustomizer() {
            // Appends View after the menus already in the bar, which is why the tests fetch it as
            // menu 1.
            public void customizeWindow(ApplicationWindowsUI uiManager, Container window) {
                ((JFrame) window).getJMenuBar().add(viewMenu);
            }

            public void disposingWindow(ApplicationWindowsUI uiManager, Container window) {
            }
        });
        // Returned before run, so callers can add listeners or change handlers first.
        return application;
    }

    public static void main(String[] args) {
        // Builds the application with a setup action, then runs it.
        create(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                System.out.println("Setting up the example");
            }
        }).run();
    }
}
