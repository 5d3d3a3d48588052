/*
 * Declares one hook that fills a DisplayConfigFragment's injected fields.
 */
package fr.lannevo.lexi.ui.settings;

public interface DisplayConfigFragment_GeneratedInjector {
  void injectDisplayConfigFragment(DisplayConfigFragment displayConfigFragment);
}
