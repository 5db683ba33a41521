package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import unnamed.InstanceIdStore;

/**
 * Stand-in for Firebase's instance-id service and messaging server: it subscribes queued topics.
 */
public final class FirebaseInstanceIdService {
  /**
   * Firebase's is an Android Service; this stub applies topics in a static call.
   */
  public static void syncTopics(Context context) {
    synchronized (InstanceIdStore.LOCK) {
      SharedPreferences store = FirebaseInstanceId.store.store.preferences;
      Set<String> topics = new HashSet<>(store.getStringSet("topics", Set.of()));
      for (String operation : store.getString("topic_operaion_queue", "").split(",")) {
        if (operation.startsWith("S!")) {
          topics.add(operation.substring(2));
        }
      }
      store.edit().putStringSet("topics", topics).remove("topic_operaion_queue").apply();
    }
  }
}
