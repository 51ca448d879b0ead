/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework.gui;

import com.jidesoft.app.framework.ApplicationLifecycleAdapter;

public class GUIApplicationLifecycleAdapter extends ApplicationLifecycleAdapter {

    public void guiOpening(GUIApplicationLifecycleEvent event) {
    }
}
