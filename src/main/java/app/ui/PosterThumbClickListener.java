/*
 * Handles a tap on a poster thumbnail by showing a toast, opening the template or showing a
 * no-internet dialog. The premium flag is read from the holder's fragment when the tap happens,
 * and connectivity is checked again on each tap.
 */
package app.ui;

import android.view.View;

import app.network.ConnectivityUtils;
import app.utils.ToastUtils;
import com.jalnotia.logomaker.app.poster_builder.Logo_Full_Poster_Thumb;

public final class PosterThumbClickListener implements View.OnClickListener {

    public final CategoryFragment.PosterThumbAdapter holder;

    public final Logo_Full_Poster_Thumb thumb;

    /**
     * Adapter position of the thumbnail, passed unchanged to openTemplate with the post id and
     * category name.
     */
    public final int position;

    public final int type;

    public PosterThumbClickListener(CategoryFragment.PosterThumbAdapter holder, Logo_Full_Poster_Thumb thumb, int position, int type) {
        this.holder = holder;
        this.thumb = thumb;
        this.position = position;
        this.type = type;
    }

    @Override
    public void onClick(View view) {

        // Premium users may open every template, pro ones included
        if (!holder.fragment.isPremium) {
            // Type 1 marks a pro template
            if (this.type == 1) {
                // For non-premium users a type 1 tap stops here, skipping the connectivity check
                // and opening nothing.
                ToastUtils.showToast(holder.fragment.requireActivity(), "Pro template click");
            }
            else if (ConnectivityUtils.isConnected()) {
                CategoryFragment.openTemplate(holder.fragment, thumb.getPostId(), position, holder.categoryName);
            } else {
                holder.fragment.showNoInternetDialog();
            }
        }
        else if (ConnectivityUtils.isConnected()) {
            // The premium branch repeats the open-or-dialog steps of the non-pro branch above.
            CategoryFragment.openTemplate(holder.fragment, thumb.getPostId(), position, holder.categoryName);
        } else {
            holder.fragment.showNoInternetDialog();
        }

    }
}
