/*
 * Click handler for a dialog button that starts the editor's image pick and then dismisses the
 * dialog it was given.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

public final class DialogActionClickListener implements View.OnClickListener {
    public final Logo_PosterMAKERActivity activity;
    public final Dialog dialog;

    public DialogActionClickListener(Logo_PosterMAKERActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The gallery chooser (ACTION_PICK) needs no storage permission.
        this.activity.pickImage();
        // The dismiss comes after pickImage, so the dialog closes once the pick has started.
        this.dialog.dismiss();
    }
}
