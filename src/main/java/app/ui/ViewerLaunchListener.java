/*
 * Ad callback that opens Logo_ViewPagerActivity for one poster category when ToastUtils reports
 * completion. onComplete walks from its SeeAllPermissionListener to the SeeAllClickListener and
 * that adapter's outer fragment, then passes the position, the parsed category id and the category
 * name from CategoryFragment.posterCategories.
 */
package app.ui;

import android.content.Intent;

import app.utils.ToastUtils;

import com.jalnotia.logomaker.app.activity.Logo_ViewPagerActivity;
import com.jalnotia.logomaker.app.poster_builder.Logo_Poster_Data_List;

import java.util.ArrayList;

public final class ViewerLaunchListener implements ToastUtils.AdCallback {
    public final SeeAllPermissionListener holder;
    public final int position;

    public ViewerLaunchListener(SeeAllPermissionListener holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onComplete() {
        SeeAllClickListener owner = holder.owner;
        Intent intent = new Intent(owner.holder.outer.getActivity(), Logo_ViewPagerActivity.class);
        ArrayList<Logo_Poster_Data_List> posterCategories = CategoryFragment.posterCategories;
        intent.putExtra("position", position);
        // position must be a valid posterCategories index and its id a decimal integer, or get and
        // parseInt throw.
        intent.putExtra("cat_id", Integer.parseInt(posterCategories.get(position).getCategoryId()));
        intent.putExtra("cateName", posterCategories.get(position).getCategoryName());
        intent.putExtra("ratio", 0);
        owner.holder.outer.startActivity(intent);
    }
}
