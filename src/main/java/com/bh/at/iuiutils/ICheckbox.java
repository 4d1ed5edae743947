/*
 * A checkbox element that can be read, checked and unchecked.
 */
package com.bh.at.iuiutils;

public interface ICheckbox extends IElement {
    boolean isChecked();
    ICheckbox check();
    ICheckbox uncheck();
}
