/*
 * Holds one value and a list of listeners. setSelected stores the value first, then hands one
 * event carrying it to each listener in the order they were added.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.MutableSingleSelection;
import com.daltevex.selection.SingleSelectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Single selection that tells its listeners of each value set.
 */
public class DefaultMutableSingleSelection<T> implements MutableSingleSelection<T> {

    /**
     * Copy-on-write lets a listener add or remove listeners during notification; the loop keeps
     * the list as it was when it began.
     */
    private final List<SingleSelectionListener<T>> listeners = new CopyOnWriteArrayList<>();
    private T selected;

    public DefaultMutableSingleSelection(T selected) {
        this.selected = selected;
    }

    public T getSelected() {
        return selected;
    }

    public void setSelected(T selected) {
        // There is no equality check, so setting the same value still notifies. Storing before
        // notifying lets a listener read the new value through getSelected.
        this.selected = selected;
        final SingleSelectionEvent<T> event = new SingleSelectionEvent<>(this, selected);
        for (SingleSelectionListener<T> listener : listeners) {
            listener.selectionChanged(event);
        }
    }

    public void addSingleSelectionListener(SingleSelectionListener<T> listener) {
        // Duplicates are kept, so a listener added twice is told twice, and one remove drops only
        // the first copy.
        listeners.add(listener);
    }

    public void removeSingleSelectionListener(SingleSelectionListener<T> listener) {
        listeners.remove(listener);
    }
}
