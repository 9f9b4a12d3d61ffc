/*
 * Overrides LoadingAdapter's two click hooks, so taps go to selectListener rather than callback,
 * and a remote sticker becomes a local file first. That file also acts as a cache: its name comes
 * from the image path, so a second tap on the same sticker reports at once with no download.
 */
package adapter;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.poster_builder.Logo_BG_Image;
import com.jalnotia.logomaker.app.poster_builder.Logo_Snap_Info;

import java.io.File;
import java.util.ArrayList;

import app.designs.LoadingAdapter;
import app.download.DownloadListener;
import app.download.FileDownloader;
import app.logo.poster.ImagePickCallback;

/**
 * The sticker panel's category list (rows as in LoadingAdapter). A thumbnail tap downloads the
 * sticker into the app's files (stickers/) and reports (the category's images, the sticker file,
 * "colored") to selectListener; "see all" reports an empty path with "colored".
 */
public class StickerCategoryAdapter extends LoadingAdapter {
    public ImagePickCallback selectListener;

    public StickerCategoryAdapter(FragmentActivity activity, ArrayList items) {
        super(activity, items, 0);
    }

    @Override
    public void onMoreClick(Logo_Snap_Info info) {
        if (selectListener != null) {
            selectListener.onItemSelected(info.getBGImages(), "", "colored");
        }
    }

    @Override
    public void onThumbClick(Logo_Snap_Info info, Logo_BG_Image image) {
        String url = IMAGE_BASE + image.getImageUrl();
        File dir = new File(context.getFilesDir(), "stickers");
        // Slashes become underscores so a nested image path maps to one flat file in stickers/,
        // e.g. "cat/a.png" becomes "cat_a.png".
        String name = image.getImageUrl().replace('/', '_');
        File file = new File(dir, name);
        // A file under the final name is a finished one, because FileDownloader writes to a .part
        // file and renames only on success.
        if (file.exists()) {
            report(info, file);
            return;
        }
        // The listener is called on the main thread, so the Toast and the report need no thread
        // hop; file is the same path the downloader renames into.
        new FileDownloader(new FileDownloader.DownloadRequest(url, dir.getPath(), name)).execute(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                report(info, file);
            }

            @Override
            public void onError() {
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shared by the cached and the freshly downloaded case, so both report the same absolute path.
     */
    public void report(Logo_Snap_Info info, File file) {
        if (selectListener != null) {
            selectListener.onItemSelected(info.getBGImages(), file.getAbsolutePath(), "colored");
        }
    }
}
