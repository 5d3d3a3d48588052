// Plain stand-in for Ogury's consent manager (com.ogury, not on Maven Central): the listener
// that receives the result of OguryChoiceManager.edit.
package com.ogury.cm;

import com.ogury.core.OguryError;

public interface OguryConsentListener {
  void onComplete(OguryChoiceManager.Answer answer);

  void onError(OguryError error);
}
