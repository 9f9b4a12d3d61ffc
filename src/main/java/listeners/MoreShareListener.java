/*
 * Builds the share intent for the preview image. share turns the activity's file into a content
 * URI, and shareImage attaches it with the share text and a store link built from the package
 * name. It then starts either one target app or the system chooser.
 */
package listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_PreviewActivity;

import app.utils.ToastUtils;

/** Preview "More": shares the image through the system chooser. */
public final class MoreShareListener implements ToastUtils.AdCallback {
    public final Logo_PreviewActivity activity;

    public MoreShareListener(Logo_PreviewActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        share(activity, null);
    }

    /** Sends the preview's image through the FileProvider, to one app's package, or to the chooser when it is null. */
    static void share(Logo_PreviewActivity activity, String targetPackage) {
        // The authority is the package name plus ".provider"; FileProvider throws
        // IllegalArgumentException if no provider with that authority covers activity.file.
        shareImage(activity, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", activity.file),
                "image/*", targetPackage);
    }

    /** Sends the image at uri (of the given MIME type) with the app's share text, to one app's package, or to the chooser when it is null. */
    public static void shareImage(Activity activity, Uri uri, String type, String targetPackage) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text)
                + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // Lets the receiving app read the content URI, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Runs before either start, even when no app can take the intent.
        ToastUtils.beforeExternalActivity();
        try {
            if (targetPackage == null) {
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
            } else {
                intent.setPackage(targetPackage);
                activity.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.error), Toast.LENGTH_SHORT).show();
        }
    }
}
