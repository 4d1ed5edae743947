/*
 * An action type that adds no members of its own to IAction.
 */
package com.bh.at.iuiutils;

public interface ITextAction extends IAction {
}
