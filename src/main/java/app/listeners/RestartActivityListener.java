package app.listeners;

import android.content.Intent;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import session.TaskSession;

public final class RestartActivityListener implements TaskSession.TaskListener {
    public final Logo_PosterMAKERActivity activity;

    public RestartActivityListener(Logo_PosterMAKERActivity logoPosterMAKERActivity) {
        this.activity = logoPosterMAKERActivity;
    }

    @Override
    public final void onEvent(TaskSession taskSession) {
        // The session is disabled before the restart.
        taskSession.setEnabled(false);
        // The intent is read before finish() so the relaunch carries the same extras.
        Intent intent = this.activity.getIntent();
        this.activity.finish();
        this.activity.startActivity(intent);
    }
}
