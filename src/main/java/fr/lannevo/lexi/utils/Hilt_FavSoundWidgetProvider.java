/*
 * Injects FavSoundWidgetProvider's dependencies from the application's component at the start of
 * every broadcast, before AppWidgetProvider dispatches it to its update and other callbacks.
 */
package fr.lannevo.lexi.utils;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. If using the Gradle plugin, this is swapped as the base class via bytecode
 * transformation.
 */
public abstract class Hilt_FavSoundWidgetProvider extends AppWidgetProvider {
  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // Injection runs on every onReceive rather than once, so the fields are set before any
    // callback reads them.
    inject(context);
    super.onReceive(context, intent);
  }

  protected void inject(Context context) {
    ((FavSoundWidgetProvider_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectFavSoundWidgetProvider(UnsafeCasts.<FavSoundWidgetProvider>unsafeCast(this));
  }
}
