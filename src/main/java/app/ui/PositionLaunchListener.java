package app.ui;

import android.content.Intent;

import app.utils.ToastUtils;

import com.jalnotia.logomaker.app.activity.Logo_ViewPagerActivity;
import com.jalnotia.logomaker.app.poster_builder.Logo_Poster_Data_List;

import java.util.ArrayList;

// holder is a SeeAllStoragePermissionListener for onComplete and the event target for invoke
public final class PositionLaunchListener implements ToastUtils.AdCallback, com.applovin.exoplayer2.l.p_2.a_2 {
    public final Object holder;
    public final int position;

    public PositionLaunchListener(Object holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onComplete() {
        // Throws ClassCastException unless the constructor received a SeeAllStoragePermissionListener.
        SeeAllStoragePermissionListener listener = (SeeAllStoragePermissionListener) holder;
        SeeAllClickListener owner = listener.owner;
        Intent intent = new Intent(owner.holder.outer.getActivity(), Logo_ViewPagerActivity.class);
        ArrayList<Logo_Poster_Data_List> posterCategories = CategoryFragment.posterCategories;
        intent.putExtra("position", position);
        // A non-numeric category id throws NumberFormatException; position must index
        // posterCategories.
        intent.putExtra("cat_id", Integer.parseInt(posterCategories.get(position).getCategoryId()));
        intent.putExtra("cateName", posterCategories.get(position).getCategoryName());
        intent.putExtra("ratio", 0);
        owner.holder.outer.startActivity(intent);
    }

    @Override
    public final void invoke(Object event) {
        // Casts holder to a different type than onComplete does, so one instance can serve only
        // one of the two roles.
        com.applovin.exoplayer2.a.a_2.w((com.applovin.exoplayer2.a.b_2.a_2) holder, position,
                (com.applovin.exoplayer2.a.b_2) event);
    }
}
