/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework.gui.filebased;

import com.jidesoft.app.framework.DataModelException;
import com.jidesoft.app.framework.file.FileFormat;
import com.jidesoft.app.framework.file.FileFormatFileFilter;
import com.jidesoft.app.framework.gui.ApplicationUIManager;
import com.jidesoft.app.framework.gui.DataViewPane;
import com.jidesoft.app.framework.gui.FileDialogRequest;
import com.jidesoft.app.framework.gui.GUIApplication;
import com.jidesoft.app.framework.gui.Printer;
import com.jidesoft.app.framework.gui.WindowCustomizer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;

/**
 * One root frame with a File menu, and a tab for each view.
 */
public class FileBasedApplication extends GUIApplication {

    private final ApplicationUIManager applicationUIManager = new ApplicationUIManager();
    private final Printer printer = new Printer();
    private final List<WindowCustomizer> windowCustomizers = new ArrayList<>();
    private final Map<FileFormat, Class<? extends DataViewPane>> fileMappings = new LinkedHashMap<>();
    private JTabbedPane tabs;
    private JFrame frame;
    private String version;
    private String vendor;
    private boolean useThreadedOrigination;

    public ApplicationUIManager getApplicationUIManager() {
        return applicationUIManager;
    }

    public Printer getPrinter() {
        return printer;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void addWindowCustomizer(WindowCustomizer windowCustomizer) {
        windowCustomizers.add(windowCustomizer);
    }

    /**
     * Files of the format open in a new view of the class, made with its no-argument constructor.
     */
    public void addFileMapping(FileFormat fileFormat, Class<? extends DataViewPane> viewClass) {
        fileMappings.put(fileFormat, viewClass);
    }

    /**
     * This stand-in closes no views, so there is no last view to exit on.
     */
    public void setExitApplicationOnLastDataView(boolean exitApplicationOnLastDataView) {
    }

    /**
     * This stand-in opens views of files only, so there is no new data to make on run.
     */
    public void setNewDataOnRun(boolean newDataOnRun) {
    }

    /**
     * When true, Open... and Save As... run on a thread of their own.
     */
    public void setUseThreadedOrigination(boolean useThreadedOrigination) {
        this.useThreadedOrigination = useThreadedOrigination;
    }

    public void run() {
        fireLifecycle(OPENING);
        onEventThread(new Runnable() {
            public void run() {
                openRootWindow();
            }
        });
        fireLifecycle(OPENED);
    }

    private void openRootWindow() {
        try {
            if (applicationUIManager.isSetsLookAndFeel()) {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        frame = new JFrame("Version " + version + " - " + vendor);
        if (applicationUIManager.getSmallIcon() != null) {
            frame.setIconImages(List.of(applicationUIManager.getSmallIcon().getImage(), applicationUIManager.getLargeIcon().getImage()));
        }
        frame.setJMenuBar(new JMenuBar());
        final JMenu fileMenu = frame.getJMenuBar().add(new JMenu("File"));
        for (String command : new String[] {"Open...", "Save As...", "Page Setup...", "Exit"}) {
            fileMenu.add(command).addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    command(e.getActionCommand());
                }
            });
        }
        tabs = new JTabbedPane();
        tabs.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                activate((DataViewPane) tabs.getSelectedComponent());
            }
        });
        frame.add(tabs);
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                exit();
            }
        });
        applicationUIManager.getWindowsUI().setRootWindow(frame);
        for (WindowCustomizer windowCustomizer : windowCustomizers) {
            windowCustomizer.customizeWindow(applicationUIManager.getWindowsUI(), frame);
        }
        fireLifecycle(GUI_OPENING);
        frame.setVisible(true);
    }

    private void command(final String command) {
        if (command.equals("Page Setup...")) {
            printer.pageSetup(frame);
        }
        else if (command.equals("Exit")) {
            exit();
        }
        else {
            final Runnable origination = new Runnable() {
                public void run() {
                    try {
                        originate(command.equals("Open..."));
                    }
                    catch (DataModelException e) {
                        JOptionPane.showMessageDialog(frame, e.getMessage());
                    }
                }
            };
            if (useThreadedOrigination) {
                new Thread(origination).start();
            }
            else {
                origination.run();
            }
        }
    }

    /**
     * Asks the file dialog handler for the files to open, or the file to save the front view to.
     */
    private void originate(boolean open) throws DataModelException {
        final DataViewPane front = (DataViewPane) getFrontDataView();
        if (!open && front == null) {
            return;
        }
        final List<FileFilter> filters = new ArrayList<>();
        for (FileFormat fileFormat : fileMappings.keySet()) {
            filters.add(new FileFormatFileFilter(fileFormat));
        }
        final Object chosen = applicationUIManager.getDialogsUI().getFileDialogRequestHandler()
                .showDialog(new FileDialogRequest(open ? JFileChooser.OPEN_DIALOG : JFileChooser.SAVE_DIALOG, open, filters.toArray(new FileFilter[0]))).getValue();
        if (chosen instanceof File[]) {
            for (File file : (File[]) chosen) {
                openData(file);
            }
        }
        else if (chosen != null) {
            try {
                front.writeData((File) chosen);
            }
            catch (IOException e) {
                throw new DataModelException("Cannot save " + chosen, e);
            }
        }
    }

    /**
     * Opens the file in a new view of the first format that accepts it.
     */
    public void openData(final File file) throws DataModelException {
        for (Map.Entry<FileFormat, Class<? extends DataViewPane>> mapping : fileMappings.entrySet()) {
            if (file.isFile() && new FileFormatFileFilter(mapping.getKey()).accept(file)) {
                final DataViewPane view;
                try {
                    view = mapping.getValue().getDeclaredConstructor().newInstance();
                    view.readData(file);
                }
                catch (ReflectiveOperationException | IOException e) {
                    throw new DataModelException("Cannot open " + file, e);
                }
                onEventThread(new Runnable() {
                    public void run() {
                        tabs.addTab(file.getName(), view);
                        tabs.setSelectedComponent(view);
                    }
                });
                return;
            }
        }
        throw new DataModelException("No file format for " + file, null);
    }

    /**
     * False when a lifecycle listener vetoes closing.
     */
    public boolean close() {
        final boolean closing = fireLifecycle(CLOSING);
        if (closing) {
            onEventThread(new Runnable() {
                public void run() {
                    for (WindowCustomizer windowCustomizer : windowCustomizers) {
                        windowCustomizer.disposingWindow(applicationUIManager.getWindowsUI(), frame);
                    }
                    frame.dispose();
                }
            });
        }
        return closing;
    }

    public void exit() {
        if (close()) {
            System.exit(0);
        }
    }
}
