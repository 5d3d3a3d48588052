// Plain stand-in for Firebase Instance ID (Google's service): the result of
// FirebaseInstanceId.getInstanceId().
package com.google.firebase.iid;

public final class InstanceIdResult {
  private final String token;

  InstanceIdResult(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }
}
