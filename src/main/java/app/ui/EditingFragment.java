/*
 * onCreateView decodes the whole picture to show it. addToCanvas decodes it again with bounds
 * only, to learn its size before calling the host through Callback.
 */
package app.ui;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.jalnotia.logomaker.app.R;

import app.imaging.BitmapUtils;

/**
 * Shows a cropped photo (argument "uri", the crop's output Uri as a string) and, on "add", hands
 * it to the host (the editor) to be placed on the canvas as an image sticker.
 */
public class EditingFragment extends Fragment {

    /** The host: receives the photo's Uri and the kept rectangle (the whole photo here). */
    public interface Callback {
        void onImageSelected(Uri uri, int left, int top, int right, int bottom, boolean usePath);
    }

    public Uri uri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.logo_fragment_editing, container, false);
        // The arguments must hold a "uri" string; without arguments this throws before the view is
        // returned.
        uri = Uri.parse(getArguments().getString("uri"));
        ImageView image = view.findViewById(R.id.editing_image);
        image.setImageBitmap(decode(null));
        view.findViewById(R.id.editing_add).setOnClickListener(v -> addToCanvas());
        return view;
    }

    /** Reads the photo (its size only when options say so). */
    public android.graphics.Bitmap decode(BitmapFactory.Options options) {
        // try-with-resources closes the stream. Any failure, such as an unreadable Uri, is printed
        // and returns null, which leaves the image view empty.
        try (java.io.InputStream in = BitmapUtils.open(uri, requireContext())) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void addToCanvas() {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds only outWidth and outHeight are filled. A 1200x800 photo
        // therefore reports the rectangle 0, 0, 1200, 800.
        bounds.inJustDecodeBounds = true;
        decode(bounds);
        // A host that does not implement Callback gets nothing, so the tap has no effect.
        if (getActivity() instanceof Callback) {
            ((Callback) getActivity()).onImageSelected(uri, 0, 0, bounds.outWidth, bounds.outHeight, true);
        }
    }
}
