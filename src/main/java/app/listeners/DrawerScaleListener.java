package app.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jalnotia.logomaker.app.activity.Logo_MainActivity;

public final class DrawerScaleListener extends DrawerLayout.SimpleDrawerListener {
    public final Logo_MainActivity activity;

    public DrawerScaleListener(Logo_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        // The factor is 0, so shrink is always 0. Scale stays 1 and the content only slides by drawer
        // width times offset. For example, a 300 px drawer at offset 0.5 shifts it 150 px.
        float shrink = slideOffset * 0.0f;
        float scale = 1.0f - shrink;
        this.activity.contentView.setScaleX(scale);
        this.activity.contentView.setScaleY(scale);
        this.activity.contentView.setTranslationX((((float) drawerView.getWidth()) * slideOffset) - ((((float) this.activity.contentView.getWidth()) * shrink) / 2.0f));
    }
}
