package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The instance id's store, where topic operations are queued.
 */
public final class InstanceIdStore {
  public static final Object LOCK = new Object();
  public final Store store = new Store();

  public InstanceIdStore(Context context) {
    store.preferences = context.getSharedPreferences("instance_id", 0);
  }

  public static final class Store {
    public SharedPreferences preferences;
  }
}
