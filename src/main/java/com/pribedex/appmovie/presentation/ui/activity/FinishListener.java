package com.pribedex.appmovie.presentation.ui.activity;

import android.content.DialogInterface;

/**
 * Closes the splash: each dialog's OK, and the plugin dialog's EXIT.
 */
class FinishListener implements DialogInterface.OnClickListener {
  final SplashActivity activity;
  FinishListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
