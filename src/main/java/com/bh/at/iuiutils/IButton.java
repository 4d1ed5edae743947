/*
 * An element type that adds no members of its own to IElement.
 */
package com.bh.at.iuiutils;

public interface IButton extends IElement {
}
