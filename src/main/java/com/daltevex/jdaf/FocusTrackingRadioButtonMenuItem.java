/*
 * A radio menu item that stands for one value of a single-selection model owned by whichever data
 * view is active. A data-view listener rebinds the item to getSelection's model on each activation
 * and unbinds it on deactivation. While bound, a selection listener keeps the check mark in step
 * with the model, and clicking the item writes its value into the model. The item starts disabled
 * and is enabled only while bound, unless vetoEnable refuses. Subclasses supply getSelection and
 * may override vetoEnable.
 */
package com.daltevex.jdaf;

import com.jidesoft.app.framework.DataView;
import com.jidesoft.app.framework.gui.DataViewAdapter;
import com.jidesoft.app.framework.gui.DataViewEvent;
import com.jidesoft.app.framework.gui.GUIApplication;
import com.daltevex.selection.MutableSingleSelection;
import com.daltevex.selection.SingleSelectionListener;
import com.daltevex.selection.implementation.SingleSelectionEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;

public abstract class FocusTrackingRadioButtonMenuItem<T> extends JRadioButtonMenuItem {
    private MutableSingleSelection<T> currentSelection;
    private GUIApplication application;
    private final T value;

    private final SingleSelectionListener<T> selectionListener = new SingleSelectionListener<T>() {
        @Override
        public void selectionChanged(SingleSelectionEvent<T> selectionEvent) {
            // Compares with equals, so a distinct but equal value also checks this item.
            setSelected(selectionEvent.getCurrentSelection().equals(value));
        }
    };

    public FocusTrackingRadioButtonMenuItem(T value, GUIApplication application) {
        // The label comes from value.toString(), so value must not be null.
        super(value.toString());
        this.value = value;
        this.application = application;

        application.addDataViewListener(new DataViewAdapter() {
            public void dataViewActivated(DataViewEvent event) {
                bindSelection(event.getDataView());
            }

            public void dataViewDeactivated(DataViewEvent event) {
                bindSelection(null);
            }
        });

        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // With no bound model the click does nothing; the item is disabled in that state.
                if (currentSelection!= null) {
                    currentSelection.setSelected(value);
                }
            }
        });

        this.setEnabled(false);
    }

    private void bindSelection(DataView dataView) {
        MutableSingleSelection<T> selection;
        if (dataView != null) {
            selection = getSelection(dataView);
        }
        else {
            selection = null;
        }

        // When the newly active view returns the same model instance, nothing is re-registered, so
        // the listener is never added twice.
        if (selection != currentSelection) {
            if (currentSelection != null) {
                // Disabled on unbinding. If a new model follows, the item is re-enabled below; if
                // the new selection is null, it stays disabled.
                setEnabled(false);
                currentSelection.removeSingleSelectionListener(selectionListener);
            }

            currentSelection = selection;
            if (currentSelection != null) {
                currentSelection.addSingleSelectionListener(selectionListener);
                // Sets the check mark at once, because the listener only reports later changes.
                setSelected(currentSelection.getSelected().equals(value));
                // vetoEnable is asked only when a model is bound, not when the model's selection
                // changes.
                setEnabled(!vetoEnable());
            }
        }
    }

    /**
     * Called on every activation. Returning null leaves the item unbound and disabled.
     */
    protected abstract MutableSingleSelection<T> getSelection(DataView dataView);

    public GUIApplication getApplication() {
        return application;
    }

    /**
     * The default allows enabling. Overrides can keep the item disabled even while a model is
     * bound.
     */
    protected boolean vetoEnable() {
        return false;
    }
}
