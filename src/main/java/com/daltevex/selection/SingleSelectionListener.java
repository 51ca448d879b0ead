package com.daltevex.selection;

import com.daltevex.selection.implementation.SingleSelectionEvent;

import java.util.EventListener;

/**
 * Told of each change of a single selection.
 */
public interface SingleSelectionListener<T> extends EventListener {

    void selectionChanged(SingleSelectionEvent<T> selectionEvent);
}
