package com.daltevex.selection.implementation;

import java.util.EventObject;

/**
 * A change of a single selection, carrying the selection as it is now.
 */
public class SingleSelectionEvent<T> extends EventObject {

    private final T currentSelection;

    public SingleSelectionEvent(Object source, T currentSelection) {
        super(source);
        this.currentSelection = currentSelection;
    }

    public T getCurrentSelection() {
        return currentSelection;
    }
}
