package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;

import unnamed.InstanceIdStore;

/**
 * Stand-in for Firebase's instance-id client on the Firebase app, with its store.
 */
public final class FirebaseInstanceId {
  public static InstanceIdStore cey;
  public final FirebaseApp cez = FirebaseApp.getInstance();

  public static FirebaseInstanceId getInstance() {
    FirebaseInstanceId instanceId = new FirebaseInstanceId();
    cey = new InstanceIdStore(instanceId.cez.getApplicationContext());
    return instanceId;
  }
}
