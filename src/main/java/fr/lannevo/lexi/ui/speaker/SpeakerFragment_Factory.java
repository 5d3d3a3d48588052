/*
 * Supplies SpeakerFragment objects through one shared factory object. Each get builds a new
 * fragment and sets no fields on it.
 */
package fr.lannevo.lexi.ui.speaker;

import dagger.internal.Factory;

public final class SpeakerFragment_Factory implements Factory<SpeakerFragment> {
  @Override
  public SpeakerFragment get() {
    return newInstance();
  }

  public static SpeakerFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpeakerFragment newInstance() {
    return new SpeakerFragment();
  }

  /**
   * The holder class creates the shared factory only when create first reads INSTANCE, relying on
   * the JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final SpeakerFragment_Factory INSTANCE = new SpeakerFragment_Factory();
  }
}
