/*
 * Wires the app's objects together as a tree of dependency-injection components: a root built once
 * from its modules, a retained component with activity components beneath it, fragment and view
 * components under each activity, and a service component under the root. Each component obtains
 * objects lazily. Some are cached in its own fields: the database and audio manager use
 * double-checked locking, and others use a bare null check. The rest are built anew on each
 * request. Inner SwitchingProvider classes turn an integer id into a deferred call to one of these
 * methods, and maps of such providers feed the ViewModel factory and the fragment factory. Callers
 * must build the root through Builder, supplying the application context module, before asking it
 * for any child builder.
 */
package fr.lannevo.lexi;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import fr.lannevo.external_apps.api.AppService;
import fr.lannevo.external_apps.di.ExtAppsNetworkModule;
import fr.lannevo.external_apps.di.ExtAppsNetworkModule_AppServiceFactory;
import fr.lannevo.external_apps.repo.AppRepository;
import fr.lannevo.lexi.api.SoundboxService;
import fr.lannevo.lexi.di.ContextModule;
import fr.lannevo.lexi.di.ContextModule_AppConfigurationFactory;
import fr.lannevo.lexi.di.FirebaseModule;
import fr.lannevo.lexi.di.FirebaseModule_FirebaseAnalyticsFactory;
import fr.lannevo.lexi.di.NetworkModule;
import fr.lannevo.lexi.di.NetworkModule_BaseUrlFactory;
import fr.lannevo.lexi.di.NetworkModule_SoundboxServiceFactory;
import fr.lannevo.lexi.di.PersistenceModule;
import fr.lannevo.lexi.di.PersistenceModule_CategoryDaoFactory;
import fr.lannevo.lexi.di.PersistenceModule_DatabaseFactory;
import fr.lannevo.lexi.di.PersistenceModule_SoundDaoFactory;
import fr.lannevo.lexi.di.PersistenceModule_WidgetDaoFactory;
import fr.lannevo.lexi.di.SystemModule;
import fr.lannevo.lexi.di.SystemModule_AudioManagerFactory;
import fr.lannevo.lexi.di.SystemModule_PreferencesUtilsFactory;
import fr.lannevo.lexi.di.SystemModule_SharedPreferencesFactory;
import fr.lannevo.lexi.home.ui.HomeFragment;
import fr.lannevo.lexi.media.MediaService;
import fr.lannevo.lexi.media.MediaService_MembersInjector;
import fr.lannevo.lexi.persistence.AppWidgetDao;
import fr.lannevo.lexi.persistence.CategoryDao;
import fr.lannevo.lexi.persistence.LocalSoundDao;
import fr.lannevo.lexi.persistence.SoundboxDatabase;
import fr.lannevo.lexi.repo.SoundRepository;
import fr.lannevo.lexi.repo.WidgetRepository;
import fr.lannevo.lexi.ui.settings.DisplayConfigFragment;
import fr.lannevo.lexi.ui.settings.SettingsFragment;
import fr.lannevo.lexi.ui.settings.SettingsViewModel_AssistedFactory;
import fr.lannevo.lexi.ui.settings.SettingsViewModel_AssistedFactory_Factory;
import fr.lannevo.lexi.ui.speaker.SpeakerFragment;
import fr.lannevo.lexi.ui.speaker.SpeakerViewModel_AssistedFactory;
import fr.lannevo.lexi.ui.speaker.SpeakerViewModel_AssistedFactory_Factory;
import fr.lannevo.lexi.ui.view.BaseSoundsFragment_MembersInjector;
import fr.lannevo.lexi.ui.view.LoadingFragment;
import fr.lannevo.lexi.ui.view.LoadingFragment_Factory;
import fr.lannevo.lexi.ui.view.LoadingFragment_MembersInjector;
import fr.lannevo.lexi.ui.view.MainActivityViewModel_AssistedFactory;
import fr.lannevo.lexi.ui.view.MainActivityViewModel_AssistedFactory_Factory;
import fr.lannevo.lexi.ui.view.MainFragment;
import fr.lannevo.lexi.ui.view.MainFragment_Factory;
import fr.lannevo.lexi.ui.view.MainFragment_MembersInjector;
import fr.lannevo.lexi.ui.view.MainNavigationActivity;
import fr.lannevo.lexi.ui.view.MainNavigationActivity_MembersInjector;
import fr.lannevo.lexi.ui.view.SearchFragment;
import fr.lannevo.lexi.ui.view.SearchFragment_Factory;
import fr.lannevo.lexi.ui.view.SearchFragment_MembersInjector;
import fr.lannevo.lexi.ui.view.SingleSoundFragment;
import fr.lannevo.lexi.ui.view.SingleSoundFragment_Factory;
import fr.lannevo.lexi.ui.view.SingleSoundFragment_MembersInjector;
import fr.lannevo.lexi.ui.view.SoundSheetFragment;
import fr.lannevo.lexi.ui.view.SoundSheetFragment_Factory;
import fr.lannevo.lexi.ui.view.SoundSheetFragment_MembersInjector;
import fr.lannevo.lexi.ui.view.WidgetConfigurationActivity;
import fr.lannevo.lexi.ui.view.WidgetConfigurationActivity_MembersInjector;
import fr.lannevo.lexi.ui.view.utils.InjectingNavHostFragment;
import fr.lannevo.lexi.ui.view.utils.InjectingNavHostFragment_MembersInjector;
import fr.lannevo.lexi.utils.AppConfiguration;
import fr.lannevo.lexi.utils.FavSoundWidgetProvider;
import fr.lannevo.lexi.utils.FavSoundWidgetProvider_MembersInjector;
import fr.lannevo.lexi.viewmodel.MainViewModel_AssistedFactory;
import fr.lannevo.lexi.viewmodel.MainViewModel_AssistedFactory_Factory;
import fr.lannevo.lexi.viewmodel.SearchViewModel_AssistedFactory;
import fr.lannevo.lexi.viewmodel.SearchViewModel_AssistedFactory_Factory;
import fr.lannevo.lexi.viewmodel.SingleSoundViewModel_AssistedFactory;
import fr.lannevo.lexi.viewmodel.SingleSoundViewModel_AssistedFactory_Factory;
import fr.lannevo.lexi.viewmodel.SoundSheetViewModel_AssistedFactory;
import fr.lannevo.lexi.viewmodel.SoundSheetViewModel_AssistedFactory_Factory;
import fr.lannevo.lexi.viewmodel.WidgetConfigurationViewModel_AssistedFactory;
import fr.lannevo.lexi.viewmodel.WidgetConfigurationViewModel_AssistedFactory_Factory;
import fr.lannevo.utils.PreferencesUtils;
import fr.lannevo.utils.di.InjectingFragmentFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root of the component tree. Its fields and private methods are reached from every inner
 * component through the outer instance, so the database, audio manager and widget repository are
 * shared by all activities, fragments and services built from one root.
 */
