/*
 * Anything that can hand back the element it wraps.
 */
package com.bh.at.iuiutils;

public interface IWrappedElement {
    IElement getWrappedElement();
}
