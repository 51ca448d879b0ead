/* Stand-in for JIDE's JDAF, written from this project's callers. */
package com.jidesoft.app.framework.gui;

import com.jidesoft.app.framework.ApplicationLifecycleAdapter;
import com.jidesoft.app.framework.ApplicationVetoException;
import com.jidesoft.app.framework.DataView;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class GUIApplication {

    protected static final int OPENING = 0;
    protected static final int GUI_OPENING = 1;
    protected static final int OPENED = 2;
    protected static final int CLOSING = 3;

    private final List<ApplicationLifecycleAdapter> lifecycleListeners = new CopyOnWriteArrayList<>();
    private final List<DataViewListener> dataViewListeners = new CopyOnWriteArrayList<>();
    private DataView frontDataView;

    public void addLifecycleListener(ApplicationLifecycleAdapter listener) {
        lifecycleListeners.add(listener);
    }

    public void removeLifecycleListener(ApplicationLifecycleAdapter listener) {
        lifecycleListeners.remove(listener);
    }

    public void addDataViewListener(DataViewListener listener) {
        dataViewListeners.add(listener);
    }

    public DataView getFrontDataView() {
        return frontDataView;
    }

    /**
     * Tells the lifecycle listeners of the stage in turn; false when closing is vetoed.
     */
    protected boolean fireLifecycle(int stage) {
        final GUIApplicationLifecycleEvent event = new GUIApplicationLifecycleEvent(this);
        try {
            for (ApplicationLifecycleAdapter listener : lifecycleListeners) {
                if (stage == OPENING) {
                    listener.applicationOpening(event);
                }
                else if (stage == GUI_OPENING && listener instanceof GUIApplicationLifecycleAdapter) {
                    ((GUIApplicationLifecycleAdapter) listener).guiOpening(event);
                }
                else if (stage == OPENED) {
                    listener.applicationOpened(event);
                }
                else if (stage == CLOSING) {
                    listener.applicationClosing(event);
                }
            }
            return true;
        }
        catch (ApplicationVetoException e) {
            return false;
        }
    }

    /**
     * The former front view is deactivated, then this one activated.
     */
    protected void activate(DataView dataView) {
        if (frontDataView != null) {
            final DataViewEvent event = new DataViewEvent(this, frontDataView);
            for (DataViewListener listener : dataViewListeners) {
                listener.dataViewDeactivated(event);
            }
        }
        frontDataView = dataView;
        if (dataView != null) {
            final DataViewEvent event = new DataViewEvent(this, dataView);
            for (DataViewListener listener : dataViewListeners) {
                listener.dataViewActivated(event);
            }
        }
    }

    /**
     * Runs the code on the event thread and waits for it.
     */
    protected static void onEventThread(Runnable runnable) {
        if (EventQueue.isDispatchThread()) {
            runnable.run();
            return;
        }
        try {
            EventQueue.invokeAndWait(runnable);
        }
        catch (InterruptedException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }
}
