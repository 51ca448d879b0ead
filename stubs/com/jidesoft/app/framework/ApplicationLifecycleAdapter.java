/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework;

public class ApplicationLifecycleAdapter {

    public void applicationOpening(ApplicationLifecycleEvent event) {
    }

    public void applicationOpened(ApplicationLifecycleEvent event) {
    }

    public void applicationClosing(ApplicationLifecycleEvent event) throws ApplicationVetoException {
    }
}
