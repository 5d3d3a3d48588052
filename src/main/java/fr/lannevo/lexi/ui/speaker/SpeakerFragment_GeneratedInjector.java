/*
 * Declares one hook that fills a SpeakerFragment's injected fields.
 */
package fr.lannevo.lexi.ui.speaker;

public interface SpeakerFragment_GeneratedInjector {
  void injectSpeakerFragment(SpeakerFragment speakerFragment);
}
