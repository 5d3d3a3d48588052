// Plain stand-in for the Ogury ad SDK (com.ogury, not on Maven Central): the configuration given
// to Ogury.start.
package com.ogury.sdk;

import android.content.Context;

public final class OguryConfiguration {
  private OguryConfiguration() {
  }

  public static final class Builder {
    /**
     * Ignores both arguments, unlike Ogury's.
     */
    public Builder(Context context, String assetKey) {
    }

    public OguryConfiguration build() {
      return new OguryConfiguration();
    }
  }
}
