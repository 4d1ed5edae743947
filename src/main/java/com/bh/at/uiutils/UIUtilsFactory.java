/*
 * Creates UI helper objects behind the IUIUtilsFactory interfaces, so callers work only with
 * interface types. Each getter builds and returns a new C-prefixed implementation. Element getters
 * pass their IConfig straight to the constructor. Action getters take a wrapped element, an
 * optional refresh flag and optional timeout varargs. One shared instance is kept in a static
 * field, but other instances can still be created.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IAction;
import com.bh.at.iuiutils.IAnchor;
import com.bh.at.iuiutils.IBusy;
import com.bh.at.iuiutils.IButton;
import com.bh.at.iuiutils.ICanvas;
import com.bh.at.iuiutils.ICheckbox;
import com.bh.at.iuiutils.IConfig;
import com.bh.at.iuiutils.IDiv;
import com.bh.at.iuiutils.IFrame;
import com.bh.at.iuiutils.IIcon;
import com.bh.at.iuiutils.IImg;
import com.bh.at.iuiutils.IInput;
import com.bh.at.iuiutils.IPara;
import com.bh.at.iuiutils.IPath;
import com.bh.at.iuiutils.IRect;
import com.bh.at.iuiutils.ISelect;
import com.bh.at.iuiutils.IText;
import com.bh.at.iuiutils.ITextArea;
import com.bh.at.iuiutils.IUIUtilsFactory;
import com.bh.at.iuiutils.IWrappedElement;

public class UIUtilsFactory implements IUIUtilsFactory {
  /**
   * Created once when the class initialises; the factory has no other fields, so callers who share
   * it share no per-call state.
   */
  final static public IUIUtilsFactory uif = new UIUtilsFactory();
  
  public IAction getAction() {
    return new CAction();
  }
  public IAction getAction(IWrappedElement wrappedElement) {
    return new CAction(wrappedElement);
  }
  /**
   * optTimeOut can receive zero, one or several values, and CAction gets the array unchanged.
   */
  public IAction getAction(IWrappedElement wrappedElement, final int ... optTimeOut) {
    return new CAction(wrappedElement, optTimeOut);
  }
  public IAction getAction(IWrappedElement wrappedElement, boolean refresh, final int ... optTimeOut) {
    return new CAction(wrappedElement, refresh, optTimeOut);
  }
  public ISelect getSelect(IConfig config) {
    return new CSelect(config);
  }
  public IInput getInput(IConfig config) {
    return new CInput(config);
  }
  public IFrame getFrame(IConfig config) {
    return new CFrame(config);
  }
  public IButton getButton(IConfig config) {
    return new CButton(config);
  }
  public IText getText(IConfig config) {
    return new CText(config);
  }
  public IAnchor getAnchor(IConfig config) {
    return new CAnchor(config);
  }
  public ICheckbox getCheckbox(IConfig config) {
    return new CCheckbox(config);
  }
  public IBusy getBusy(IConfig config) {
    return new CBusy(config);
  }
  public IIcon getIcon(IConfig config) {
    return new CIcon(config);
  }
  public ITextArea getTextArea(IConfig config) {
    return new CTextArea(config);
  }
  public IImg getImg(IConfig config) {
    return new CImg(config);
  }
  public IDiv getDiv(IConfig config) {
    return new CDiv(config);
  }
  public ICanvas getCanvas(IConfig config) {
    return new CCanvas(config);
  }
  public IPath getPath(IConfig config) {
    return new CPath(config);
  }
  public IRect getRect(IConfig config) {
    return new CRect(config);
  }
public IPara getPara(IConfig config) {
    return new CPara(config);
  }
}
