/*
 * Sets up a file-based application from an ApplicationModel: version, vendor, icons, look and
 * feel, window size and file dropping. It also keeps the printer page setup across runs. A
 * lifecycle listener rebuilds the default PageFormat from the "print" preferences node on opening,
 * and writes the current page format back on closing. Both handlers use the preferences node for
 * the main class's package via getPreferences. Each window the framework creates is sized to
 * 1000×720; a JFrame also gets a FileDropHandler that passes dropped files to this application's
 * openData.
 */
package com.daltevex.jdaf;

import com.jidesoft.app.framework.ApplicationLifecycleEvent;
import com.jidesoft.app.framework.ApplicationVetoException;
import com.jidesoft.app.framework.gui.ApplicationWindowsUI;
import com.jidesoft.app.framework.gui.GUIApplicationLifecycleAdapter;
import com.jidesoft.app.framework.gui.GUIApplicationLifecycleEvent;
import com.jidesoft.app.framework.gui.WindowCustomizer;
import com.jidesoft.app.framework.gui.filebased.FileBasedApplication;
import com.daltevex.application.ApplicationModel;
import com.daltevex.jide.JideHelper;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.net.URL;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class MFileBasedApplication extends FileBasedApplication {

    private ApplicationModel applicationModel;

    public MFileBasedApplication(ApplicationModel applicationModel, Action setupAction) {
        this.applicationModel = applicationModel;
        addLifecycleListener(new GUIApplicationLifecycleAdapter() {
            public void applicationOpening(ApplicationLifecycleEvent applicationLifecycleEvent) {
                final Preferences preferences = getPreferences();
                final PageFormat defaultPageFormat = getPrinter().getPageFormat();
                final Paper defaultPaper = defaultPageFormat.getPaper();

                // Here we pass in the current value (default value) of the double to the method.
                // This value is then returned if there's nothing saved in the user preferences.
                // the preference will be saved in applicationClosing().
                try {
                    // Checking nodeExists first avoids creating an empty node. On a first run
                    // nothing is restored and the printer keeps its own page format.
                    if (preferences.nodeExists("print")) {
                        final Preferences print = preferences.node("print");
                        final int orientation = print.getInt("orientation", defaultPageFormat.getOrientation());
                        final double paperWidth = print.getDouble("width", defaultPaper.getWidth());
                        final double paperHeight = print.getDouble("height", defaultPaper.getHeight());
                        final double imageableX = print.getDouble("imageableX", defaultPaper.getImageableX());
                        final double imageableY = print.getDouble("imageableY", defaultPaper.getImageableY());
                        final double imageableWidth = print.getDouble("imageableWidth", defaultPaper.getImageableWidth());
                        final double imageableHeight = print.getDouble("imageableHeight", defaultPaper.getImageableHeight());

                        // A fresh PageFormat and Paper, so every value comes either from
                        // preferences or from the printer's current format.
                        final PageFormat pageFormat = new PageFormat();
                        pageFormat.setOrientation(orientation);
                        final Paper paper = new Paper();
                        paper.setSize(paperWidth, paperHeight);
                        paper.setImageableArea(imageableX, imageableY, imageableWidth, imageableHeight);
                        pageFormat.setPaper(paper);

                        getPrinter().setDefaultPageFormat(pageFormat);
                    }
                } catch (BackingStoreException e) {
                    e.printStackTrace();
                }
            }

            // Nothing to do at GUI opening; this override is empty.
            public void guiOpening(GUIApplicationLifecycleEvent e) {
            }

            public void applicationClosing(ApplicationLifecycleEvent applicationLifecycleEvent) throws ApplicationVetoException {
                // store the current page setup so it is restored on the next start
                final Preferences preferences = getPreferences();

                final PageFormat defaultPageFormat = getPrinter().getPageFormat();
                final Paper defaultPaper = defaultPageFormat.getPaper();

                try {
                    // node() creates "print" if it is missing, so the next run's nodeExists check
                    // finds it after the first close.
                    final Preferences print = preferences.node("print");

                    print.putInt("orientation", defaultPageFormat.getOrientation());

                    print.putDouble("width", defaultPaper.getWidth());
                    print.putDouble("height", defaultPaper.getHeight());
                    print.putDouble("imageableX", defaultPaper.getImageableX());
                    print.putDouble("imageableY", defaultPaper.getImageableY());
                    print.putDouble("imageableWidth", defaultPaper.getImageableWidth());
                    print.putDouble("imageableHeight", defaultPaper.getImageableHeight());
                    // sync writes the values to the backing store now rather than at some later
                    // flush, before the application exits.
                    print.sync();

                } catch (BackingStoreException e) {
                    e.printStackTrace();
                }
            }
        });

        setVersion(applicationModel.getVersion());
        setVendor(applicationModel.getCopyright());

        // Resolved through the main class with Class.getResource, so a relative name is looked up
        // in that class's package. It is null when absent, which skips both icon steps below.
        URL iconUrl = applicationModel.getMainClass().getResource("icon32x32.gif");
        ImageIcon icon = iconUrl != null ? new ImageIcon(iconUrl) : new ImageIcon();
        if (iconUrl != null) { // Mac OS X
            try {
                // Uses Apple's com.apple.eawt API. Where that is missing or unsupported, the
                // errors caught below are ignored and startup goes on.
                MacOSXHelper.setDockIcon(icon.getImage());
            }
            catch (UnsatisfiedLinkError e) { // the OS does not support the Application class or whatever
            }
            catch (NoClassDefFoundError e) { // the OS does not support the Application class or whatever
            }
            catch (RuntimeException e) { // the OS does not support the Application class or whatever
            }
            catch (UnsupportedClassVersionError e) { // the OS does not support the Application class or whatever
            }
        }

        if (iconUrl != null) {
            getApplicationUIManager().setSmallIcon(icon);
            getApplicationUIManager().setLargeIcon(icon);
        }

        // With the framework not setting a look and feel, JideHelper.setupLookAndFeel below is the
        // only place one is installed.
        getApplicationUIManager().setSetsLookAndFeel(false); // we prefer using JIDE's Look and Feel

        try {
            // The look and feel is installed only when a setup action is given, and only after
            // that action has run.
            if (setupAction != null) {
                setupAction.actionPerformed(new ActionEvent(this, 0, null));
                JideHelper.setupLookAndFeel();
            }
        }
        catch (NoClassDefFoundError e) { // setup action or look and feel classes not available
        }

        // Closing the last data view keeps the application running, no new document is made at
        // start, and origination runs threaded.
        setExitApplicationOnLastDataView(false);
        setNewDataOnRun(false);
        setUseThreadedOrigination(true);

        addWindowCustomizer(new WindowCustomizer() {
            @Override
            public void customizeWindow(ApplicationWindowsUI uiManager, Container window) {
                // Setting both the preferred size and the current size makes the window open at
                // 1000×720 whether or not it is later packed.
                window.setPreferredSize(new Dimension(1000, 720));
                window.setSize(new Dimension(1000, 720));

                // Only a JFrame gets the drop handler, installed on its root pane so drops
                // anywhere in the frame reach it.
                if (window instanceof JFrame) {
                    ((JFrame) window).getRootPane().setTransferHandler(new FileDropHandler(MFileBasedApplication.this));
                }
            }

            @Override
            public void disposingWindow(ApplicationWindowsUI uiManager, Container window) {
            }
        });
    }

    public Frame getRootWindow() {
        // Prefers the dialog parent and falls back to the root window when there is none.
        Frame dialogParent = getApplicationUIManager().getWindowsUI().getDialogParent();
        if (dialogParent != null) {
            return dialogParent;
        }
        else {
            return getApplicationUIManager().getWindowsUI().getRootWindow();
        }
    }

    public Preferences getPreferences() {
        // Keyed on the main class's package, e.g. a class in com.example.app maps to the user node
        // /com/example/app.
        return Preferences.userNodeForPackage(applicationModel.getMainClass());
    }

    public ApplicationModel getApplicationModel() {
        return applicationModel;
    }


}
