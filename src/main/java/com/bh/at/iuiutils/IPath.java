/*
 * An element whose fill and stroke colours can be read.
 */
package com.bh.at.iuiutils;

public interface IPath extends IElement {
    String getFill();
    String getStroke();
}
