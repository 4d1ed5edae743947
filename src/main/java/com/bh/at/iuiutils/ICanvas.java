package com.bh.at.iuiutils;

/**
 * A canvas clicked in world units: the world extent is mapped onto the canvas rectangle.
 */
public interface ICanvas extends IElement {
    boolean setWorldExtent(double left, double top, double right, double bottom);
    boolean clickWorld(double worldX, double worldY);
    byte[] getPNG();
    byte[] getJPG();
}
