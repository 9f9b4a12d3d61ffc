package app.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jalnotia.logomaker.app.activity.Logo_MainActivity;

public final class DrawerScaleListener extends DrawerLayout.SimpleDrawerListener {
    public final Logo_MainActivity activity;

    public DrawerScaleListener(Logo_MainActivity logoMainActivity) {
        this.activity = logoMainActivity;
    }

    @Override
    public final void onDrawerSlide(View view, float f) {
        // The factor is 0, so f2 is always 0. Scale stays 1 and the content only slides by drawer
        // width times offset. For example, a 300 px drawer at offset 0.5 shifts it 150 px.
        float f2 = f * 0.0f;
        float f3 = 1.0f - f2;
        this.activity.contentView.setScaleX(f3);
        this.activity.contentView.setScaleY(f3);
        this.activity.contentView.setTranslationX((((float) view.getWidth()) * f) - ((((float) this.activity.contentView.getWidth()) * f2) / 2.0f));
    }
}
