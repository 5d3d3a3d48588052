/*
 * Injects MainNavigationActivity from an activity-scoped Hilt component at the start of onCreate.
 * onCreate calls inject before super.onCreate, and inject reaches the component through
 * componentManager, which is created once behind a double-checked lock.
 * getDefaultViewModelProviderFactory returns the Hilt activity factory when there is one.
 */
package fr.lannevo.lexi.ui.view;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. If using the Gradle plugin, this is swapped as the base class via bytecode
 * transformation.
 */
public abstract class Hilt_MainNavigationActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so that a thread which reads it as non-null outside the lock also sees the fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_MainNavigationActivity() {
    super();
  }

  Hilt_MainNavigationActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // inject comes before super.onCreate, so injected fields are already set when the superclass's
    // onCreate runs.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Overridable hook; componentManager calls it at most once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The cast holds only when this object is a MainNavigationActivity.
   */
  protected void inject() {
    ((MainNavigationActivity_GeneratedInjector) this.generatedComponent()).injectMainNavigationActivity(UnsafeCasts.<MainNavigationActivity>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    // Reached only when getActivityFactory returns null.
    return super.getDefaultViewModelProviderFactory();
  }
}
