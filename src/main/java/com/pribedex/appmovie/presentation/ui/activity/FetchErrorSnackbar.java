/*
 * Runnable that, when run, shows the error string in a long Snackbar anchored to the content view
 * of the owner's activity.
 */
package com.pribedex.appmovie.presentation.ui.activity;

import android.support.design.widget.Snackbar;

import com.movietube.player.R;

final class FetchErrorSnackbar implements Runnable {
  final ConfigFetchListener owner;
  FetchErrorSnackbar(ConfigFetchListener owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    // Reads owner.activity only when run, not at construction.
    Snackbar.make(owner.activity.findViewById(android.R.id.content), owner.activity.getString(R.string.error), Snackbar.LENGTH_LONG).show();
  }
}
