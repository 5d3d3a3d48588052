// Plain stand-in for Ogury's consent manager (com.ogury, not on Maven Central): no consent form
// is shown, so editing the consent answers at once that none was given.
package com.ogury.cm;

import android.app.Activity;

public final class OguryChoiceManager {
  private OguryChoiceManager() {
  }

  public enum Answer {
    REFUSAL
  }

  public static void edit(Activity activity, OguryConsentListener listener) {
    listener.onComplete(Answer.REFUSAL);
  }
}
