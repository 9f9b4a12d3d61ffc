package listeners;

import android.view.View;

public final class TextEditPanelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }

}
