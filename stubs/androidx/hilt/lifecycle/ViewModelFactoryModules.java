// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (an alpha that no registry serves): the
// modules that the Hilt components list, and the view model factory that their generated
// *_ProvideFactoryFactory classes build.
package androidx.hilt.lifecycle;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules {
  private ViewModelFactoryModules() {
  }

  /**
   * Empty and without annotations here, as is FragmentModule, while the library's versions are
   * Hilt modules with their own bindings.
   */
  public static final class ActivityModule {
    private ActivityModule() {
    }
  }

  public static final class FragmentModule {
    private FragmentModule() {
    }
  }

  /**
   * View models whose canonical class name is a key of {@code factories} are created by that
   * entry with a SavedStateHandle (defaults from {@code defaultArgs}); any other class goes to a
   * SavedStateViewModelFactory.
   */
  @SuppressWarnings("deprecation")
  static ViewModelProvider.Factory factory(SavedStateRegistryOwner owner,
      @Nullable Bundle defaultArgs, Application application,
      Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
    ViewModelProvider.Factory assisted = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
      @NonNull
      @Override
      @SuppressWarnings("unchecked")
      protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
          @NonNull SavedStateHandle handle) {
        return (T) factories.get(modelClass.getCanonicalName()).get().create(handle);
      }
    };
    ViewModelProvider.Factory other = new SavedStateViewModelFactory(application, owner, defaultArgs);
    return new ViewModelProvider.Factory() {
      @NonNull
      @Override
      public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return pick(modelClass).create(modelClass);
      }

      @NonNull
      @Override
      public <T extends ViewModel> T create(@NonNull Class<T> modelClass,
          @NonNull CreationExtras extras) {
        return pick(modelClass).create(modelClass, extras);
      }

      private ViewModelProvider.Factory pick(Class<?> modelClass) {
        return factories.containsKey(modelClass.getCanonicalName()) ? assisted : other;
      }
    };
  }
}
