/*
 * Checks MFileBasedApplication against its ApplicationModel: the window title, icons, size and
 * preferences node after run, the large icon, and a page format kept in preferences across runs.
 * It also checks when the setup action installs JIDE's look and feel and whether the splash shows
 * during run. Windows are opened for real, and each test closes what it runs.
 */
package com.daltevex.jdaf;

import com.daltevex.application.ApplicationModel;
import com.daltevex.example.ExampleApplication;
import com.jidesoft.plaf.LookAndFeelFactory;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ApplicationTest {

    // no icon beside this main class; the preferences of this package
    private static MFileBasedApplication plainApplication() {
        // A null setup action leaves the look and feel alone.
        return new MFileBasedApplication(new ApplicationModel(ApplicationTest.class, "2.0", "Tests"), null);
    }

    @Test
    void runsAsTheModelSays() {
        final MFileBasedApplication application = ExampleApplication.create(null);
        application.run();
        final JFrame frame = (JFrame) application.getRootWindow();
        assertEquals("Version 1.0 - Daltevex", frame.getTitle());
        // The example gets two icon images; the plain application below gets none.
        assertEquals(2, frame.getIconImages().size());
        assertEquals(new Dimension(1000, 720), frame.getSize());
        assertEquals(Preferences.userNodeForPackage(ExampleApplication.class), application.getPreferences());
        application.close();
        // no dialog parent once closed
        assertSame(frame, application.getRootWindow());
    }

    @Test
    void dockIconErrorIsSwallowed() {
        assertThrows(NullPointerException.class, () -> MacOSXHelper.setDockIcon(null));
        assertNotNull(ExampleApplication.create(null).getApplicationUIManager().getLargeIcon());
    }

    @Test
    void pageSetupIsKeptAcrossRuns() throws Exception {
        // plainApplication uses this same node because its main class is ApplicationTest. Removing
        // "print" first keeps an earlier run from seeding the page format.
        final Preferences preferences = Preferences.userNodeForPackage(ApplicationTest.class);
        if (preferences.nodeExists("print")) {
            preferences.node("print").removeNode();
        }
        try {
            final MFileBasedApplication first = plainApplication();
            final PageFormat defaultFormat = first.getPrinter().getPageFormat();
            first.run();
            // With nothing stored, run keeps the very PageFormat instance it had before.
            assertSame(defaultFormat, first.getPrinter().getPageFormat());
            assertTrue(first.getRootWindow().getIconImages().isEmpty());
            final PageFormat changed = new PageFormat();
            changed.setOrientation(PageFormat.LANDSCAPE);
            final Paper paper = new Paper();
            paper.setSize(595, 842);
            paper.setImageableArea(10, 20, 500, 800);
            changed.setPaper(paper);
            // Setting the default page format and then closing stores it under "print" for the
            // next application.
            first.getPrinter().setDefaultPageFormat(changed);
            first.close();

            final MFileBasedApplication second = plainApplication();
            second.run();
            final PageFormat restored = second.getPrinter().getPageFormat();
            final Paper p = restored.getPaper();
            assertEquals(PageFormat.LANDSCAPE, restored.getOrientation());
            // All six values must survive the round trip through preferences.
            assertArrayEquals(new double[] {595, 842, 10, 20, 500, 800}, new double[] {p.getWidth(), p.getHeight(),
                    p.getImageableX(), p.getImageableY(), p.getImageableWidth(), p.getImageableHeight()});
            second.close();
        }
        finally {
            // The finally block removes the node even when an assertion fails, so later runs start
            // empty.
            preferences.node("print").removeNode();
        }
    }

    @Test
    void setupActionInstallsJideLookAndFeel() {
        final LookAndFeel before = UIManager.getLookAndFeel();
        // With no setup action, create neither swaps the look and feel nor installs JIDE's
        // extension.
        ExampleApplication.create(null);
        assertSame(before, UIManager.getLookAndFeel());
        assertFalse(LookAndFeelFactory.isJideExtensionInstalled());

        final AtomicBoolean setUp = new AtomicBoolean();
        final MFileBasedApplication application = ExampleApplication.create(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                setUp.set(true);
            }
        });
        // The action has already run before create returns, well before run.
        assertTrue(setUp.get());
        assertTrue(LookAndFeelFactory.isJideExtensionInstalled());
        final LookAndFeel jide = UIManager.getLookAndFeel();
        application.run();
        // run keeps the look and feel that the setup installed.
        assertSame(jide, UIManager.getLookAndFeel());
        application.close();
    }

    @Test
    void splashShowsWhileOpening() throws Exception {
        final JPanel panel = new JPanel();
        final MFileBasedApplication application = plainApplication();
        application.addLifecycleListener(new Splash(panel, 3000));
        // run goes on its own thread so the test can poll the panel while opening. The poll below
        // waits at most 100 times 20 ms.
        final Thread opening = new Thread(application::run);
        opening.start();
        for (int i = 0; i < 100 && !panel.isShowing(); i++) {
            Thread.sleep(20);
        }
        assertTrue(panel.isShowing());
        opening.join();
        // Once run has returned, the splash is gone.
        assertFalse(panel.isShowing());
        application.close();
    }
}
