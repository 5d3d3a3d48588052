// Plain stand-in for Firebase Instance ID (Google's service): the token is a random id made once
// per process, on the device.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstanceId {
  private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

  private final InstanceIdResult result = new InstanceIdResult(UUID.randomUUID().toString());

  private FirebaseInstanceId() {
  }

  public static FirebaseInstanceId getInstance() {
    return INSTANCE;
  }

  public Task<InstanceIdResult> getInstanceId() {
    // Already complete; Firebase's task completes once the token is fetched.
    return Tasks.forResult(result);
  }
}
