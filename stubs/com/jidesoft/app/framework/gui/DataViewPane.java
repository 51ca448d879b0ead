/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework.gui;

import com.jidesoft.app.framework.DataView;

import java.io.File;
import java.io.IOException;

import javax.swing.JPanel;

public abstract class DataViewPane extends JPanel implements DataView {

    public abstract void readData(File file) throws IOException;

    public abstract void writeData(File file) throws IOException;
}
