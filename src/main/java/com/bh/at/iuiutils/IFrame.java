/*
 * A frame element, made current given the frame current now.
 */
package com.bh.at.iuiutils;

public interface IFrame extends IElement {
    IFrame setAsCurrent(IFrame currentFrame);
}
