/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework.gui;

import com.jidesoft.app.framework.DataView;

import java.util.EventObject;

public class DataViewEvent extends EventObject {

    private final DataView dataView;

    public DataViewEvent(GUIApplication application, DataView dataView) {
        super(application);
        this.dataView = dataView;
    }

    public DataView getDataView() {
        return dataView;
    }
}
