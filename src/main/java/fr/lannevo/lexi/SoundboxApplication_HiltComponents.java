/*
 * Declares the component tree that Hilt and Dagger generate code for, with SingletonC as the root.
 * Each nested builder module names one subcomponent as the child of whichever component installs
 * it. That gives the chain SingletonC, ActivityRetainedC, ActivityC, FragmentC, ViewWithFragmentC,
 * with ServiceC under SingletonC and ViewC under ActivityC. Each component also extends the
 * GeneratedInjector interfaces of the classes it injects, so the generated component implements
 * those inject methods.
 */
package fr.lannevo.lexi;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import fr.lannevo.external_apps.di.ExtAppsNetworkModule;
import fr.lannevo.lexi.di.ContextModule;
import fr.lannevo.lexi.di.FirebaseModule;
import fr.lannevo.lexi.di.FragmentBindingModule;
import fr.lannevo.lexi.di.NetworkModule;
import fr.lannevo.lexi.di.PersistenceModule;
import fr.lannevo.lexi.di.SystemModule;
import fr.lannevo.lexi.media.MediaService_GeneratedInjector;
import fr.lannevo.lexi.ui.settings.DisplayConfigFragment_GeneratedInjector;
import fr.lannevo.lexi.ui.settings.SettingsFragment_GeneratedInjector;
import fr.lannevo.lexi.ui.settings.SettingsViewModel_HiltModule;
import fr.lannevo.lexi.ui.speaker.SpeakerFragment_GeneratedInjector;
import fr.lannevo.lexi.ui.speaker.SpeakerViewModel_HiltModule;
import fr.lannevo.lexi.ui.view.MainActivityViewModel_HiltModule;
import fr.lannevo.lexi.ui.view.MainFragment_GeneratedInjector;
import fr.lannevo.lexi.ui.view.MainNavigationActivity_GeneratedInjector;
import fr.lannevo.lexi.ui.view.SearchFragment_GeneratedInjector;
import fr.lannevo.lexi.ui.view.SingleSoundFragment_GeneratedInjector;
import fr.lannevo.lexi.ui.view.SoundSheetFragment_GeneratedInjector;
import fr.lannevo.lexi.ui.view.WidgetConfigurationActivity_GeneratedInjector;
import fr.lannevo.lexi.ui.view.utils.InjectingNavHostFragment_GeneratedInjector;
import fr.lannevo.lexi.utils.FavSoundWidgetProvider_GeneratedInjector;
import fr.lannevo.lexi.viewmodel.MainViewModel_HiltModule;
import fr.lannevo.lexi.viewmodel.SearchViewModel_HiltModule;
import fr.lannevo.lexi.viewmodel.SingleSoundViewModel_HiltModule;
import fr.lannevo.lexi.viewmodel.SoundSheetViewModel_HiltModule;
import fr.lannevo.lexi.viewmodel.WidgetConfigurationViewModel_HiltModule;

import javax.inject.Singleton;

public final class SoundboxApplication_HiltComponents {
  /**
   * The private constructor leaves the class as a namespace for the nested components and modules.
   */
  private SoundboxApplication_HiltComponents() {
  }

  /**
   * This is a leaf of the tree, created from FragmentC through ViewWithFragmentCBuilderModule. It
   * installs no modules, so it sees only what its ancestors bind.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentCBuilderModule binds this builder to ViewWithFragmentComponentBuilder, and
     * that binding is how FragmentC hands out new instances of this component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A child of ActivityC. Installing ViewWithFragmentCBuilderModule makes ViewWithFragmentC its
   * child. The eight fragment injector interfaces it extends put their inject methods here, so
   * those fragments are filled from this component and its ancestors.
   */
  @Subcomponent(
      modules = {
          DefaultViewModelFactories.FragmentModule.class,
          ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public static abstract class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent, DisplayConfigFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector, SpeakerFragment_GeneratedInjector, MainFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector, SingleSoundFragment_GeneratedInjector, SoundSheetFragment_GeneratedInjector,
      InjectingNavHostFragment_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A child of ActivityC through ViewCBuilderModule. It has no modules and no injector interfaces
   * of its own.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A child of ActivityRetainedC. It installs both FragmentCBuilderModule and ViewCBuilderModule,
   * which makes FragmentC and ViewC its children. Its two injector interfaces put the inject
   * methods for MainNavigationActivity and WidgetConfigurationActivity here.
   */
  @Subcomponent(
      modules = {
          DefaultViewModelFactories.ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public static abstract class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent, MainNavigationActivity_GeneratedInjector,
      WidgetConfigurationActivity_GeneratedInjector {
    // ActivityRetainedC hands this builder out through the ActivityComponentBuilderEntryPoint it
    // implements.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A child of SingletonC. The ViewModel HiltModules installed here place those ViewModel bindings
   * at this level, above the activities. ActivityCBuilderModule makes ActivityC a child of this
   * component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MainActivityViewModel_HiltModule.class,
          MainViewModel_HiltModule.class,
          SearchViewModel_HiltModule.class,
          SettingsViewModel_HiltModule.class,
          SingleSoundViewModel_HiltModule.class,
          SoundSheetViewModel_HiltModule.class,
          ActivityCBuilderModule.class,
          SpeakerViewModel_HiltModule.class,
          WidgetConfigurationViewModel_HiltModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // SingletonC exposes this builder through the ActivityRetainedComponentBuilderEntryPoint it
    // implements, and ActivityRetainedCBuilderModule supplies the binding.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC. Its one service injector fills MediaService.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, MediaService_GeneratedInjector,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ContextModule.class,
          ExtAppsNetworkModule.class,
          FirebaseModule.class,
          FragmentBindingModule.class,
          NetworkModule.class,
          PersistenceModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          SystemModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent, SoundboxApplication_GeneratedInjector,
      FavSoundWidgetProvider_GeneratedInjector {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * SingletonC installs this module and reaches the builder through
     * ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
