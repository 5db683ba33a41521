package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for the Firebase app: it holds the application context.
 */
public final class FirebaseApp {
  private static FirebaseApp instance;
  private Context context;

  // The host makes a new application for each run.
  public static void initializeApp(Context context) {
    instance = new FirebaseApp();
    instance.context = context.getApplicationContext();
  }

  public static FirebaseApp getInstance() {
    if (instance == null) {
      throw new IllegalStateException("FirebaseApp is not initialized");
    }
    return instance;
  }

  public Context getApplicationContext() {
    return context;
  }
}
