/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework.gui.actions;

import com.jidesoft.app.framework.DataView;
import com.jidesoft.app.framework.gui.DataViewEvent;
import com.jidesoft.app.framework.gui.DataViewListener;
import com.jidesoft.app.framework.gui.GUIApplication;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Added as a data view listener, it acts on the application's front view.
 */
public abstract class ActiveStateAction extends AbstractAction implements DataViewListener {

    private GUIApplication application;

    public void dataViewActivated(DataViewEvent e) {
        application = (GUIApplication) e.getSource();
    }

    public void actionPerformed(ActionEvent e) {
        actionPerformedDetached(e);
    }

    public abstract void actionPerformedDetached(ActionEvent e);

    protected DataView getFrontDataView() {
        return application == null ? null : application.getFrontDataView();
    }
}
