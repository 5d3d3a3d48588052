// Plain stand-in for Firebase Analytics (Google's service): events are written to the log, not
// sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
  private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

  private FirebaseAnalytics() {
  }

  public static FirebaseAnalytics getInstance(Context context) {
    // Ignores the context, which Firebase's getInstance uses to set up the instance.
    return INSTANCE;
  }

  public void logEvent(String name, Bundle params) {
    Log.d("FirebaseAnalytics", name + " " + params);
  }

  public static final class Event {
    public static final String VIEW_ITEM = "view_item";

    private Event() {
    }
  }

  public static final class Param {
    public static final String CONTENT_TYPE = "content_type";

    public static final String ITEM_ID = "item_id";

    public static final String ITEM_NAME = "item_name";

    private Param() {
    }
  }
}
