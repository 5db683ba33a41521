/*
 * Robolectric tests that start the splash under set conditions (no active network, a pushed url
 * extra, installed plugin packages, a config file named by the remote.config property) and check
 * which dialog, snackbar or started activity follows.
 */
package com.pribedex.appmovie.presentation.ui.activity;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.*;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import java.nio.file.*;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
  /**
   * Shadows of this context's connectivity and package managers set each test's starting
   * conditions.
   */
  Context app = RuntimeEnvironment.getApplication();

  /**
   * Clears remote.config so later tests read the server's default file, not a path an earlier test
   * set.
   */
  @After public void publishDefaults() {
    System.clearProperty("remote.config");
  }

  static SplashActivity start(Intent intent) {
    // setup() takes the activity through create, start and resume, so the splash's startup work
    // has run before the test inspects it.
    return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
  }

  // The shown dialog has this title and can't be cancelled; the button closes the splash.
  static void click(SplashActivity activity, String title, int button) {
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    TextView shown = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
    assertEquals(title, shown.getText().toString());
    assertFalse(shadowOf(dialog).isCancelable());
    dialog.getButton(button).performClick();
    // AlertDialog buttons deliver clicks as messages on the main looper, which must be idled
    // before finish() shows in isFinishing.
    ShadowLooper.idleMainLooper();
    assertTrue(activity.isFinishing());
  }

  static void assertOpens(Intent intent, SplashActivity activity) {
    // filterEquals compares action, data, type, class, package and categories, but not extras.
    assertTrue(intent.filterEquals(shadowOf(activity).getNextStartedActivity()));
    assertTrue(activity.isFinishing());
  }

  @Test public void connectionErrorOkCloses() {
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    click(start(null), "Connection Error!", BUTTON_POSITIVE);
  }

  @Test public void pushedLinkOpensInViewer() {
    Intent push = new Intent().putExtra("url", "https://example.com/a");
    assertOpens(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/a")), start(push));
    // A pushed url skips every dialog, the loading dialog included.
    assertNull(ShadowDialog.getLatestDialog());
  }

  @Test public void startShowsLoadingSubscribesAndSetsDeveloperModeOff() {
    SharedPreferences settings = app.getSharedPreferences("remote_config_settings", 0);
    // Starts true, so reading false afterwards proves the splash turned developer mode off and
    // saved it.
    settings.edit().putBoolean("developer_mode_enabled", true).commit();
    SplashActivity activity = start(null);
    assertEquals(activity.progressDialog, ShadowDialog.getShownDialogs().get(0));
    assertEquals("Loading configurations!", shadowOf(activity.progressDialog).getTitle());
    assertFalse(shadowOf(activity.progressDialog).isCancelable());
    assertEquals(Set.of("PLAY_5_0"),
        FirebaseInstanceId.store.store.preferences.getStringSet("topics", null));
    assertFalse(settings.getBoolean("developer_mode_enabled", true));
  }

  @Test public void maintenanceOkCloses() throws Exception {
    Path config = Files.writeString(Files.createTempFile(null, null), "is_maintenance_play_5_0=true");
    System.setProperty("remote.config", config.toString());
    // A plugin is installed so the maintenance flag, not the missing-plugin dialog, decides which
    // dialog shows.
    shadowOf(app.getPackageManager()).addPackage("com.example.videoplugin");
    SplashActivity activity = start(null);
    click(activity, "Maintenance Break!", BUTTON_POSITIVE);
    // OK only closes; nothing else is opened.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test public void eitherPluginOpensMainScreen() {
    for (String plugin : List.of("com.example.videoplugin", "com.mxtech.ffmpeg.v7_vfpv3d16")) {
      shadowOf(app.getPackageManager()).addPackage(plugin);
      SplashActivity activity = start(null);
      assertFalse(activity.progressDialog.isShowing());
      assertOpens(new Intent(app, MainActivity.class), activity);
      // Removing the plugin makes the next pass prove the other package alone is enough.
      shadowOf(app.getPackageManager()).deletePackage(plugin);
    }
  }

  @Test public void pluginDialogInstallOpensStoreAndExitCloses() {
    SplashActivity activity = start(null);
    click(activity, "Additional plugin required!", BUTTON_POSITIVE);
    Uri store = Uri.parse("market://details?id=com.example.videoplugin");
    assertOpens(new Intent(Intent.ACTION_VIEW, store), activity);
    // A second splash is needed because the first is already finishing; EXIT only closes.
    click(start(null), "Additional plugin required!", BUTTON_NEGATIVE);
  }

  @Test public void fetchFailureShowsError() {
    // A nonexistent path makes the server's FileReader throw, so the fetch task fails and the
    // error snackbar appears.
    System.setProperty("remote.config", "missing");
    SplashActivity activity = start(null);
    TextView shown = activity.findViewById(android.support.design.R.id.snackbar_text);
    assertEquals(activity.getString(com.movietube.player.R.string.error), shown.getText().toString());
  }
}
