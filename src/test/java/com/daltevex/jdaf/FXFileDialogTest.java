/*
 * Opens and saves through the example's File menu using the JavaFX dialog, then opens again
 * through the Swing JFileChooser after turning JavaFX off. The JavaFX dialog is answered by
 * running the external xdotool command, so the test needs an X display with xdotool installed.
 * await polls a condition and fails if it never holds, and the whole test is capped at 120
 * seconds.
 */
package com.daltevex.jdaf;

import com.daltevex.example.ExampleApplication;
import com.daltevex.example.ExampleApplication.TextView;
import com.jidesoft.app.framework.DataView;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Open... and Save As... of the example, after JIDE's look and feel is set up.
 */
class FXFileDialogTest {

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 tries 100 ms apart, about 10 s, then one last check that fails the test if the
        // condition still does not hold.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Window lastWindow() {
        final Window[] windows = Window.getWindows();
        // Takes the last entry as the newest window and throws on an empty array.
        return windows[windows.length - 1];
    }

    /**
     * Types the path into the GTK dialog that JavaFX shows, and chooses it.
     */
    private static void answerFXDialog(Path path) throws Exception {
        // search --sync waits for a visible window whose class name is exactly java, focuses it
        // and sleeps 1 s. It then types the path with a 50 ms delay between keys.
        xdotool("search", "--sync", "--onlyvisible", "--classname", "^java$", "windowfocus", "sleep", "1",
                "type", "--delay", "50", path.toString());
        Thread.sleep(1000);
        xdotool("key", "Return");
    }

    private static void xdotool(String... arguments) throws Exception {
        final ProcessBuilder command = new ProcessBuilder(arguments);
        // command() is the builder's own list, so inserting puts the program name before the
        // arguments.
        command.command().add(0, "xdotool");
        // inheritIO sends xdotool's output to the test log, and a non-zero exit code fails the
        // test.
        assertEquals(0, command.inheritIO().start().waitFor());
    }

    @Test
    @Timeout(120)
    void openAndSaveThroughFXThenSwing(@TempDir Path folder) throws Exception {
        // A non-null setup action, even an empty one, is what installs JIDE's look and feel.
        final MFileBasedApplication application = ExampleApplication.create(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
            }
        });
        application.run();
        // Item 0 of this menu is taken as Open and item 1 as Save As.
        final JMenu fileMenu = ((JFrame) application.getRootWindow()).getJMenuBar().getMenu(0);
        final Path opened = Files.writeString(folder.resolve("opened.txt"), "from FX");
        SwingUtilities.invokeAndWait(fileMenu.getItem(0)::doClick);
        answerFXDialog(opened);
        await(() -> application.getFrontDataView() != null);
        final DataView front = application.getFrontDataView();
        assertEquals("from FX", ((TextView) front).textArea.getText());

        final Path saved = folder.resolve("saved.txt");
        SwingUtilities.invokeAndWait(fileMenu.getItem(1)::doClick);
        answerFXDialog(saved);
        // The test waits for the file to have content, then checks that the whole text was
        // written.
        await(() -> saved.toFile().length() > 0);
        assertEquals("from FX", Files.readString(saved));

        // New text on disk makes the Swing-opened view distinct from the first one.
        Files.writeString(opened, "from Swing");
        ((FXFileDialogRequestHandler) application.getApplicationUIManager().getDialogsUI().getFileDialogRequestHandler())
                .setUseFXFileDialogs(false);
        SwingUtilities.invokeAndWait(fileMenu.getItem(0)::doClick);
        // Waits until the newest window is a showing JDialog, which is taken to be the Swing
        // chooser.
        await(() -> lastWindow() instanceof JDialog && lastWindow().isShowing());
        // The test assumes the chooser is the first component of the dialog's content pane.
        final JFileChooser chooser = (JFileChooser) ((JDialog) lastWindow()).getContentPane().getComponent(0);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFiles(new File[] {opened.toFile()});
            // Selecting and approving on the event thread stands in for a user's click.
            chooser.approveSelection();
        });
        // The new view must differ from the one opened through JavaFX.
        await(() -> application.getFrontDataView() != front);
        assertEquals("from Swing", ((TextView) application.getFrontDataView()).textArea.getText());
        application.close();
    }
}
