package com.bh.constutil;

/**
 * Constants shared by the UI packages.
 */
public class Const {
    private Const() {}

    /** The mobile UI context a page is working in. */
    public enum EnMobileUiContext { NONE }
}
