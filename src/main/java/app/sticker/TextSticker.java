/*
 * Holds one text layer's content, font, colour, position, rotation, flips, stroke and shadow
 * settings as public fields, with no behaviour of its own. The two constructors give different
 * defaults.
 */
package app.sticker;

public final class TextSticker {
  /**
   * 255 from the no-argument constructor and 0 from the other one.
   */
  public int alpha;
  
  public int borderWidth;
  
  public String contentType;
  
  public String fontFace;
  
  public int fontSize;
  
  public String fontName;
  
  public String fontPath;
  
  public int layer;
  
  public int lineSpacing;
  
  public float posX;
  
  public float posY;
  
  public String position;
  
  public float rotation;

  public int scalePercent;

  public String shadowAngle;
  
  public int shadowRadius;
  
  public int shadowX;

  public int flipH;

  public int flipV;

  public int stickerType;
  
  public int strokeColor;
  
  public int strokeWidth;
  
  public String text;

  public int textAlign;

  public int textColor;

  /** The shadow's y offset; shadowX holds its x offset. */
  public int shadowY;

  /** Bold, italic, underline and upper case: 1 on, 0 off. */
  public int bold;

  public int italic;

  public int underline;

  public int textCase;

  /** The text view's extra line spacing, in pixels. */
  public float lineSpacingExtra;

  /** TextStickerView.letterScale; 0 = no letter spacing. */
  public float letterScale;
  
  /**
   * Gives opaque black text at full alpha, 100 percent scale, an empty content type and "0,0" as
   * position. Flags and style fields stay at zero.
   */
  public TextSticker() {
    this.alpha = 255;
    this.borderWidth = 0;
    this.shadowAngle = "0";
    this.fontName = "";
    this.textAlign = 0;
    this.fontPath = "";
    this.position = "0,0";
    this.fontFace = "";
    this.posX = 0.0F;
    this.posY = 0.0F;
    this.strokeColor = 0;
    this.strokeWidth = 0;
    this.text = "";
    this.scalePercent = 100;
    // The ARGB value 0xFF000000, opaque black.
    this.textColor = -16777216;
    this.contentType = "";
  }
  
  /**
   * Sets contentType to "TEXT", alpha to 0 and stroke colour to black, and empties the position
   * and font path. Bold, italic, underline, shadow offsets and spacing fields keep their zero
   * defaults.
   */
  public TextSticker(int stickerType, String text, String fontFace, int textColor, float posX, float posY, int fontSize, int lineSpacing, float rotation, int shadowRadius) {
    this.stickerType = stickerType;
    this.text = text;
    this.fontFace = fontFace;
    this.textColor = textColor;
    this.scalePercent = 100;
    this.strokeColor = -16777216;
    this.strokeWidth = 0;
    this.shadowAngle = "0";
    this.borderWidth = -16777216;
    this.alpha = 0;
    this.posX = posX;
    this.posY = posY;
    this.fontSize = fontSize;
    this.lineSpacing = lineSpacing;
    this.rotation = rotation;
    this.contentType = "TEXT";
    this.shadowRadius = shadowRadius;
    this.flipH = 0;
    this.flipV = 0;
    this.shadowX = 0;
    this.layer = 0;
    this.textAlign = 0;
    this.position = "";
    this.fontPath = "";
    this.fontName = "";
  }
}
