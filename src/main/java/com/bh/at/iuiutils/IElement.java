package com.bh.at.iuiutils;

/**
 * A single element: init locates it, waiting up to the timeout in seconds.
 */
public interface IElement extends IUiDriverElement {
    IElement init(int... optTimeout);
    boolean hasElements();
    boolean hasComponents();
    IElement initComponents(int... optTimeout);
}
