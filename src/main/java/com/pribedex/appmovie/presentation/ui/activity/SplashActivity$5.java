package com.pribedex.appmovie.presentation.ui.activity;

/**
 * The maintenance notice's OK.
 */
final class SplashActivity$5 extends SplashActivity$3 {
  SplashActivity$5(SplashActivity activity) {
    super(activity);
  }
}
