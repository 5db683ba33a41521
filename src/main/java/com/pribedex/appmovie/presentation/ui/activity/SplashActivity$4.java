package com.pribedex.appmovie.presentation.ui.activity;

/**
 * The connection error's OK.
 */
final class SplashActivity$4 extends SplashActivity$3 {
  SplashActivity$4(SplashActivity activity) {
    super(activity);
  }
}
