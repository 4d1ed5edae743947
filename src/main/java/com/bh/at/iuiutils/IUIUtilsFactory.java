/*
 * Makes actions and typed elements. Each element getter turns an IConfig into the element type it
 * names, and the tests then init that element before reading it. The getAction overloads take an
 * optional first wrapped element with the same timeout and refresh arguments as
 * IAction.addElement.
 */
package com.bh.at.iuiutils;

public interface IUIUtilsFactory {
    IAction getAction();
    IAction getAction(IWrappedElement wrappedElement);
    IAction getAction(IWrappedElement wrappedElement, int... optTimeOut);
    IAction getAction(IWrappedElement wrappedElement, boolean refresh, int... optTimeOut);
    ISelect getSelect(IConfig config);
    IInput getInput(IConfig config);
    IFrame getFrame(IConfig config);
    IButton getButton(IConfig config);
    IText getText(IConfig config);
    IAnchor getAnchor(IConfig config);
    ICheckbox getCheckbox(IConfig config);
    IBusy getBusy(IConfig config);
    IIcon getIcon(IConfig config);
    ITextArea getTextArea(IConfig config);
    IImg getImg(IConfig config);
    IDiv getDiv(IConfig config);
    ICanvas getCanvas(IConfig config);
    IPath getPath(IConfig config);
    IRect getRect(IConfig config);
    IPara getPara(IConfig config);
}
