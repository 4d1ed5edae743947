package com.bh.at.iuiutils;

/**
 * Creates the element for one match; see IElements.
 */
@FunctionalInterface
public interface IFGetObjects<T extends IElement> {
    T create(IConfig config);
}
