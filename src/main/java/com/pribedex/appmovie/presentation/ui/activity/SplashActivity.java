/*
 * Gates app startup: it finishes at once unless the app runs under one expected package name, then
 * checks connectivity and, when offline, shows a dialog whose OK button finishes the activity.
 * With a "url" extra it opens that link and exits; otherwise it shows a progress dialog, queues a
 * messaging-topic subscription, turns developer mode off in the remote config settings and starts
 * a config fetch. onConfigFetched relies on remoteConfig and progressDialog set by onCreate, then
 * shows a maintenance notice or looks for a plugin package to decide between MainActivity and an
 * install prompt.
 */
package com.pribedex.appmovie.presentation.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.util.List;

import unnamed.AppAlertDialog;
import unnamed.BaseCompatActivity;
import unnamed.ConfigSettings;
import unnamed.InstanceIdStore;
import unnamed.MessagingClient;
import unnamed.RemoteConfigClient;

public class SplashActivity extends BaseCompatActivity {
  /**
   * Created only on the online path without a "url" extra; onConfigFetched dismisses it, but only
   * when maintenance is off.
   */
  ProgressDialog progressDialog;
  /**
   * Becomes true once either of the two accepted plugin packages is found among installed
   * applications.
   */
  boolean pluginInstalled = false;
  /**
   * Assigned in onCreate before fetch is started, so onConfigFetched can read the maintenance flag
   * from it.
   */
  RemoteConfigClient remoteConfig;

