/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework.gui;

import com.jidesoft.app.framework.ApplicationLifecycleEvent;

public class GUIApplicationLifecycleEvent extends ApplicationLifecycleEvent {

    public GUIApplicationLifecycleEvent(GUIApplication application) {
        super(application);
    }
}
