/*
 * Robolectric tests for saving from the poster editor. Pressing done, or choosing Save in the exit
 * dialog, must write the design and start the preview screen, while Exit must finish the editor.
 * Each test first grants permissions and opens a blank editor through TestSupport. Saves are
 * checked by polling for a started activity, because the write does not finish within the click.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.Button;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.TestSupport;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.jalnotia.logomaker.app.activity.Logo_PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import app.data.ImageDatabase;
import app.data.SavedImageItem;
import app.sticker.TextStickerView;
import cn.pedant.SweetAlert.SweetAlertDialog;

/** The done button saves the design: a PNG, a database row with its text layer, then the preview of that PNG. */
@RunWith(RobolectricTestRunner.class)
public class SaveDesignTest {

    @Test
    public void savingWritesAPngAndARowAndOpensThePreview() throws Exception {
        TestSupport.grantPermissions();
        Logo_PosterMAKERActivity activity = TestSupport.openBlankEditor();
        TextStickerView sticker = TestSupport.addText(activity, "Saved text");

        activity.findViewById(R.id.btn_done).performClick();
        // SaveProgressTask writes the file on its own thread, then dismisses the dialog on the main looper.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent preview = shadowOf(activity).peekNextStartedActivity();
        assertEquals(Logo_PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview intent gives the caller kind under way and the saved file's path under uri,
        // and that path must name a real file that decodes as a bitmap.
        assertEquals("Poster", preview.getStringExtra("way"));
        File png = new File(preview.getStringExtra("uri"));
        assertTrue(png.isFile());
        assertNotNull("a PNG", BitmapFactory.decodeFile(png.getPath()));

        // A new ImageDatabase on the same context reads back what the save wrote, and one save on
        // a blank editor must leave exactly one row, typed USER.
        ImageDatabase database = new ImageDatabase(activity);
        ArrayList<SavedImageItem> rows = database.readAll();
        assertEquals(1, rows.size());
        assertEquals("USER", rows.get(0).type);
        // The saved row's categoryId is the TEMPLATE_ID of its TEXT_INFO rows, so the text added
        // above is found through it; try-with-resources closes the cursor.
        try (Cursor texts = database.getReadableDatabase().rawQuery("SELECT TEXT FROM TEXT_INFO WHERE TEMPLATE_ID = ?",
                new String[]{String.valueOf(rows.get(0).categoryId)})) {
            assertTrue(texts.moveToFirst());
            assertEquals("Saved text", texts.getString(0));
        }
        database.close();
    }

    /** Back on the editor asks before leaving: the dialog's Save button saves the design, its Exit button leaves. */
    @Test
    public void exitDialogSavesOnSaveAndLeavesOnExit() {
        TestSupport.grantPermissions();
        Logo_PosterMAKERActivity activity = TestSupport.openBlankEditor();
        // Back does not finish the editor at once; it shows a SweetAlertDialog whose cancel_button
        // is labelled Save and whose confirm_button is labelled Exit.
        activity.onBackPressed();
        Button save = ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.cancel_button);
        assertEquals(activity.getString(R.string.save), save.getText().toString());
        save.performClick();
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Logo_PreviewActivity.class.getName(), shadowOf(activity).peekNextStartedActivity().getComponent().getClassName());
        // Saving from the dialog starts the preview without finishing the editor.
        assertFalse(activity.isFinishing());

        // The Exit path runs on a second blank editor, so ShadowDialog.getLatestDialog now returns
        // that editor's dialog.
        Logo_PosterMAKERActivity other = TestSupport.openBlankEditor();
        other.onBackPressed();
        Button exit = ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button);
        assertEquals(other.getString(R.string.exit), exit.getText().toString());
        exit.performClick();
        // Idling the main looper runs the work the click posted before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
    }
}
