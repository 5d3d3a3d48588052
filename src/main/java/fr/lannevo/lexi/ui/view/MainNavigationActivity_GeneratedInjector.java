/*
 * Declares one hook that fills a MainNavigationActivity's injected fields.
 */
package fr.lannevo.lexi.ui.view;

public interface MainNavigationActivity_GeneratedInjector {
  void injectMainNavigationActivity(MainNavigationActivity mainNavigationActivity);
}
