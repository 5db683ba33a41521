/*
 * Completion handler for the remote config fetch: on success it passes the activity to
 * SplashActivity.onConfigFetched, and on failure it posts a FetchErrorSnackbar to the UI thread,
 * which reads the activity back through this listener's field.
 */
package com.pribedex.appmovie.presentation.ui.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Goes on from the fetched config, or shows the error.
 */
final class ConfigFetchListener implements OnCompleteListener<Void> {
  final SplashActivity activity;
  ConfigFetchListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onComplete(Task<Void> task) {
    if (task.isSuccessful()) {
      SplashActivity.onConfigFetched(activity);
    } else {
      activity.runOnUiThread(new FetchErrorSnackbar(this));
    }
  }
}
