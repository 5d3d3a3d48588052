/*
 * Declares the hook through which a Hilt component field-injects an InjectingNavHostFragment.
 */
package fr.lannevo.lexi.ui.view.utils;

public interface InjectingNavHostFragment_GeneratedInjector {
  void injectInjectingNavHostFragment(InjectingNavHostFragment injectingNavHostFragment);
}
