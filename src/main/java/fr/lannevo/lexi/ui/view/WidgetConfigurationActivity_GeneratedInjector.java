/*
 * Declares the hook through which a Hilt component field-injects a WidgetConfigurationActivity.
 */
package fr.lannevo.lexi.ui.view;

public interface WidgetConfigurationActivity_GeneratedInjector {
  void injectWidgetConfigurationActivity(WidgetConfigurationActivity widgetConfigurationActivity);
}
