// Plain stand-in for the Ogury ad SDK (com.ogury, not on Maven Central): starting it does
// nothing, no ads are fetched.
package com.ogury.sdk;

public final class Ogury {
  private Ogury() {
  }

  public static void start(OguryConfiguration configuration) {
  }
}
