package com.pribedex.appmovie.presentation.ui.activity;

import android.content.DialogInterface;

/**
 * Closes the splash: the plugin dialog's EXIT.
 */
class SplashActivity$3 implements DialogInterface.OnClickListener {
  final SplashActivity activity;
  SplashActivity$3(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
