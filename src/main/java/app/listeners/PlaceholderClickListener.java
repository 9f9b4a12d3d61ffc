package app.listeners;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }

}
