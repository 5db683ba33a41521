/*
 * Reads remote config for the splash: developer mode lives in the Firebase app's
 * remote_config_settings preferences, fetch() replaces the held properties with what
 * RemoteConfigServer returns, and getBoolean reads them. Each getInstance call builds a fresh
 * client that reloads developer mode, so properties fetched on one instance are not seen by
 * another.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.Properties;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import server.RemoteConfigServer;

/**
 * The remote config client, with its settings kept in the app's preferences.
 */
public final class RemoteConfigClient {
  /**
   * FirebaseApp must be initialised before construction, as BaseCompatActivity does in onCreate,
   * or getInstance throws.
   */
  private final SharedPreferences preferences = FirebaseApp.getInstance().getApplicationContext()
      .getSharedPreferences("remote_config_settings", 0);
  /**
   * Empty until a fetch succeeds, so getBoolean gives false before then.
   */
  private Properties fetched = new Properties();
  public final ReadWriteLock settingsLock = new ReentrantReadWriteLock();
  public final ConfigSettings configSettings = new ConfigSettings(new ConfigSettings.Builder());

  private RemoteConfigClient() {
    configSettings.developerModeEnabled = preferences.getBoolean("developer_mode_enabled", false);
  }

  public static RemoteConfigClient getInstance() {
    return new RemoteConfigClient();
  }

  public void saveSettings() {
    preferences.edit().putBoolean("developer_mode_enabled", configSettings.developerModeEnabled).apply();
  }

  // Runs on the main thread, as the listeners do.
  public Task<Void> fetch() {
    return Tasks.call(() -> {
      // An IOException from the server fails the task and leaves the previous properties in place.
      fetched = RemoteConfigServer.fetch();
      return null;
    });
  }

  public boolean getBoolean(String key, String namespace) {
    // Only the configns:firebase namespace reads values; a missing key or any text but true, in
    // any case, gives false, so "yes" reads false.
    return namespace.equals("configns:firebase") && Boolean.parseBoolean(fetched.getProperty(key));
  }
}
