package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;

import unnamed.InstanceIdStore;

/**
 * Stand-in for Firebase's instance-id client on the Firebase app, with its store.
 */
public final class FirebaseInstanceId {
  public static InstanceIdStore store;
  public final FirebaseApp app = FirebaseApp.getInstance();

  public static FirebaseInstanceId getInstance() {
    FirebaseInstanceId instanceId = new FirebaseInstanceId();
    store = new InstanceIdStore(instanceId.app.getApplicationContext());
    return instanceId;
  }
}
