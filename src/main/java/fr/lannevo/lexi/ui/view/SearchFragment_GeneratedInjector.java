/*
 * Declares one hook that fills a SearchFragment's injected fields.
 */
package fr.lannevo.lexi.ui.view;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
