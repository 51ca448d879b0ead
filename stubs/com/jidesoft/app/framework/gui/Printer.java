/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework.gui;

import java.awt.Component;
import java.awt.print.PageFormat;

import javax.swing.JOptionPane;

public class Printer {

    private PageFormat pageFormat = new PageFormat();

    public PageFormat getPageFormat() {
        return pageFormat;
    }

    public void setDefaultPageFormat(PageFormat pageFormat) {
        this.pageFormat = pageFormat;
    }

    /**
     * Only the orientation is chosen, so that no print service is needed.
     */
    public void pageSetup(Component parent) {
        final String[] orientations = {"Landscape", "Portrait", "Reverse landscape"};
        final int choice = JOptionPane.showOptionDialog(parent, "Orientation", "Page Setup", JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE, null, orientations, orientations[pageFormat.getOrientation()]);
        if (choice >= 0) {
            final PageFormat changed = (PageFormat) pageFormat.clone();
            changed.setOrientation(choice);
            pageFormat = changed;
        }
    }
}
