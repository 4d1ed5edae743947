/*
 * An element whose text content can be read as a string.
 */
package com.bh.at.iuiutils;

public interface IText extends IElement {
    String getTextContent();
}
