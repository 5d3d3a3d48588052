/*
 * Declares the hook through which a Hilt component field-injects a FavSoundWidgetProvider.
 */
package fr.lannevo.lexi.utils;

public interface FavSoundWidgetProvider_GeneratedInjector {
  void injectFavSoundWidgetProvider(FavSoundWidgetProvider favSoundWidgetProvider);
}
