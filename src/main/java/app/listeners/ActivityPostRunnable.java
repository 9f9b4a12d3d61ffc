package app.listeners;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

/**
 * Marks the activity as updating and then queues its update runnable.
 */
public final class ActivityPostRunnable implements Runnable {

   public final Logo_PosterMAKERActivity activity;

   public ActivityPostRunnable(Logo_PosterMAKERActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      // Set before the post, so the flag is already true when saveTask runs on the handler.
      activity.hasChanges = true;
      activity.uiHandler.post(activity.saveTask);
   }
}