public final class DaggerSoundboxApplication_HiltComponents_SingletonC extends SoundboxApplication_HiltComponents.SingletonC {
  /**
   * The only module the builder requires; it supplies both the application Context and the
   * Application object used at every level.
   */
  private final ApplicationContextModule applicationContextModule;

  private final PersistenceModule persistenceModule;

  private final SystemModule systemModule;

  private final NetworkModule networkModule;

  private final ExtAppsNetworkModule extAppsNetworkModule;

  private final ContextModule contextModule;

  private final FirebaseModule firebaseModule;

  /**
   * Holds a MemoizedSentinel until the database is first built, then the database itself; it is
   * typed Object so one field can hold either state.
   */
  private volatile Object soundboxDatabase;

  /**
   * Same two-state scheme as the database field: a sentinel first, then the single AudioManager.
   */
  private volatile Object audioManager;

  /**
   * Provider fields are filled on first use and then reused, so every consumer of a given binding
   * gets the same provider object.
   */
  private volatile Provider<AudioManager> audioManagerProvider;

  private volatile Provider<Context> provideContextProvider;

  private volatile Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Cached repository; null means it has not been built yet.
   */
  private volatile WidgetRepository widgetRepository;

  private volatile Provider<WidgetRepository> widgetRepositoryProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked or defaulted
   * every module.
   */
  private DaggerSoundboxApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam,
      ContextModule contextModuleParam,
      ExtAppsNetworkModule extAppsNetworkModuleParam,
      FirebaseModule firebaseModuleParam,
      NetworkModule networkModuleParam,
      PersistenceModule persistenceModuleParam,
      SystemModule systemModuleParam) {
    // The sentinels must be in place before any accessor runs, because the accessors test for a
    // sentinel, not for null, to decide whether to build.
    this.soundboxDatabase = new MemoizedSentinel();
    this.audioManager = new MemoizedSentinel();
    this.applicationContextModule = applicationContextModuleParam;
    this.persistenceModule = persistenceModuleParam;
    this.systemModule = systemModuleParam;
    this.networkModule = networkModuleParam;
    this.extAppsNetworkModule = extAppsNetworkModuleParam;
    this.contextModule = contextModuleParam;
    this.firebaseModule = firebaseModuleParam;

  }

  /**
   * Entry point: set the application context module, optionally override other modules, then call
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances. Each setter rejects null with a NullPointerException via
   * Preconditions.checkNotNull, so an explicit null cannot silently fall back to a default.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private ContextModule contextModule;

    private ExtAppsNetworkModule extAppsNetworkModule;

    private FirebaseModule firebaseModule;

    private NetworkModule networkModule;

    private PersistenceModule persistenceModule;

    private SystemModule systemModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder extAppsNetworkModule(ExtAppsNetworkModule extAppsNetworkModule) {
      this.extAppsNetworkModule = Preconditions.checkNotNull(extAppsNetworkModule);
      return this;
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder persistenceModule(PersistenceModule persistenceModule) {
      this.persistenceModule = Preconditions.checkNotNull(persistenceModule);
      return this;
    }

    public Builder systemModule(SystemModule systemModule) {
      this.systemModule = Preconditions.checkNotNull(systemModule);
      return this;
    }

    /**
     * Validates and fills in the modules, then creates the root. Calling it twice yields two
     * independent roots with separate caches.
     */
    public SoundboxApplication_HiltComponents.SingletonC build() {
      // ApplicationContextModule has no default, so build throws if it was never set.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Every other module has a no-argument default and is created here only when the caller did
      // not supply one.
      if (contextModule == null) {
        this.contextModule = new ContextModule();
      }
      if (extAppsNetworkModule == null) {
        this.extAppsNetworkModule = new ExtAppsNetworkModule();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      if (systemModule == null) {
        this.systemModule = new SystemModule();
      }
      return new DaggerSoundboxApplication_HiltComponents_SingletonC(applicationContextModule, contextModule, extAppsNetworkModule, firebaseModule, networkModule, persistenceModule, systemModule);
    }
  }

  /**
   * Returns one database per root component. The first caller locks the sentinel, re-reads the
   * field in case another thread finished first, builds the database from the application context
   * and stores it. Later callers see a non-sentinel value and skip the lock.
   */
  private SoundboxDatabase soundboxDatabase() {
    Object local = soundboxDatabase;
    if (local instanceof MemoizedSentinel) {
      // Locking on the sentinel object itself gives this field its own monitor, so building the
      // database does not block a concurrent first build of the audio manager.
      synchronized (local) {
        // Second read inside the lock: a thread that waited here finds the database already stored
        // and returns it instead of building a second one.
        local = soundboxDatabase;
        if (local instanceof MemoizedSentinel) {
          local = PersistenceModule_DatabaseFactory.database(persistenceModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          // reentrantCheck throws if building the database recursively came back here and stored a
          // different instance; otherwise it returns the value to store.
          soundboxDatabase = DoubleCheck.reentrantCheck(soundboxDatabase, local);
        }
      }
    }
    // The cast holds because local is either the non-sentinel value seen on the fast path or the
    // database just stored under the lock.
    return (SoundboxDatabase) local;
  }

  /**
   * Performs a new DAO lookup on each call, but always against the single cached database, so the
   * sound, widget and category DAOs all share one database.
   */
  private LocalSoundDao localSoundDao() {
    return PersistenceModule_SoundDaoFactory.soundDao(persistenceModule, soundboxDatabase());
  }

  private AppWidgetDao appWidgetDao() {
    return PersistenceModule_WidgetDaoFactory.widgetDao(persistenceModule, soundboxDatabase());
  }

  /**
   * Built on first call and reused afterwards. The check is not under a lock, so two threads
   * calling for the first time may each build one, and the later store wins. After that, every
   * caller gets the stored instance.
   */
  private WidgetRepository widgetRepository() {
    WidgetRepository localInstance = widgetRepository;
    if (localInstance == null) {
      localInstance = new WidgetRepository(localSoundDao(), appWidgetDao());
      widgetRepository = localInstance;
    }
    return localInstance;
  }

  /**
   * Not cached here; the activity component's preferencesUtils caches what it derives from this.
   */
  private SharedPreferences sharedPreferences() {
    return SystemModule_SharedPreferencesFactory.sharedPreferences(systemModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private CategoryDao categoryDao() {
    return PersistenceModule_CategoryDaoFactory.categoryDao(persistenceModule, soundboxDatabase());
  }

  /**
   * Same double-checked scheme as soundboxDatabase, giving one AudioManager per root component,
   * obtained through the application context.
   */
  private AudioManager audioManager() {
    Object local = audioManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = audioManager;
        if (local instanceof MemoizedSentinel) {
          local = SystemModule_AudioManagerFactory.audioManager(systemModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          audioManager = DoubleCheck.reentrantCheck(audioManager, local);
        }
      }
    }
    return (AudioManager) local;
  }

  /**
   * Wraps id 0 of the root SwitchingProvider, which resolves to the cached audioManager.
   * AudioManager is therefore fetched only when a ViewModel factory calls get, not when the
   * factory itself is created.
   */
  private Provider<AudioManager> audioManagerProvider() {
    Provider localProvider = audioManagerProvider;
    if (localProvider == null) {
      localProvider = new SwitchingProvider<>(0);
      audioManagerProvider = localProvider;
    }
    return (Provider<AudioManager>) localProvider;
  }

  /**
   * Neither the service nor the base URL is cached at this level; appRepository in the activity
   * component keeps the result alive for the life of that component.
   */
  private AppService appService() {
    return ExtAppsNetworkModule_AppServiceFactory.appService(extAppsNetworkModule, NetworkModule_BaseUrlFactory.baseUrl(networkModule));
  }

  /**
   * Wraps root SwitchingProvider id 1, which asks the application context module for the Context
   * on every get.
   */
  private Provider<Context> applicationContextContextProvider() {
    Provider localProvider = provideContextProvider;
    if (localProvider == null) {
      localProvider = new SwitchingProvider<>(1);
      provideContextProvider = localProvider;
    }
    return (Provider<Context>) localProvider;
  }

  /**
   * Not cached. Each call asks FirebaseModule again with the application context, and every
   * activity or fragment injection that needs analytics calls it.
   */
  private FirebaseAnalytics firebaseAnalytics() {
    return FirebaseModule_FirebaseAnalyticsFactory.firebaseAnalytics(firebaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider() {
    Provider localProvider = firebaseAnalyticsProvider;
    if (localProvider == null) {
      localProvider = new SwitchingProvider<>(2);
      firebaseAnalyticsProvider = localProvider;
    }
    return (Provider<FirebaseAnalytics>) localProvider;
  }

  /**
   * Wraps root SwitchingProvider id 3, which resolves to the root's cached widgetRepository.
   */
  private Provider<WidgetRepository> widgetRepositoryProvider() {
    Provider localProvider = widgetRepositoryProvider;
    if (localProvider == null) {
      localProvider = new SwitchingProvider<>(3);
      widgetRepositoryProvider = localProvider;
    }
    return (Provider<WidgetRepository>) localProvider;
  }

  /**
   * Does nothing: the application object receives no injected fields from this component.
   */
  @Override
  public void injectSoundboxApplication(SoundboxApplication soundboxApplication) {
  }

  /**
   * Gives the widget provider the root-level WidgetRepository, the same instance widget
   * configuration ViewModels reach through widgetRepositoryProvider.
   */
  @Override
  public void injectFavSoundWidgetProvider(FavSoundWidgetProvider favSoundWidgetProvider) {
    injectFavSoundWidgetProvider2(favSoundWidgetProvider);
  }

  /**
   * Each call returns a new builder, and each retained component it builds has its own lifecycle
   * object and its own activity subtree.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  /**
   * The returned builder must be given a Service before build, or build throws.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  private FavSoundWidgetProvider injectFavSoundWidgetProvider2(
      FavSoundWidgetProvider instance) {
    FavSoundWidgetProvider_MembersInjector.injectWidgetRepo(instance, widgetRepository());
    return instance;
  }

  /**
   * Needs no inputs, because the retained component depends only on the root.
   */
  private final class ActivityRetainedCBuilder implements SoundboxApplication_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public SoundboxApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * Holds the service only to satisfy the builder contract; ServiceCImpl does not keep it.
   */
  private final class ServiceCBuilder implements SoundboxApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public SoundboxApplication_HiltComponents.ServiceC build() {
      // Throws if service was never set.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  /**
   * Owns one lifecycle object and creates activity components on demand, each inheriting access to
   * the root's shared objects.
   */
  private final class ActivityRetainedCImpl extends SoundboxApplication_HiltComponents.ActivityRetainedC {
    /**
     * Sentinel until the lifecycle is first requested, then the lifecycle instance.
     */
    private volatile Object lifecycle;

    private ActivityRetainedCImpl() {
      this.lifecycle = new MemoizedSentinel();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycle();
    }

    /**
     * Double-checked creation of the retained lifecycle, following the same pattern as the root
     * database: one instance per retained component, built on first request.
     */
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return local;
    }

    /**
     * Requires the Activity before build; the activity is later handed to the activity-level
     * ViewModel factory.
     */
    private final class ActivityCBuilder implements SoundboxApplication_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public SoundboxApplication_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    /**
     * Per-activity component. It caches the preferences helper, sound repository, network service,
     * app repository and configuration in its own fields, so one activity and its fragments share
     * them while another activity component gets fresh ones.
     */
    private final class ActivityCImpl extends SoundboxApplication_HiltComponents.ActivityC {
      private final Activity activity;

      /**
       * These provider fields hold ActivityCImpl SwitchingProvider instances. Their ids belong to
       * this class and do not match the root or fragment SwitchingProvider ids.
       */
      private volatile Provider<MainActivityViewModel_AssistedFactory> mainActivityViewModel_AssistedFactoryProvider;

      private volatile Provider<PreferencesUtils> preferencesUtilsProvider;

      private volatile PreferencesUtils preferencesUtils;

      private volatile Provider<MainViewModel_AssistedFactory> mainViewModel_AssistedFactoryProvider;

      private volatile Provider<SoundRepository> soundRepositoryProvider;

      private volatile SoundRepository soundRepository;

      private volatile SoundboxService soundboxService;

      private volatile Provider<SearchViewModel_AssistedFactory> searchViewModel_AssistedFactoryProvider;

      private volatile Provider<SettingsViewModel_AssistedFactory> settingsViewModel_AssistedFactoryProvider;

      private volatile Provider<AppRepository> appRepositoryProvider;

      private volatile AppRepository appRepository;

      private volatile Provider<AppConfiguration> appConfigurationProvider;

      private volatile AppConfiguration appConfiguration;

      private volatile Provider<SingleSoundViewModel_AssistedFactory> singleSoundViewModel_AssistedFactoryProvider;

      private volatile Provider<SoundSheetViewModel_AssistedFactory> soundSheetViewModel_AssistedFactoryProvider;

      private volatile Provider<SpeakerViewModel_AssistedFactory> speakerViewModel_AssistedFactoryProvider;

      private volatile Provider<WidgetConfigurationViewModel_AssistedFactory> widgetConfigurationViewModel_AssistedFactoryProvider;

      /**
       * Keeps only the activity; every other dependency comes from this component's caches or the
       * outer components.
       */
      private ActivityCImpl(Activity activityParam) {
        this.activity = activityParam;
      }

      @Override
      public void injectMainNavigationActivity(MainNavigationActivity mainNavigationActivity) {
        injectMainNavigationActivity2(mainNavigationActivity);
      }

      @Override
      public void injectWidgetConfigurationActivity(
          WidgetConfigurationActivity widgetConfigurationActivity) {
        injectWidgetConfigurationActivity2(widgetConfigurationActivity);
      }

      /**
       * Builds a fresh factory and ViewModel map on every call; the returned set always has
       * exactly one element.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        return Collections.<ViewModelProvider.Factory>singleton(provideFactory());
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * Activity SwitchingProvider id 0. Each get builds a new MainActivityViewModel factory
       * holding the cached PreferencesUtils provider.
       */
      private Provider<MainActivityViewModel_AssistedFactory> mainActivityViewModel_AssistedFactoryProvider(
          ) {
        Provider localProvider = mainActivityViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(0);
          mainActivityViewModel_AssistedFactoryProvider = localProvider;
        }
        return (Provider<MainActivityViewModel_AssistedFactory>) localProvider;
      }

      /**
       * Activity SwitchingProvider id 2. Its get calls mainViewModel_AssistedFactory, which passes
       * this class's id 3 for the repository, id 1 for preferences and the root's id 0 for
       * AudioManager. None of those objects is built until the ViewModel factory asks for it.
       */
      private Provider<MainViewModel_AssistedFactory> mainViewModel_AssistedFactoryProvider(
          ) {
        Provider localProvider = mainViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(2);
          mainViewModel_AssistedFactoryProvider = localProvider;
        }
        return (Provider<MainViewModel_AssistedFactory>) localProvider;
      }

      private Provider<SearchViewModel_AssistedFactory> searchViewModel_AssistedFactoryProvider(
          ) {
        Provider localProvider = searchViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(4);
          searchViewModel_AssistedFactoryProvider = localProvider;
        }
        return (Provider<SearchViewModel_AssistedFactory>) localProvider;
      }

      private Provider<SettingsViewModel_AssistedFactory> settingsViewModel_AssistedFactoryProvider(
          ) {
        Provider localProvider = settingsViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(5);
          settingsViewModel_AssistedFactoryProvider = localProvider;
        }
        return (Provider<SettingsViewModel_AssistedFactory>) localProvider;
      }

      private Provider<SingleSoundViewModel_AssistedFactory> singleSoundViewModel_AssistedFactoryProvider(
          ) {
        Provider localProvider = singleSoundViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(7);
          singleSoundViewModel_AssistedFactoryProvider = localProvider;
        }
        return (Provider<SingleSoundViewModel_AssistedFactory>) localProvider;
      }

      private Provider<SoundSheetViewModel_AssistedFactory> soundSheetViewModel_AssistedFactoryProvider(
          ) {
        Provider localProvider = soundSheetViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(9);
          soundSheetViewModel_AssistedFactoryProvider = localProvider;
        }
        return (Provider<SoundSheetViewModel_AssistedFactory>) localProvider;
      }

      private Provider<SpeakerViewModel_AssistedFactory> speakerViewModel_AssistedFactoryProvider(
          ) {
        Provider localProvider = speakerViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(10);
          speakerViewModel_AssistedFactoryProvider = localProvider;
        }
        return (Provider<SpeakerViewModel_AssistedFactory>) localProvider;
      }

      private Provider<WidgetConfigurationViewModel_AssistedFactory> widgetConfigurationViewModel_AssistedFactoryProvider(
          ) {
        Provider localProvider = widgetConfigurationViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(11);
          widgetConfigurationViewModel_AssistedFactoryProvider = localProvider;
        }
        return (Provider<WidgetConfigurationViewModel_AssistedFactory>) localProvider;
      }

      /**
       * Fills the activity's fields with this component's cached PreferencesUtils and
       * AppConfiguration.
       */
      private MainNavigationActivity injectMainNavigationActivity2(
          MainNavigationActivity instance) {
        MainNavigationActivity_MembersInjector.injectPreferences(instance, preferencesUtils());
        MainNavigationActivity_MembersInjector.injectAppConfiguration(instance, appConfiguration());
        return instance;
      }

      /**
       * Configuration comes from this component's cache; analytics comes from the root, requested
       * anew on each injection.
       */
      private WidgetConfigurationActivity injectWidgetConfigurationActivity2(
          WidgetConfigurationActivity instance) {
        WidgetConfigurationActivity_MembersInjector.injectAppConfiguration(instance, appConfiguration());
        WidgetConfigurationActivity_MembersInjector.injectFirebaseAnalytics(instance, DaggerSoundboxApplication_HiltComponents_SingletonC.this.firebaseAnalytics());
        return instance;
      }

      /**
       * Cached per activity component without a lock, and built from the root's SharedPreferences
       * on first call.
       */
      private PreferencesUtils preferencesUtils() {
        PreferencesUtils localInstance = preferencesUtils;
        if (localInstance == null) {
          localInstance = SystemModule_PreferencesUtilsFactory.preferencesUtils(systemModule, sharedPreferences());
          preferencesUtils = localInstance;
        }
        return localInstance;
      }

      private Provider<PreferencesUtils> preferencesUtilsProvider() {
        Provider localProvider = preferencesUtilsProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(1);
          preferencesUtilsProvider = localProvider;
        }
        return (Provider<PreferencesUtils>) localProvider;
      }

      /**
       * No cache: each call yields a new factory, and activity SwitchingProvider id 0 calls this
       * on every get.
       */
      private MainActivityViewModel_AssistedFactory mainActivityViewModel_AssistedFactory() {
        return MainActivityViewModel_AssistedFactory_Factory.newInstance(preferencesUtilsProvider());
      }

      /**
       * One SoundboxService per activity component, created by NetworkModule from its base URL on
       * first call.
       */
      private SoundboxService soundboxService() {
        SoundboxService localInstance = soundboxService;
        if (localInstance == null) {
          localInstance = NetworkModule_SoundboxServiceFactory.soundboxService(networkModule, NetworkModule_BaseUrlFactory.baseUrl(networkModule));
          soundboxService = localInstance;
        }
        return localInstance;
      }

      /**
       * One SoundRepository per activity component, combining the root's sound and category DAOs
       * with this component's network service. The service component builds its own instead.
       */
      private SoundRepository soundRepository() {
        SoundRepository localInstance = soundRepository;
        if (localInstance == null) {
          localInstance = new SoundRepository(localSoundDao(), categoryDao(), soundboxService());
          soundRepository = localInstance;
        }
        return localInstance;
      }

      private Provider<SoundRepository> soundRepositoryProvider() {
        Provider localProvider = soundRepositoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(3);
          soundRepositoryProvider = localProvider;
        }
        return (Provider<SoundRepository>) localProvider;
      }

      /**
       * The three providers defer the repository, preferences and AudioManager until the ViewModel
       * factory resolves them.
       */
      private MainViewModel_AssistedFactory mainViewModel_AssistedFactory() {
        return MainViewModel_AssistedFactory_Factory.newInstance(soundRepositoryProvider(), preferencesUtilsProvider(), audioManagerProvider());
      }

      private SearchViewModel_AssistedFactory searchViewModel_AssistedFactory() {
        return SearchViewModel_AssistedFactory_Factory.newInstance(soundRepositoryProvider(), preferencesUtilsProvider(), audioManagerProvider());
      }

      /**
       * One AppRepository per activity component, wrapping the AppService the root obtains on
       * first call.
       */
      private AppRepository appRepository() {
        AppRepository localInstance = appRepository;
        if (localInstance == null) {
          localInstance = new AppRepository(appService());
          appRepository = localInstance;
        }
        return localInstance;
      }

      private Provider<AppRepository> appRepositoryProvider() {
        Provider localProvider = appRepositoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(6);
          appRepositoryProvider = localProvider;
        }
        return (Provider<AppRepository>) localProvider;
      }

      /**
       * Mixes providers from both levels: preferences, sounds and apps come from this component,
       * and Context comes from the root's id 1.
       */
      private SettingsViewModel_AssistedFactory settingsViewModel_AssistedFactory() {
        return SettingsViewModel_AssistedFactory_Factory.newInstance(preferencesUtilsProvider(), soundRepositoryProvider(), appRepositoryProvider(), DaggerSoundboxApplication_HiltComponents_SingletonC.this.applicationContextContextProvider());
      }

      /**
       * Cached per activity component and built from the application context through ContextModule
       * on first call.
       */
      private AppConfiguration appConfiguration() {
        AppConfiguration localInstance = appConfiguration;
        if (localInstance == null) {
          localInstance = ContextModule_AppConfigurationFactory.appConfiguration(contextModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          appConfiguration = localInstance;
        }
        return localInstance;
      }

      private Provider<AppConfiguration> appConfigurationProvider() {
        Provider localProvider = appConfigurationProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(8);
          appConfigurationProvider = localProvider;
        }
        return (Provider<AppConfiguration>) localProvider;
      }

      /**
       * The configuration provider is this class's id 8, so it hands back the same
       * AppConfiguration the activity and fragments receive.
       */
      private SingleSoundViewModel_AssistedFactory singleSoundViewModel_AssistedFactory() {
        return SingleSoundViewModel_AssistedFactory_Factory.newInstance(soundRepositoryProvider(), preferencesUtilsProvider(), audioManagerProvider(), appConfigurationProvider());
      }

      /**
       * firebaseAnalyticsProvider and applicationContextContextProvider are root methods. Their
       * ids 2 and 1 therefore refer to the root SwitchingProvider, not to this class's ids 2 and
       * 1.
       */
      private SoundSheetViewModel_AssistedFactory soundSheetViewModel_AssistedFactory() {
        return SoundSheetViewModel_AssistedFactory_Factory.newInstance(soundRepositoryProvider(), firebaseAnalyticsProvider(), applicationContextContextProvider());
      }

      private SpeakerViewModel_AssistedFactory speakerViewModel_AssistedFactory() {
        return SpeakerViewModel_AssistedFactory_Factory.newInstance(soundRepositoryProvider(), preferencesUtilsProvider(), audioManagerProvider());
      }

      private WidgetConfigurationViewModel_AssistedFactory widgetConfigurationViewModel_AssistedFactory(
          ) {
        // The widget repository comes from the root and is shared across all activities, while the
        // sound repository is this activity component's own.
        return WidgetConfigurationViewModel_AssistedFactory_Factory.newInstance(soundRepositoryProvider(), widgetRepositoryProvider(), preferencesUtilsProvider(), audioManagerProvider(), applicationContextContextProvider());
      }

      /**
       * Keys are the fully qualified ViewModel class names. There are eight entries, matching the
       * capacity passed to newMapBuilder, and each value is a provider from this component.
       */
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> mapOfStringAndProviderOfViewModelAssistedFactoryOf(
          ) {
        // The double raw cast lets each typed provider be stored under the map's wildcard value
        // type.
        return MapBuilder.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(8).put("fr.lannevo.lexi.ui.view.MainActivityViewModel", ((Provider) (Provider) mainActivityViewModel_AssistedFactoryProvider())).put("fr.lannevo.lexi.viewmodel.MainViewModel", ((Provider) (Provider) mainViewModel_AssistedFactoryProvider())).put("fr.lannevo.lexi.viewmodel.SearchViewModel", ((Provider) (Provider) searchViewModel_AssistedFactoryProvider())).put("fr.lannevo.lexi.ui.settings.SettingsViewModel", ((Provider) (Provider) settingsViewModel_AssistedFactoryProvider())).put("fr.lannevo.lexi.viewmodel.SingleSoundViewModel", ((Provider) (Provider) singleSoundViewModel_AssistedFactoryProvider())).put("fr.lannevo.lexi.viewmodel.SoundSheetViewModel", ((Provider) (Provider) soundSheetViewModel_AssistedFactoryProvider())).put("fr.lannevo.lexi.ui.speaker.SpeakerViewModel", ((Provider) (Provider) speakerViewModel_AssistedFactoryProvider())).put("fr.lannevo.lexi.viewmodel.WidgetConfigurationViewModel", ((Provider) (Provider) widgetConfigurationViewModel_AssistedFactoryProvider())).build();
      }

      /**
       * Combines the host activity, the Application and the ViewModel map into the activity-level
       * ViewModelProvider.Factory.
       */
      private ViewModelProvider.Factory provideFactory() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerSoundboxApplication_HiltComponents_SingletonC.this.applicationContextModule), mapOfStringAndProviderOfViewModelAssistedFactoryOf());
      }

      private final class FragmentCBuilder implements SoundboxApplication_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public SoundboxApplication_HiltComponents.FragmentC build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      private final class ViewCBuilder implements SoundboxApplication_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public SoundboxApplication_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * Per-fragment component. It holds the fragment for its ViewModel factory and feeds fragment
       * providers to InjectingFragmentFactory, reading shared objects from the enclosing activity
       * component.
       */
      private final class FragmentCImpl extends SoundboxApplication_HiltComponents.FragmentC {
        private final Fragment fragment;

        private volatile Provider<MainFragment> mainFragmentProvider;

        private volatile Provider<SoundSheetFragment> soundSheetFragmentProvider;

        private volatile Provider<SearchFragment> searchFragmentProvider;

        private volatile Provider<SingleSoundFragment> singleSoundFragmentProvider;

        private volatile Provider<LoadingFragment> loadingFragmentProvider;

        private volatile Provider<SpeakerFragment> speakerFragmentProvider;

        private volatile Provider<HomeFragment> homeFragmentProvider;

        /**
         * Keeps only the fragment; preferences and configuration are read through the enclosing
         * ActivityCImpl.
         */
        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;
        }

        @Override
        public void injectMainFragment(MainFragment mainFragment) {
          injectMainFragment2(mainFragment);
        }

        @Override
        public void injectSearchFragment(SearchFragment searchFragment) {
          injectSearchFragment2(searchFragment);
        }

        @Override
        public void injectSingleSoundFragment(SingleSoundFragment singleSoundFragment) {
          injectSingleSoundFragment2(singleSoundFragment);
        }

        @Override
        public void injectSoundSheetFragment(SoundSheetFragment soundSheetFragment) {
          injectSoundSheetFragment2(soundSheetFragment);
        }

        @Override
        public void injectInjectingNavHostFragment(
            InjectingNavHostFragment injectingNavHostFragment) {
          injectInjectingNavHostFragment2(injectingNavHostFragment);
        }

        /**
         * Uses the same ViewModel map as the activity, but bound to this fragment rather than to
         * the activity.
         */
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          return Collections.<ViewModelProvider.Factory>singleton(provideFactory());
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        /**
         * Does nothing: no fields of this settings fragment are filled by this component.
         */
        @Override
        public void injectDisplayConfigFragment(DisplayConfigFragment displayConfigFragment) {
        }

        @Override
        public void injectSettingsFragment(SettingsFragment settingsFragment) {
        }

        /**
         * SpeakerFragment likewise receives nothing here, and provider id 5 creates it with a
         * plain constructor.
         */
        @Override
        public void injectSpeakerFragment(SpeakerFragment speakerFragment) {
        }

        private ViewModelProvider.Factory provideFactory() {
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerSoundboxApplication_HiltComponents_SingletonC.this.applicationContextModule), mapOfStringAndProviderOfViewModelAssistedFactoryOf());
        }

        /**
         * Creates a new MainFragment and fills its fields on every call, so a provider wrapping
         * this never reuses an instance.
         */
        private MainFragment mainFragment() {
          return injectMainFragment2(MainFragment_Factory.newInstance());
        }

        /**
         * Fragment SwitchingProvider id 0; each get yields a new, injected MainFragment.
         */
        private Provider<MainFragment> mainFragmentProvider() {
          Provider localProvider = mainFragmentProvider;
          if (localProvider == null) {
            localProvider = new SwitchingProvider<>(0);
            mainFragmentProvider = localProvider;
          }
          return (Provider<MainFragment>) localProvider;
        }

        private SoundSheetFragment soundSheetFragment() {
          return injectSoundSheetFragment2(SoundSheetFragment_Factory.newInstance());
        }

        private Provider<SoundSheetFragment> soundSheetFragmentProvider() {
          Provider localProvider = soundSheetFragmentProvider;
          if (localProvider == null) {
            localProvider = new SwitchingProvider<>(1);
            soundSheetFragmentProvider = localProvider;
          }
          return (Provider<SoundSheetFragment>) localProvider;
        }

        private SearchFragment searchFragment() {
          return injectSearchFragment2(SearchFragment_Factory.newInstance());
        }

        private Provider<SearchFragment> searchFragmentProvider() {
          Provider localProvider = searchFragmentProvider;
          if (localProvider == null) {
            localProvider = new SwitchingProvider<>(2);
            searchFragmentProvider = localProvider;
          }
          return (Provider<SearchFragment>) localProvider;
        }

        private SingleSoundFragment singleSoundFragment() {
          return injectSingleSoundFragment2(SingleSoundFragment_Factory.newInstance());
        }

        private Provider<SingleSoundFragment> singleSoundFragmentProvider() {
          Provider localProvider = singleSoundFragmentProvider;
          if (localProvider == null) {
            localProvider = new SwitchingProvider<>(3);
            singleSoundFragmentProvider = localProvider;
          }
          return (Provider<SingleSoundFragment>) localProvider;
        }

        /**
         * The member-injection helper called here has no 2 suffix, and the LoadingFragment
         * instance is likewise new on every call.
         */
        private LoadingFragment loadingFragment() {
          return injectLoadingFragment(LoadingFragment_Factory.newInstance());
        }

        private Provider<LoadingFragment> loadingFragmentProvider() {
          Provider localProvider = loadingFragmentProvider;
          if (localProvider == null) {
            localProvider = new SwitchingProvider<>(4);
            loadingFragmentProvider = localProvider;
          }
          return (Provider<LoadingFragment>) localProvider;
        }

        /**
         * Ids 5 and 6 construct SpeakerFragment and HomeFragment directly, with no member
         * injection.
         */
        private Provider<SpeakerFragment> speakerFragmentProvider() {
          Provider localProvider = speakerFragmentProvider;
          if (localProvider == null) {
            localProvider = new SwitchingProvider<>(5);
            speakerFragmentProvider = localProvider;
          }
          return (Provider<SpeakerFragment>) localProvider;
        }

        private Provider<HomeFragment> homeFragmentProvider() {
          Provider localProvider = homeFragmentProvider;
          if (localProvider == null) {
            localProvider = new SwitchingProvider<>(6);
            homeFragmentProvider = localProvider;
          }
          return (Provider<HomeFragment>) localProvider;
        }

        /**
         * Fills the base-type fields first, then MainFragment's own configuration. Preferences and
         * configuration come from the activity component's caches, so all fragments of one
         * activity share them, while analytics is requested from the root each time.
         */
        private MainFragment injectMainFragment2(MainFragment instance) {
          BaseSoundsFragment_MembersInjector.injectPreferences(instance, preferencesUtils());
          BaseSoundsFragment_MembersInjector.injectFirebaseAnalytics(instance, DaggerSoundboxApplication_HiltComponents_SingletonC.this.firebaseAnalytics());
          MainFragment_MembersInjector.injectAppConfiguration(instance, appConfiguration());
          return instance;
        }

        private SearchFragment injectSearchFragment2(SearchFragment instance) {
          SearchFragment_MembersInjector.injectAppConfiguration(instance, appConfiguration());
          return instance;
        }

        /**
         * Same three fields and sources as injectMainFragment2, applied to SingleSoundFragment.
         */
        private SingleSoundFragment injectSingleSoundFragment2(SingleSoundFragment instance) {
          BaseSoundsFragment_MembersInjector.injectPreferences(instance, preferencesUtils());
          BaseSoundsFragment_MembersInjector.injectFirebaseAnalytics(instance, DaggerSoundboxApplication_HiltComponents_SingletonC.this.firebaseAnalytics());
          SingleSoundFragment_MembersInjector.injectAppConfiguration(instance, appConfiguration());
          return instance;
        }

        private SoundSheetFragment injectSoundSheetFragment2(SoundSheetFragment instance) {
          SoundSheetFragment_MembersInjector.injectAppConfiguration(instance, appConfiguration());
          return instance;
        }

        private LoadingFragment injectLoadingFragment(LoadingFragment instance) {
          LoadingFragment_MembersInjector.injectAppConfiguration(instance, appConfiguration());
          return instance;
        }

        /**
         * Gives the nav host a fragment factory built over this fragment component, so fragments
         * it creates are injected from this activity's caches.
         */
        private InjectingNavHostFragment injectInjectingNavHostFragment2(
            InjectingNavHostFragment instance) {
          InjectingNavHostFragment_MembersInjector.injectDaggerFragmentInjectionFactory(instance, injectingFragmentFactory());
          return instance;
        }

        /**
         * Seven entries keyed by fragment class, one for each id of this class's
         * SwitchingProvider.
         */
        private Map<Class<? extends Fragment>, Provider<Fragment>> mapOfClassOfAndProviderOfFragment(
            ) {
          return MapBuilder.<Class<? extends Fragment>, Provider<Fragment>>newMapBuilder(7).put(MainFragment.class, ((Provider) (Provider) mainFragmentProvider())).put(SoundSheetFragment.class, ((Provider) (Provider) soundSheetFragmentProvider())).put(SearchFragment.class, ((Provider) (Provider) searchFragmentProvider())).put(SingleSoundFragment.class, ((Provider) (Provider) singleSoundFragmentProvider())).put(LoadingFragment.class, ((Provider) (Provider) loadingFragmentProvider())).put(SpeakerFragment.class, ((Provider) (Provider) speakerFragmentProvider())).put(HomeFragment.class, ((Provider) (Provider) homeFragmentProvider())).build();
        }

        /**
         * Builds a new factory and map on each call; the providers inside are cached in this
         * component's fields.
         */
        private InjectingFragmentFactory injectingFragmentFactory() {
          return new InjectingFragmentFactory(mapOfClassOfAndProviderOfFragment());
        }

        /**
         * Requires a View before build, checked the same way as the other child builders.
         */
        private final class ViewWithFragmentCBuilder implements SoundboxApplication_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public SoundboxApplication_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        /**
         * Takes the view only to meet its builder contract and keeps nothing.
         */
        private final class ViewWithFragmentCImpl extends SoundboxApplication_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View view) {
          }
        }

        /**
         * Fragment-level SwitchingProvider. Within FragmentCImpl, new SwitchingProvider<>(n)
         * resolves to this class, so ids 0 to 6 name fragments.
         */
        private final class SwitchingProvider<T> implements Provider<T> {
          private final int id;

          SwitchingProvider(int id) {
            this.id = id;
          }

          @Override
          @SuppressWarnings("unchecked")
          public T get() {
            // For example, loadingFragmentProvider holds id 4, so each get lands on case 4 and
            // returns a new LoadingFragment with its configuration set.
            switch (id) {
              case 0: // fr.lannevo.lexi.ui.view.MainFragment 
              return (T) mainFragment();

              case 1: // fr.lannevo.lexi.ui.view.SoundSheetFragment 
              return (T) soundSheetFragment();

              case 2: // fr.lannevo.lexi.ui.view.SearchFragment 
              return (T) searchFragment();

              case 3: // fr.lannevo.lexi.ui.view.SingleSoundFragment 
              return (T) singleSoundFragment();

              case 4: // fr.lannevo.lexi.ui.view.LoadingFragment 
              return (T) loadingFragment();

              case 5: // fr.lannevo.lexi.ui.speaker.SpeakerFragment 
              return (T) new SpeakerFragment();

              case 6: // fr.lannevo.lexi.home.ui.HomeFragment 
              return (T) new HomeFragment();

              // Any id outside 0 to 6 fails with an AssertionError carrying that id.
              default: throw new AssertionError(id);
            }
          }
        }
      }

      /**
       * Takes the view only to meet its builder contract and keeps nothing.
       */
      private final class ViewCImpl extends SoundboxApplication_HiltComponents.ViewC {
        private ViewCImpl(View view) {
        }
      }

      /**
       * Activity-level SwitchingProvider. Ids 0 to 11 each call one private method of
       * ActivityCImpl, so whether get returns a shared or a new object depends on that method. Ids
       * 1, 3, 6 and 8 return cached instances; the others build a new assisted factory each time.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
          switch (id) {
            case 0: // fr.lannevo.lexi.ui.view.MainActivityViewModel_AssistedFactory 
            return (T) mainActivityViewModel_AssistedFactory();

            case 1: // fr.lannevo.utils.PreferencesUtils 
            return (T) preferencesUtils();

            case 2: // fr.lannevo.lexi.viewmodel.MainViewModel_AssistedFactory 
            return (T) mainViewModel_AssistedFactory();

            case 3: // fr.lannevo.lexi.repo.SoundRepository 
            return (T) soundRepository();

            case 4: // fr.lannevo.lexi.viewmodel.SearchViewModel_AssistedFactory 
            return (T) searchViewModel_AssistedFactory();

            case 5: // fr.lannevo.lexi.ui.settings.SettingsViewModel_AssistedFactory 
            return (T) settingsViewModel_AssistedFactory();

            case 6: // fr.lannevo.external_apps.repo.AppRepository 
            return (T) appRepository();

            case 7: // fr.lannevo.lexi.viewmodel.SingleSoundViewModel_AssistedFactory 
            return (T) singleSoundViewModel_AssistedFactory();

            case 8: // fr.lannevo.lexi.utils.AppConfiguration 
            return (T) appConfiguration();

            case 9: // fr.lannevo.lexi.viewmodel.SoundSheetViewModel_AssistedFactory 
            return (T) soundSheetViewModel_AssistedFactory();

            case 10: // fr.lannevo.lexi.ui.speaker.SpeakerViewModel_AssistedFactory 
            return (T) speakerViewModel_AssistedFactory();

            case 11: // fr.lannevo.lexi.viewmodel.WidgetConfigurationViewModel_AssistedFactory 
            return (T) widgetConfigurationViewModel_AssistedFactory();

            // Any id without a case fails with an AssertionError carrying that id.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Service component; it ignores the service passed in and only injects MediaService.
   */
  private final class ServiceCImpl extends SoundboxApplication_HiltComponents.ServiceC {
    private ServiceCImpl(Service service) {
    }

    @Override
    public void injectMediaService(MediaService mediaService) {
      // Builds a new SoundRepository and SoundboxService on each injection from the root's DAOs
      // and NetworkModule. MediaService therefore shares the database with the activities, but not
      // their cached repository.
      MediaService_MembersInjector.injectSoundRepository(mediaService, new SoundRepository(localSoundDao(), categoryDao(), NetworkModule_SoundboxServiceFactory.soundboxService(networkModule, NetworkModule_BaseUrlFactory.baseUrl(networkModule))));
    }
  }

  /**
   * Root-level SwitchingProvider with ids 0 to 3. AudioManager and WidgetRepository come from root
   * caches, while Context and analytics are requested again on each get.
   */
  private final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // For example, audioManagerProvider holds id 0, so get goes through the locked audioManager
      // accessor and every get returns the same AudioManager.
      switch (id) {
        case 0: // android.media.AudioManager 
        return (T) DaggerSoundboxApplication_HiltComponents_SingletonC.this.audioManager();

        case 1: // android.content.Context 
        // Asks the application context module directly on each get, without going through a root
        // cache.
        return (T) ApplicationContextModule_ProvideContextFactory.provideContext(DaggerSoundboxApplication_HiltComponents_SingletonC.this.applicationContextModule);

        case 2: // com.google.firebase.analytics.FirebaseAnalytics 
        return (T) DaggerSoundboxApplication_HiltComponents_SingletonC.this.firebaseAnalytics();

        case 3: // fr.lannevo.lexi.repo.WidgetRepository 
        return (T) DaggerSoundboxApplication_HiltComponents_SingletonC.this.widgetRepository();

        default: throw new AssertionError(id);
      }
    }
  }
}
