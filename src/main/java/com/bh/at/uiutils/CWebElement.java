/*
 * Abstract element type that adds nothing to CUiDriverElement.
 */
package com.bh.at.uiutils;

public abstract class CWebElement extends CUiDriverElement {
}
