package app.ui;

import android.app.Activity;

import java.util.ArrayList;

import app.logo.poster.FiveArgCallback;

public final class LogoSelectListener implements FiveArgCallback<ArrayList<String>, Integer, String, Activity, String> {
    public final LogoOverlayFragment fragment;

    public LogoSelectListener(LogoOverlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.logo.poster.FiveArgCallback
    public final void onItemSelected(ArrayList list, String selected, String extra) {
        this.fragment.listener.onLogoSelected(selected);
    }
}
