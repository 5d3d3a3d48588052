/*
 * Declares one hook that fills a MainFragment's injected fields.
 */
package fr.lannevo.lexi.ui.view;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
