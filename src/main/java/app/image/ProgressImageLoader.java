/*
 * Shows a progress bar, starts a Glide request for the URL with the given options, and hides the
 * bar from a request listener whether the load succeeds or fails. The loader keeps one image view
 * and one bar, so each call to load reuses the same pair.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/** Loads an image URL into an ImageView with Glide and hides the spinner once the load ends. */
public final class ProgressImageLoader {
    private final ImageView imageView;
    private final ProgressBar progressBar;

    public ProgressImageLoader(ImageView imageView, ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    public void load(String url, RequestOptions options) {
        // The bar is made visible before the request is built, so it is already showing if Glide
        // answers at once from its memory cache.
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(imageView).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // Returning false leaves the failure unhandled by the listener, so Glide still
                // goes on to show any error drawable set in the options.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // Returning false lets Glide set the drawable into the image view as usual;
                // returning true would leave the view unchanged.
                return false;
            }
        }).into(imageView);
    }
}