  // Shows the maintenance notice, or opens the main screen when a required video plugin is installed.
  static void onConfigFetched(SplashActivity activity) {
    // When the flag is true, the plugin check is skipped and only the maintenance dialog is shown.
    if (!activity.remoteConfig.getBoolean("is_maintenance_play_5_0", "configns:firebase")) {
      List<ApplicationInfo> installedApplications =
          activity.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
      for (ApplicationInfo info : installedApplications) {
        if (info.packageName.equalsIgnoreCase("com.example.videoplugin")) {
          activity.pluginInstalled = true;
          break;
        }
      }
      // The second package is searched only when the first was not found, so one match is enough.
      if (!activity.pluginInstalled) {
        for (ApplicationInfo info : installedApplications) {
          if (info.packageName.equalsIgnoreCase("com.mxtech.ffmpeg.v7_vfpv3d16")) {
            activity.pluginInstalled = true;
            break;
          }
        }
      }
      if (activity.progressDialog.isShowing()) {
        activity.progressDialog.dismiss();
      }
      // Finishing after starting MainActivity takes the splash screen off the back stack.
      if (activity.pluginInstalled) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
        return;
      }
      AppAlertDialog.Builder dialogBuilder = new AppAlertDialog.Builder(activity);
      dialogBuilder.disableCancel();
      dialogBuilder.setTitle("Additional plugin required!");
      dialogBuilder.setMessage("Click install to download video plugin required from the Play Store. And then reopen the app. Thanks!");
      dialogBuilder.setPositiveButton("INSTALL", new InstallPluginListener(activity));
      dialogBuilder.setNegativeButton("EXIT", new FinishListener(activity));
      dialogBuilder.show();
      return;
    }
    AppAlertDialog.Builder dialogBuilder = new AppAlertDialog.Builder(activity);
    dialogBuilder.disableCancel();
    dialogBuilder.setTitle("Maintenance Break!");
    dialogBuilder.setMessage("Our server is under maintenance. Please come back later!");
    dialogBuilder.setPositiveButton("OK", new FinishListener(activity));
    dialogBuilder.show();
  }

  @Override protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // A null package name passes this check; any other name that differs ignoring case finishes
    // the activity with nothing shown.
    if (getPackageName() != null && !getPackageName().equalsIgnoreCase("com.movietube.player")) {
      finish();
    } else {
      ConnectivityManager connectivityManager =
          (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      // A null active network counts as offline, as does one that is neither connected nor
      // connecting.
      boolean networkConnected =
          activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
      if (networkConnected) {

        // A "url" extra bypasses configuration loading entirely: the link opens in whatever
        // handles ACTION_VIEW and the splash finishes.
        if (getIntent() != null && getIntent().getStringExtra("url") != null) {

          String url = getIntent().getStringExtra("url");

          Uri webpage = Uri.parse(url);
          Intent i = new Intent(Intent.ACTION_VIEW, webpage);
          startActivity(i);
          finish();
        } else {
          progressDialog = new ProgressDialog(this);
          progressDialog.setCancelable(false);
          progressDialog.setIndeterminate(true);
          progressDialog.setTitle("Loading configurations!");
          progressDialog.setMessage("Please wait!");
          progressDialog.show();

          // Queue a subscription to the messaging topic
          try {
            MessagingClient messaging = MessagingClient.getInstance();
            String topic = "PLAY_5_0";
            if (topic.startsWith("/topics/")) {
              Log.w("FirebaseMessaging",
                  "Format /topics/topic-name is deprecated. Only 'topic-name' should be used in subscribeToTopic.");
              topic = topic.substring(8);
            }

            // Rejects names outside 1 to 900 characters of the listed set before anything is
            // written to the queue.
            if (topic == null || !MessagingClient.TOPIC_PATTERN.matcher(topic).matches()) {
              throw new IllegalArgumentException("Invalid topic name: " + topic
                  + " does not match the allowed format " + "[a-zA-Z0-9-_.~%]{1,900}");
            }
            FirebaseInstanceId instanceId = messaging.instanceId;
            // The queued entry is the topic prefixed with "S!", for example "S!PLAY_5_0".
            String operation = "S!" + topic;

            InstanceIdStore instanceIdStore = FirebaseInstanceId.store;
            // Holding the lock makes the read and write of the queue one step, so another append
            // between them cannot be lost.
            synchronized (InstanceIdStore.LOCK) {
              String separator = ",";
              // Each entry is appended after a comma: an empty queue becomes ",S!PLAY_5_0" and "X"
              // becomes "X,S!PLAY_5_0".
              String queue = instanceIdStore.store.preferences.getString("topic_operaion_queue", "");
              instanceIdStore.store.preferences.edit().putString("topic_operaion_queue",
                  new StringBuilder().append(queue)
                      .append(separator)
                      .append(operation)
                      .toString()).apply();
            }
            // Asks the service to process the queued topic operations now that the entry is
            // stored.
            FirebaseInstanceIdService.syncTopics(instanceId.app.getApplicationContext());
          } catch (IllegalStateException e) {

          }

          remoteConfig = RemoteConfigClient.getInstance();
          ConfigSettings.Builder settingsBuilder = new ConfigSettings.Builder();
          settingsBuilder.developerModeEnabled = false;
          ConfigSettings settings = new ConfigSettings(settingsBuilder);
          RemoteConfigClient config = this.remoteConfig;
          // The write lock keeps other readers and writers of the settings out while the flag is
          // compared and replaced.
          config.settingsLock.writeLock().lock();
          try {
            boolean oldDeveloperMode = config.configSettings.developerModeEnabled;
            boolean newDeveloperMode = settings.developerModeEnabled;
            config.configSettings.developerModeEnabled = newDeveloperMode;
            // Settings are saved only when the flag actually changes; when it was already false
            // nothing is written.
            if (oldDeveloperMode != newDeveloperMode) {
              config.saveSettings();
            }
          } finally {
            config.settingsLock.writeLock().unlock();
          }
          // The completion listener is given this activity so the outcome can be handled once the
          // fetch ends, whether it succeeded or not.
          remoteConfig.fetch().addOnCompleteListener(this, new ConfigFetchListener(this));
        }
      } else {
        // Offline path: no config fetch happens, and the only button closes the activity.
        AppAlertDialog.Builder dialogBuilder = new AppAlertDialog.Builder(this);
        dialogBuilder.disableCancel();
        dialogBuilder.setTitle("Connection Error!");
        dialogBuilder.setMessage("Please check your network connection and try again!");
        dialogBuilder.setPositiveButton("OK", new FinishListener(this));
        dialogBuilder.show();
      }
    }
  }
}
