/*
 * Drives the running example. Before each test, a fresh application is run and its View menu
 * fetched; after each test, the application is closed. Files are written into a JUnit temporary
 * folder and opened with openData. The tests cover dropped files, the Clear item and style items
 * following the view in front, and how DefaultMutableSingleSelection tells its listeners.
 */
package com.daltevex.jdaf;

import com.daltevex.example.ExampleApplication;
import com.daltevex.example.ExampleApplication.TextView;
import com.daltevex.selection.MutableSingleSelection;
import com.daltevex.selection.SingleSelectionListener;
import com.daltevex.selection.implementation.DefaultMutableSingleSelection;
import com.jidesoft.app.framework.DataView;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class ExampleTest {

    @TempDir
    Path folder;
    private MFileBasedApplication application;
    private JMenu viewMenu;

    @BeforeEach
    void run() {
        application = ExampleApplication.create(null);
        application.run();
        // Index 1 because the window customizer appends View after the first menu.
        viewMenu = ((JFrame) application.getRootWindow()).getJMenuBar().getMenu(1);
    }

    @AfterEach
    void close() {
        application.close();
    }

    private File file(String name, String text) throws Exception {
        return Files.writeString(folder.resolve(name), text).toFile();
    }

    private TextView open(String text) throws Exception {
        // The file is named after its own text, so open("text") writes text.txt holding "text";
        // the view just opened is then in front.
        application.openData(file(text + ".txt", text));
        return (TextView) application.getFrontDataView();
    }

    @Test
    void droppedFilesOpen() throws Exception {
        // Only the last two entries can open: the first is a missing file, then come a folder and
        // a .bin file with no format.
        final List<File> files = List.of(new File(folder.toFile(), "missing.txt"), folder.toFile(),
                file("c.bin", "no format"), file("a.txt", "a"), file("b.txt", "b"));
        // Offers just the file-list flavor and returns the list for any flavor asked.
        final Transferable fileList = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] {DataFlavor.javaFileListFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }

            public Object getTransferData(DataFlavor flavor) {
                return files;
            }
        };
        final JRootPane rootPane = ((JFrame) application.getRootWindow()).getRootPane();
        // Asked directly, the root pane's TransferHandler refuses the list; files open only
        // through the drop target below.
        assertFalse(rootPane.getTransferHandler().importData(new TransferHandler.TransferSupport(rootPane, fileList)));

        final DropTarget dropTarget = rootPane.getDropTarget();
        // getCurrentDataFlavors is overridden because there is no real drag behind the event;
        // dragEnter comes first, as in a real drag, before drop.
        dropTarget.dragEnter(new DropTargetDragEvent(dropTarget.getDropTargetContext(), new Point(), DnDConstants.ACTION_COPY,
                DnDConstants.ACTION_COPY) {
            public DataFlavor[] getCurrentDataFlavors() {
                return fileList.getTransferDataFlavors();
            }
        });
        dropTarget.drop(new DropTargetDropEvent(dropTarget.getDropTargetContext(), new Point(), DnDConstants.ACTION_COPY,
                DnDConstants.ACTION_COPY) {
            public Transferable getTransferable() {
                return fileList;
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return fileList.isDataFlavorSupported(flavor);
            }
        });
        // Two tabs, for a.txt and b.txt; the unusable entries are skipped without failing the
        // drop.
        assertEquals(2, ((JTabbedPane) rootPane.getContentPane().getComponent(0)).getTabCount());
        // b.txt comes last, so its view ends up in front.
        assertEquals("b", ((TextView) application.getFrontDataView()).textArea.getText());
    }

    @Test
    void clearFollowsTheFrontView() throws Exception {
        final Action clear = viewMenu.getItem(0).getAction();
        final ActionEvent event = new ActionEvent(this, 0, "Clear");
        assertFalse(clear.isEnabled());
        // With no view the action is disabled, yet calling actionPerformed directly still throws
        // rather than doing nothing.
        assertThrows(IllegalArgumentException.class, () -> clear.actionPerformed(event));

        final TextView first = open("text");
        assertTrue(clear.isEnabled());
        // invokeAndWait runs the action on the event thread, and the document listener has
        // finished before the asserts.
        SwingUtilities.invokeAndWait(() -> clear.actionPerformed(event));
        assertEquals("", first.textArea.getText());
        // The view's own action went disabled when its text emptied, and the menu action mirrors
        // it.
        assertFalse(clear.isEnabled());

        final TextView second = open("more");
        assertTrue(clear.isEnabled());
        SwingUtilities.invokeAndWait(() -> clear.actionPerformed(event));
        assertEquals("", second.textArea.getText());
        // the first view's action no longer drives this one
        SwingUtilities.invokeAndWait(() -> first.textArea.setText("again"));
        // "again" enables only the first view's action; the menu follows the second view, which is
        // in front and empty.
        assertFalse(clear.isEnabled());
    }

    @Test
    void styleItemsFollowTheFrontSelection() throws Exception {
        final JMenuItem plain = viewMenu.getItem(1);
        final JMenuItem bold = viewMenu.getItem(2);
        // vetoEnable returning true keeps this extra item disabled even while a view is in front.
        final FocusTrackingRadioButtonMenuItem<String> vetoed = new FocusTrackingRadioButtonMenuItem<String>("Bold", application) {
            protected MutableSingleSelection<String> getSelection(DataView dataView) {
                return ((TextView) dataView).style;
            }

            protected boolean vetoEnable() {
                return true;
            }
        };
        assertFalse(bold.isEnabled());

        final TextView first = open("text");
        assertTrue(bold.isEnabled());
        assertFalse(vetoed.isEnabled());
        // Plain is selected because every TextView's style starts at "Plain".
        assertTrue(plain.isSelected());
        SwingUtilities.invokeAndWait(bold::doClick);
        assertEquals("Bold", first.style.getSelected());
        assertTrue(bold.isSelected());
        // A change made in code reaches the item through the selection's listener.
        SwingUtilities.invokeAndWait(() -> first.style.setSelected("Plain"));
        assertFalse(bold.isSelected());

        open("other");
        // With "other" in front, the item follows the new view, which is still Plain, so the first
        // view's change no longer shows.
        SwingUtilities.invokeAndWait(() -> first.style.setSelected("Bold"));
        assertFalse(bold.isSelected());
    }

    @Test
    void selectionTellsItsListenersOfEachChange() {
        final MutableSingleSelection<String> selection = new DefaultMutableSingleSelection<>("Plain");
        final List<String> told = new ArrayList<>();
        final SingleSelectionListener<String> listener = event -> told.add(event.getCurrentSelection());
        selection.addSingleSelectionListener(listener);
        selection.setSelected("Bold");
        selection.removeSingleSelectionListener(listener);
        selection.setSelected("Italic");
        // Only Bold is recorded: the initial Plain fires nothing, and Italic comes after the
        // listener is removed.
        assertEquals(List.of("Bold"), told);
    }
}
