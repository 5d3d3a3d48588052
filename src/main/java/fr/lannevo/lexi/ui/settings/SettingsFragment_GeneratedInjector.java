/*
 * Declares one hook that fills a SettingsFragment's injected fields.
 */
package fr.lannevo.lexi.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
