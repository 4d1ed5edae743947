package com.bh.at.iuiutils;

/**
 * Elements to init and then collect, in the order they were added.
 */
public interface IAction {
    void addElement(IWrappedElement wrappedElement);
    void addElement(IElement element);
    void addElement(IWrappedElement we, int... optTimeOut);
    void addElement(IElement element, int... optTimeOut);
    void addElement(IWrappedElement we, boolean refresh, int... optTimeOut);
    void addElement(IElement element, boolean refresh, int... optTimeOut);
    void performAction();
}
