/*
 * An interface with no members, so it declares no behaviour.
 */
package com.bh.at.iuiutils;

public interface IBHExpCondition {
}
