/*
 * Gathers plain or wrapped elements, each with a refresh flag and optional timeouts, and on
 * performAction initialises each one and collects its data in the order it was added. Every
 * addElement overload ends in one of the two three-argument forms, which store a Params entry. A
 * wrapped element is unwrapped only when performAction runs.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IAction;
import com.bh.at.iuiutils.IElement;
import com.bh.at.iuiutils.IWrappedElement;

import java.util.ArrayList;
import java.util.List;

public class CAction implements IAction {
    /**
     * Filled in insertion order; duplicates are kept, so an element added twice is initialised and
     * collected twice.
     */
    protected final List<Params> params = new ArrayList<>();

    public CAction() {}
    public CAction(IWrappedElement wrappedElement) { addElement(wrappedElement); }
    public CAction(IWrappedElement wrappedElement, int... optTimeOut) { addElement(wrappedElement, optTimeOut); }
    public CAction(IWrappedElement wrappedElement, boolean refresh, int... optTimeOut) {
        addElement(wrappedElement, refresh, optTimeOut);
    }
    public CAction(IElement element) { addElement(element); }
    public CAction(IElement element, int... optTimeOut) { addElement(element, optTimeOut); }
    public CAction(IElement element, boolean refresh, int... optTimeOut) {
        addElement(element, refresh, optTimeOut);
    }

    /**
     * The two-argument call binds to the boolean overload with no timeouts, so optTimeOut is
     * stored as an empty array, not null.
     */
    public void addElement(IWrappedElement wrappedElement) { addElement(wrappedElement, false); }
    public void addElement(IElement element) { addElement(element, false); }
    public void addElement(IWrappedElement we, int... optTimeOut) {
        addElement(we, false, optTimeOut);
    }
    public void addElement(IElement element, int... optTimeOut) {
        addElement(element, false, optTimeOut);
    }
    public void addElement(IWrappedElement we, boolean refresh, int... optTimeOut) {
        params.add(new Params(we, refresh, optTimeOut));
    }
    public void addElement(IElement element, boolean refresh, int... optTimeOut) {
        params.add(new Params(element, refresh, optTimeOut));
    }

    public static class Params  {
        public final CWrappedElement wrappedElement;
        public final CElement cElement;
        public final int[] optTimeOut;
        public final boolean waitToRefresh;
        /**
         * The cast makes any IWrappedElement that is not a CWrappedElement fail with
         * ClassCastException when it is added, not when the action runs; exactly one of
         * wrappedElement and cElement is non-null.
         */
        Params(IWrappedElement we, boolean refresh, int... optTimeOut) {
            wrappedElement = (CWrappedElement) we;
            cElement = null;
            waitToRefresh = refresh;
            this.optTimeOut = optTimeOut;
        }
        Params(IElement element, boolean refresh, int... optTimeOut) {
            wrappedElement = null;
            cElement = (CElement) element;
            waitToRefresh = refresh;
            this.optTimeOut = optTimeOut;
        }
    }

    @Override
    public void performAction() {
        for (Params param : params) {
            // When no plain element was stored, the wrapped element is resolved here, so the
            // element it holds at perform time is the one used.
            CElement element = null == param.cElement ? (CElement) param.wrappedElement.getWrappedElement() :
                    param.cElement;
            // init runs before collectData, with the stored timeout array passed unchanged,
            // possibly empty.
            element.init(param.waitToRefresh, param.optTimeOut);
            element.collectData();
        }
    }


}
