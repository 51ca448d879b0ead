/*
 * An action that runs the action of the same name from the front data view's action map, and
 * copies that action's enabled state. Each time a data view is activated, it looks the named
 * action up again and moves its property-change listener onto that action. Any property change on
 * that action then recomputes this action's enabled state. When performed, it looks the action up
 * afresh rather than using the cached delegate, and throws if the front view has none.
 */
package com.daltevex.jdaf;

import com.jidesoft.app.framework.gui.DataViewEvent;
import com.jidesoft.app.framework.gui.DataViewPane;
import com.jidesoft.app.framework.gui.actions.ActiveStateAction;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

public class DataViewPaneAction extends ActiveStateAction {
    private String actionName;
    private Action delegateAction;
    /**
     * Reacts to every property change of the delegate, not only "enabled", and simply recomputes
     * the enabled flag from the delegate.
     */
    private PropertyChangeListener delegateListener = new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent evt) {
            updateEnabled();
        }
    };

    public DataViewPaneAction(String actionName) {
        this.actionName = actionName;
        // The delegate is still null here, so the action starts disabled until updateDelegate
        // finds a front view with the named action.
        updateEnabled();
        updateDelegate();
    }

    @Override
    public void dataViewActivated(DataViewEvent e) {
        super.dataViewActivated(e);
        updateDelegate();
    }

    @Override
    public void actionPerformedDetached(ActionEvent e) {
        Action delegate = findAction();
        if (delegate != null) {
            delegate.actionPerformed(e);
        }
        else {
            throw new IllegalArgumentException("Could not find action " + actionName);
        }
    }

    private Action findAction() {
        DataViewPane dataView = (DataViewPane) getFrontDataView();
        if (dataView != null) {
            return dataView.getActionMap().get(actionName);
        }
        else {
            return null;
        }
    }

    private void updateEnabled() {
        setEnabled(delegateAction != null && delegateAction.isEnabled());
    }

    private void updateDelegate() {
        setDelegateAction(findAction());
    }

    public void setDelegateAction(Action delegateAction) {
        // Passing the current delegate again is a no-op. Detaching from the old delegate before
        // attaching to the new one keeps exactly one listener registered.
        if (this.delegateAction != delegateAction) {
            if (this.delegateAction != null) {
                this.delegateAction.removePropertyChangeListener(delegateListener);
            }

            this.delegateAction = delegateAction;

            if (delegateAction != null) {
                delegateAction.addPropertyChangeListener(delegateListener);
            }
            updateEnabled();
        }
    }
}
