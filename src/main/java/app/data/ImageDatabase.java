/*
 * Wraps one SQLite file at schema version 1. onCreate builds the three tables once, insert and
 * readAll cover the SAVED_IMAGES row, and the layer tables are only cleared here, by delete. Rows
 * are linked by value, with no foreign key, so a layer row's TEMPLATE_ID must equal the row id
 * that insert returned. deleteDesign is the removal entry point and opens and closes its own
 * helper around delete.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

/**
 * The saved designs: one SAVED_IMAGES row per design, and its layers in TEXT_INFO and
 * COMPONENT_INFO (written by Logo_PosterMAKERActivity.saveTemplateItems, read back by column index
 * in its LoadPosterTask, so the column order here is the order they use).
 */
public class ImageDatabase extends SQLiteOpenHelper {
    public ImageDatabase(Context context) {
        // onCreate runs only when the file does not yet exist, so a change to the tables needs a
        // higher version here and matching work in onUpgrade.
        super(context, "logo_designs.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps row ids from being reused after a delete, so a TEMPLATE_ID left
        // behind cannot attach to a later design.
        db.execSQL("CREATE TABLE SAVED_IMAGES (ID INTEGER PRIMARY KEY AUTOINCREMENT, PATH TEXT, CURRENT_TEXT TEXT,"
                + " ASPECT_RATIO TEXT, IMAGE_PATH TEXT, ANGLE TEXT, TYPE TEXT, CACHED_IMAGE_PATH TEXT, FONT_NAME TEXT,"
                + " CURRENT_PATH TEXT, ROTATION INTEGER, SPACING INTEGER)");
        // The layer readers use column indexes, so a new column must go at the end of the list or
        // every later index shifts.
        db.execSQL("CREATE TABLE TEXT_INFO (ID INTEGER PRIMARY KEY AUTOINCREMENT, TEMPLATE_ID INTEGER, TEXT TEXT,"
                + " FONT_NAME TEXT, TEXT_COLOR INTEGER, TEXT_ALPHA INTEGER, SHADOW_COLOR INTEGER, SHADOW_PROG INTEGER,"
                + " BG_DRAWABLE TEXT, BG_COLOR INTEGER, BG_ALPHA INTEGER, POS_X REAL, POS_Y REAL, WIDHT INTEGER,"
                + " HEIGHT INTEGER, ROTATION REAL, TYPE TEXT, ORDER_ INTEGER, XROTATEPROG INTEGER, YROTATEPROG INTEGER,"
                + " ZROTATEPROG INTEGER, CURVEPROG INTEGER, FIELD_ONE INTEGER, FIELD_TWO TEXT, FIELD_THREE TEXT,"
                + " FIELD_FOUR TEXT, SHADOW_Y INTEGER, BOLD INTEGER, ITALIC INTEGER, UNDERLINE INTEGER, TEXT_CASE INTEGER,"
                + " LINE_SPACING REAL, LETTER_SCALE REAL)");
        // The same append-only rule applies to component rows; their four FIELD_ columns are one
        // INTEGER followed by three TEXT.
        db.execSQL("CREATE TABLE COMPONENT_INFO (ID INTEGER PRIMARY KEY AUTOINCREMENT, TEMPLATE_ID INTEGER,"
                + " POS_X REAL, POS_Y REAL, WIDHT INTEGER, HEIGHT INTEGER, ROTATION REAL, Y_ROTATION REAL, RES_ID TEXT,"
                + " TYPE TEXT, ORDER_ INTEGER, STC_COLOR INTEGER, STC_OPACITY INTEGER, XROTATEPROG INTEGER,"
                + " YROTATEPROG INTEGER, ZROTATEPROG INTEGER, STC_SCALE INTEGER, STKR_PATH TEXT, COLORTYPE TEXT,"
                + " STC_HUE INTEGER, FIELD_ONE INTEGER, FIELD_TWO TEXT, FIELD_THREE TEXT, FIELD_FOUR TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores the design and returns its row id (the template id of its layers), or -1. */
    public long insert(SavedImageItem item) {
        // ID is left out so SQLite assigns it; the caller stores the layers afterwards under the
        // returned id.
        ContentValues values = new ContentValues();
        values.put("PATH", item.path);
        values.put("CURRENT_TEXT", item.currentText);
        values.put("ASPECT_RATIO", item.aspectRatio);
        values.put("IMAGE_PATH", item.imagePath);
        values.put("ANGLE", item.angle);
        values.put("TYPE", item.type);
        values.put("CACHED_IMAGE_PATH", item.cachedImagePath);
        values.put("FONT_NAME", item.fontName);
        values.put("CURRENT_PATH", item.currentPath);
        values.put("ROTATION", item.rotation);
        values.put("SPACING", item.spacing);
        // SQLiteDatabase.insert returns -1 on failure instead of throwing, so check the value
        // before using it as a TEMPLATE_ID.
        return getWritableDatabase().insert("SAVED_IMAGES", null, values);
    }

    /** Removes the design with this row id and its layers. */
    public void delete(int id) {
        SQLiteDatabase db = getWritableDatabase();
        String[] args = {String.valueOf(id)};
        // Layer rows match on TEMPLATE_ID and the design on ID, all with the same id; an id with
        // no rows simply deletes nothing.
        db.delete("TEXT_INFO", "TEMPLATE_ID = ?", args);
        db.delete("COMPONENT_INFO", "TEMPLATE_ID = ?", args);
        db.delete("SAVED_IMAGES", "ID = ?", args);
    }

    /** Deletes the design's files (its thumbnail and its cached image; plain paths or file Uris) and its rows. */
    public static void deleteDesign(Context context, SavedImageItem item) {
        // Uri.parse(...).getPath() handles both forms: a file Uri yields its path, and a plain
        // path like /a/b.png parses as a relative Uri whose path is the string itself.
        for (String path : new String[]{item.path, item.cachedImagePath}) {
            // A null path is skipped, so a design without a cached image still has its thumbnail
            // and rows removed.
            if (path != null) {
                // A missing file does not stop the rows below from being deleted.
                new File(Uri.parse(path).getPath()).delete();
            }
        }
        ImageDatabase database = new ImageDatabase(context);
        // categoryId holds the ID column as read back by readAll.
        database.delete(item.categoryId);
        // The helper was opened just for this delete, so it is closed straight away.
        database.close();
    }

    /** Every saved design, oldest first. */
    public ArrayList<SavedImageItem> readAll() {
        ArrayList<SavedImageItem> items = new ArrayList<>();
        // AUTOINCREMENT ids only grow, so ordering by ID gives insertion order. try-with-resources
        // closes the cursor even if a column lookup throws.
        try (Cursor c = getReadableDatabase().query("SAVED_IMAGES", null, null, null, null, null, "ID")) {
            while (c.moveToNext()) {
                SavedImageItem item = new SavedImageItem();
                // Columns are looked up by name here, so this reader does not depend on column
                // order.
                item.categoryId = c.getInt(c.getColumnIndexOrThrow("ID"));
                item.path = c.getString(c.getColumnIndexOrThrow("PATH"));
                item.currentText = c.getString(c.getColumnIndexOrThrow("CURRENT_TEXT"));
                item.aspectRatio = c.getString(c.getColumnIndexOrThrow("ASPECT_RATIO"));
                item.imagePath = c.getString(c.getColumnIndexOrThrow("IMAGE_PATH"));
                item.angle = c.getString(c.getColumnIndexOrThrow("ANGLE"));
                item.type = c.getString(c.getColumnIndexOrThrow("TYPE"));
                item.cachedImagePath = c.getString(c.getColumnIndexOrThrow("CACHED_IMAGE_PATH"));
                item.fontName = c.getString(c.getColumnIndexOrThrow("FONT_NAME"));
                item.currentPath = c.getString(c.getColumnIndexOrThrow("CURRENT_PATH"));
                item.rotation = c.getInt(c.getColumnIndexOrThrow("ROTATION"));
                item.spacing = c.getInt(c.getColumnIndexOrThrow("SPACING"));
                items.add(item);
            }
        }
        return items;
    }
}
