/*
 * Declares the hook through which a Hilt component field-injects a SoundSheetFragment.
 */
package fr.lannevo.lexi.ui.view;

public interface SoundSheetFragment_GeneratedInjector {
  void injectSoundSheetFragment(SoundSheetFragment soundSheetFragment);
}
