/*
 * Declares the hook through which a Hilt component field-injects a SingleSoundFragment.
 */
package fr.lannevo.lexi.ui.view;

public interface SingleSoundFragment_GeneratedInjector {
  void injectSingleSoundFragment(SingleSoundFragment singleSoundFragment);
}
