/*
 * Holds one element and returns it from getWrappedElement, so the element can be passed where an
 * IWrappedElement is expected.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IElement;
import com.bh.at.iuiutils.IWrappedElement;

public class CWrappedElement implements IWrappedElement {
    private IElement cElement ;
    private CWrappedElement(){}

    public CWrappedElement(IElement element) { cElement = element ; }
    @Override
    public IElement getWrappedElement() { return cElement ; }
}
