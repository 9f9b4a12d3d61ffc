/*
 * Plain mutable record passed between StickerView and storage. StickerView reads one in through
 * set_STView_ComponentInfo and hands out fresh copies from get_ST_ComponentInfo. The defaults
 * describe a visible, untinted, unflipped sticker: full opacity, colour 0 and hue 1, which
 * StickerView treats as no hue shift, unlike 0 on other bars.
 */
package model;

import android.graphics.Bitmap;

/**
 * State of one image sticker on the canvas, as the editor builds it and as the COMPONENT_INFO
 * table stores it (column names in brackets).
 */
public class StickerComponentInfo {
    /** [TEMPLATE_ID] */
    public int templateId;
    /** [TYPE] "STICKER" */
    public String type;
    /** [ORDER_] index of the layer on the canvas */
    public int order;
    /** [POS_X], [POS_Y] left and top in the canvas, in pixels */
    public float posX;
    public float posY;
    /** [WIDHT], [HEIGHT] in pixels */
    public int width;
    public int height;
    /** [ROTATION], [Y_ROTATION] in degrees */
    public float rotation;
    public float yRotation;
    /** [RES_ID] name of a drawable of the app, or "" when the sticker comes from a file */
    public String resId = "";
    /** The picture itself when the sticker was made from a bitmap in memory (not stored). */
    public Bitmap bitmap;
    /** [STC_COLOR] tint of a "white" sticker, 0 = none */
    public int color;
    /** [STC_OPACITY] 0..255 */
    public int opacity = 255;
    /** [XROTATEPROG], [YROTATEPROG], [ZROTATEPROG] */
    public int xRotateProg;
    public int yRotateProg;
    public int zRotateProg;
    /** [STC_SCALE] */
    public int scale;
    /** [STKR_PATH] file of the sticker picture */
    public String path = "";
    /** [COLORTYPE] "white" (can be tinted) or "colored" */
    public String colorType = "colored";
    /** [STC_HUE] hue bar progress */
    public int hue = 1;
    /** [FIELD_ONE] .. [FIELD_FOUR]; fieldTwo holds the x,y rotation as "x,y" */
    public int fieldOne;
    public String fieldTwo = "0,0";
    public String fieldThree = "";
    public String fieldFour = "";

    /**
     * Every field keeps its declared default, so a new info is a 0x0 sticker at the origin with no
     * picture; StickerView substitutes 140 dp for a size of 0.
     */
    public StickerComponentInfo() {
    }

    /** A copy, for duplicating a sticker. */
    public StickerComponentInfo copy() {
        // Shallow field-by-field copy: the Bitmap object is shared, not duplicated, and strings
        // are immutable. A new field must be added here too, or duplicates and
        // get_ST_ComponentInfo will lose it.
        StickerComponentInfo c = new StickerComponentInfo();
        c.templateId = templateId; c.type = type; c.order = order; c.posX = posX; c.posY = posY;
        c.width = width; c.height = height; c.rotation = rotation; c.yRotation = yRotation; c.resId = resId;
        c.bitmap = bitmap; c.color = color; c.opacity = opacity; c.xRotateProg = xRotateProg;
        c.yRotateProg = yRotateProg; c.zRotateProg = zRotateProg; c.scale = scale; c.path = path;
        c.colorType = colorType; c.hue = hue; c.fieldOne = fieldOne; c.fieldTwo = fieldTwo;
        c.fieldThree = fieldThree; c.fieldFour = fieldFour;
        return c;
    }
}
