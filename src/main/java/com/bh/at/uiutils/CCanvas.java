/*
 * Maps points in a caller-chosen world coordinate system onto a canvas element's pixel rectangle,
 * so tests can click by world position, and fetches the canvas image as PNG or JPEG bytes. World
 * extents come from setWorldExtent and the pixel rectangle comes from collectData through
 * setCanvasExtent. Whichever of the two arrives second triggers preCompute, which caches one scale
 * factor per axis. clickWorld needs both extents and a point inside the world box, then converts
 * the point with getX and getY and clicks there.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.ICanvas;
import com.bh.at.iuiutils.IConfig;
import com.bh.at.iuiutils.Struct;

import java.util.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCanvas extends CElement implements ICanvas {

    private static final Logger LOG = LoggerFactory.getLogger(CCanvas.class);

    /**
     * Each flag records that its extent was supplied and accepted; the ratios are computed only
     * once both are true.
     */
    private boolean worldExtentAvailable = false;
    private boolean canvasExtentAvailable = false;

    private double worldLeft;
    private double worldRight;
    private double worldTop;
    private double worldBottom;

    /**
     * Pixels per world unit on each axis; negative when that world axis is inverted, e.g. top 100,
     * bottom 0 and height 200 give vertRatio 200 / (0 - 100) = -2.
     */
    private double horizRatio;
    private double vertRatio;

    private Struct.Rectangle canvasRect;

    private CCanvas() {}

    public CCanvas(IConfig config) {super(config);}

    //------------------------------------------------------------------------------------------------------------------

    public boolean setWorldExtent(final double left, final double top, final double right, final double bottom) {
        // The values are stored even when rejected. The flag is set true first and cleared only
        // when an axis has zero span, which would divide by zero in preCompute. Inverted axes
        // (left > right, top > bottom) are accepted and only logged.
        worldExtentAvailable = true;
        worldLeft = left;
        worldRight = right;
        worldTop = top;
        worldBottom = bottom;

        if(left > right) {
            LOG.info("extents are inverted left({}) > right({})", left, right);
        } else if (left == right) {
            worldExtentAvailable = false;
            LOG.error("Invalid values left is same as right");
        }

        if(top > bottom) {
            LOG.info("extents are inverted top({}) > bottom({})", top, bottom);
        } else if (top == bottom) {
            worldExtentAvailable = false;
            LOG.error("Invalid values top is same as bottom");
        }

        // Recompute only when the canvas rectangle is already known; otherwise setCanvasExtent
        // does it when the rectangle arrives.
        if(worldExtentAvailable && canvasExtentAvailable ) {
            preCompute();
        }
        return worldExtentAvailable;
    }

    /**
     * When either extent is missing or the point lies outside the world box, this logs which
     * condition failed and returns false instead of clicking.
     */
    public boolean clickWorld(final double worldX, final double worldY) {
        boolean isXYValid = isWorldXYValid(worldX, worldY) ;
        boolean isValid = canvasExtentAvailable && worldExtentAvailable && isXYValid ;

        if (isValid) {
            clickAt(getX(worldX), getY(worldY));
        } else {
            LOG.error("Input was invalid and hence cannot click {}", getErrorString(isXYValid, worldX, worldY));
        }
        return isValid;
    }

    @Deprecated(since = "0.1.0", forRemoval = true) public void delthis(Struct.Rectangle crect) {
        setCanvasExtent(crect);
    }

    /**
     * Refreshes the canvas rectangle from the element's current rect on every collection, which
     * also recomputes the ratios if world extents are set.
     */
    @Override public CCanvas collectData() {
        super.collectData();
        setCanvasExtent(getRect());
        return this;
    }

    public byte [] getPNG() {return getImage("image/png");}
    public byte [] getJPG() {return getImage("image/jpeg");}

    private byte [] getImage(String type) {
        final String BASE64 = "base64,";
        // The script returns a data URL of the form data:<type>;base64,<payload>; everything after
        // the base64 marker is decoded to raw image bytes.
        String retVal = (String)jsExecuteMethod("toDataURL('"+type+"')");
        String base64Image = retVal.substring(retVal.indexOf(BASE64) + BASE64.length());
        return Base64.getDecoder().decode(base64Image);
    }

    //------------------------------------------------------------------------------------------------------------------

    private void dump(boolean isValid, double worldX, double worldY) {
        String valid = isValid ? "VALID" : "INVALID!!";
        System.out.println("==================== "+ valid + " ========================") ;
        System.out.printf("wl %f, wr %f, wt %f, wb %f %n", worldLeft, worldRight, worldTop, worldBottom );
        System.out.printf("cx %d, cy %d, cw %d, ch %d %n", canvasRect.x, canvasRect.y, canvasRect.width, canvasRect.height) ;
        System.out.printf("hRatio %f, vRatio %f %n", horizRatio, vertRatio);
        System.out.printf("iX %f, iY %f, ox %d, oy %d %n", worldX, worldY, getX(worldX), getY(worldY));
        System.out.println("===========================================================") ;
    }
    //------------------------------------------------------------------------------------------------------------------

    private String getErrorString(boolean isXYValid, double worldX, double worldY) {
        StringBuilder sb = new StringBuilder() ;
        if(!canvasExtentAvailable) sb.append(" Canvas Data not available ") ;
        if(!worldExtentAvailable) sb.append(" World Data not available ") ;
        if(!isXYValid) {
            sb.append(String.format("%nWorld X Extent from %f to %f, input x %f %n", worldLeft, worldRight, worldX)) ;
            sb.append(String.format("World Y Extent from %f to %f, input y %f %n", worldTop, worldBottom, worldY)) ;
        }
        return sb.toString() ;
    }

    private ICanvas setCanvasExtent(Struct.Rectangle crect) {

        canvasExtentAvailable = true ;
        canvasRect = crect;

        if( worldExtentAvailable  ) {
            preCompute();
        }

        return this;
    }

    /**
     * Linear map from world to pixels, rounded to the nearest pixel: with worldLeft 0, worldRight
     * 100, canvas x 10 and width 500, horizRatio is 5 and worldX 20 maps to 10 + 5*20 = 110.
     */
    private int getX(double worldX) {
        return (int) Math.round(canvasRect.x + horizRatio * (worldX - worldLeft)) ;
    }

    private int getY(double worldY) {
        return (int) Math.round(canvasRect.y + vertRatio * (worldY - worldTop));
    }

    private void preCompute() {
        // setWorldExtent keeps both spans non-zero; a span is negative for an inverted axis, and
        // so is its ratio.
        horizRatio = canvasRect.width  / (worldRight  - worldLeft) ;
        vertRatio  = canvasRect.height / (worldBottom - worldTop) ;
    }

    /**
     * Accepts a point on or inside the extents whichever way each axis runs, by testing both
     * orderings of the bounds; with top 100 and bottom 0, y 40 passes through the second clause.
     */
    private boolean isWorldXYValid(double worldX, double worldY) {
        return (   (worldY >= worldTop && worldY <= worldBottom )
                || (worldY <= worldTop && worldY >= worldBottom )
        ) && (
                   (worldX >= worldLeft && worldX <= worldRight )
                || (worldX <= worldLeft && worldX >= worldRight )
        );
    }
}
