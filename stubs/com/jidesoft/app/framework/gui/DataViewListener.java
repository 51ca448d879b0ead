/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework.gui;

public interface DataViewListener {

    default void dataViewActivated(DataViewEvent event) {
    }

    default void dataViewDeactivated(DataViewEvent event) {
    }
}
