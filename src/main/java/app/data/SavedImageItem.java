/*
 * A plain holder with no logic. readAll fills one per row and insert writes the same fields back,
 * so a new column needs a field here and an entry in both methods.
 */
package app.data;

/**
 * One saved design: a row of ImageDatabase's saved images table. categoryId is the row id, which
 * is also the TEMPLATE_ID of the design's TEXT_INFO and COMPONENT_INFO rows.
 */
public class SavedImageItem {
    public int categoryId;
    /** The saved thumbnail's path (its name holds "thumb"). */
    public String path;
    public String currentText;
    public String aspectRatio;
    public String imagePath;
    public String angle;
    /** "USER" for designs saved from the editor. */
    public String type;
    public String cachedImagePath;
    public String fontName;
    public String currentPath;
    public int rotation;
    public int spacing;
}
