package com.daltevex.selection;

/**
 * One selected value that can be changed; each change is told to the listeners.
 */
public interface MutableSingleSelection<T> {

    T getSelected();

    void setSelected(T selected);

    void addSingleSelectionListener(SingleSelectionListener<T> listener);

    void removeSingleSelectionListener(SingleSelectionListener<T> listener);
}
