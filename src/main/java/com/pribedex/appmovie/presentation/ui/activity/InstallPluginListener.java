/*
 * Handles the install button of the missing-plugin dialog: it starts a view intent for the
 * plugin's market URI, then closes the splash through FinishListener's onClick.
 */
package com.pribedex.appmovie.presentation.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the plugin's store page and closes the splash.
 */
final class InstallPluginListener extends FinishListener {
  InstallPluginListener(SplashActivity activity) {
    super(activity);
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.startActivity(
        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.videoplugin")));
    // Finishing comes from the parent, so install and EXIT close the splash the same way.
    super.onClick(dialog, which);
  }
}
