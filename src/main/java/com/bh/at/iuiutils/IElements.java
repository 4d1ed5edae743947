package com.bh.at.iuiutils;

import java.util.function.BiConsumer;

/**
 * One element for each match of a locator.
 */
public interface IElements<T extends IElement> extends Iterable<T> {
    IElements<T> init(int... optTimeout);
    IElements<T> init(BiConsumer<T, Integer> action, int... optTimeout);
    IElements<T> collectData();
    T get(int ndx);
    int size();
    boolean hasElements();
}
