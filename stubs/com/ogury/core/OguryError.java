// Plain stand-in for the Ogury SDK (com.ogury, not on Maven Central): the error that
// OguryConsentListener.onError receives.
package com.ogury.core;

public class OguryError extends Exception {
}
