/*
 * Builds the app's dependency graph on Hilt's component interfaces. A singleton component holds
 * lazily built, memoized instances of the database, its DAOs, the repository, the BLE sensor
 * manager and shared preferences. Nested retained, activity, fragment, view-model and service
 * components reach those instances through the singleton they are given. Builders pass the same
 * singleton down the chain singleton → retained → activity → fragment and activity → view-model,
 * while services get their own builder from the singleton. Each memoized field starts as its own
 * MemoizedSentinel and is replaced once, under a lock on that sentinel, by double-checked locking.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.preference.PreferenceManager;
import c.s.m;

import com.zalradex.biomonitor.App;
import com.zalradex.biomonitor.database.AppDatabase;
import com.zalradex.biomonitor.services.SessionMonitorService;
import com.zalradex.biomonitor.ui.EcgFragment;
import com.zalradex.biomonitor.ui.EmgFragment;
import com.zalradex.biomonitor.ui.MainActivity;
import com.zalradex.biomonitor.ui.MonitorFragment;
import com.zalradex.biomonitor.ui.MotionFragment;
import com.zalradex.biomonitor.ui.SettingsFragment;
import com.zalradex.biomonitor.viewModel.MainViewModel;

import app.data.monitor.AccelerometerDao;
import app.data.monitor.ArrhythmiaDao;
import app.data.monitor.EventDao;
import app.data.monitor.HeartRateDao;
import app.data.monitor.MonitorRepository;
import app.data.monitor.SessionDao;
import app.ble.session.BleSensorManager;
import app.ui.stub.ReservedMarkerBinding;
import app.ui.stub.ReservedStubBinding;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

/**
 * The singleton component, created by BaseApplication's component manager through its supplier.
 */
public final class DaggerAppComponent extends SingletonComponentBase  {

    /**
     * Self-reference handed to every child builder so that nested components reach this
     * singleton's caches.
     */
    public final DaggerAppComponent componentSelf;

    /**
     * Supplies the Context for the database, the sensor manager and preferences, and the
     * Application for view-model factories.
     */
    public final ApplicationContextModule applicationModule;

    public final ReservedMarkerBinding bleModule;

    /**
     * Passed together with the application context to m.H when the database is first built.
     */
    public final ReservedStubBinding databaseModule;

    /**
     * Each cache holds its own MemoizedSentinel until first use, and that sentinel object is also
     * the lock for the field, so first builds of different fields never wait on one another.
     */
    public volatile Object bleManagerCache = new MemoizedSentinel();

    public volatile Object databaseCache = new MemoizedSentinel();

    /**
     * Holds the SessionDao returned by provideRecordDao.
     */
    public volatile Object recordDaoCache = new MemoizedSentinel();

    /**
     * Holds the HeartRateDao returned by provideSignalDao.
     */
    public volatile Object signalDaoCache = new MemoizedSentinel();

    /**
     * Holds the ArrhythmiaDao returned by provideSessionDao.
     */
    public volatile Object sessionDaoCache = new MemoizedSentinel();

    /**
     * Holds the EventDao returned by provideSettingsDao.
     */
    public volatile Object settingsDaoCache = new MemoizedSentinel();

    /**
     * Holds the AccelerometerDao returned by provideDeviceDao.
     */
    public volatile Object deviceDaoCache = new MemoizedSentinel();

    /**
     * Holds the one MonitorRepository given both to the monitor service and to every
     * MainViewModel.
     */
    public volatile Object repositoryCache = new MemoizedSentinel();

    /**
     * Default SharedPreferences, filled by the view-model provider on its first get.
     */
    public volatile Object preferencesCache = new MemoizedSentinel();

    /**
     * Stores the modules only; nothing is built until a provide method is first called. The marker
     * is ignored and may be null, as BaseApplication passes it.
     */
    public DaggerAppComponent(
            ApplicationContextModule applicationModuleParam,
            ReservedStubBinding databaseModuleParam,
            ReservedMarkerBinding bleModuleParam,
            ComponentMarker marker) {
        this.componentSelf = this;
        this.applicationModule = applicationModuleParam;
        this.bleModule = bleModuleParam;
        this.databaseModule = databaseModuleParam;
    }

    @Override
    public void inject(App app) {
    }

    /**
     * Returns a fresh builder on each call, and each retained component it builds is separate,
     * though all share this singleton.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedBuilder(componentSelf, null);
    }

    /**
     * Returns a fresh builder on each call; services injected through it all receive this
     * singleton's memoized instances.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceBuilder(componentSelf, null);
    }

    /**
     * Builds the database once from databaseModule and the application context through m.H, using
     * the double-checked pattern that every cache in this class repeats.
     */
    public final AppDatabase provideDatabase() {
        // Reads the volatile field once; after the first build this read is the only step taken,
        // with no locking.
        Object local = databaseCache;
        if (local instanceof MemoizedSentinel) {
            // Locks on the sentinel itself. A second thread that arrives during the build waits
            // here, then re-reads the field and finds the finished instance.
            synchronized (local) {
                // The re-read is required because another thread may have stored the database
                // while this one waited for the lock.
                local = databaseCache;
                if (local instanceof MemoizedSentinel) {
                    local = m.H(databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
                    // Throws IllegalStateException if the field was set to a different object
                    // during the build, which happens only when building the database recursively
                    // asks for itself.
                    DoubleCheck.reentrantCheck(databaseCache, local);
                    // Publishes the instance through a volatile write, so readers outside the lock
                    // see a fully built object.
                    databaseCache = local;
                }
            }
        }
        return (AppDatabase) local;
    }

    /**
     * Returns the SessionDao from the memoized database and memoizes it. A first call also builds
     * the database if needed, taking the database lock while still holding this one.
     */
    public final SessionDao provideRecordDao() {
        Object local = recordDaoCache;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = recordDaoCache;
                if (local instanceof MemoizedSentinel) {
                    local = provideDatabase().sessionDao();
                    // A null DAO throws NullPointerException with this message and leaves the
                    // cache holding its sentinel, so the next call tries again.
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(recordDaoCache, local);
                    recordDaoCache = local;
                }
            }
        }
        return (SessionDao) local;
    }

    /**
     * Same pattern as provideRecordDao, for the database's HeartRateDao.
     */
    public final HeartRateDao provideSignalDao() {
        Object local = signalDaoCache;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = signalDaoCache;
                if (local instanceof MemoizedSentinel) {
                    local = provideDatabase().heartRateDao();
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(signalDaoCache, local);
                    signalDaoCache = local;
                }
            }
        }
        return (HeartRateDao) local;
    }

    /**
     * Same pattern, for the database's ArrhythmiaDao.
     */
    public final ArrhythmiaDao provideSessionDao() {
        Object local = sessionDaoCache;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = sessionDaoCache;
                if (local instanceof MemoizedSentinel) {
                    local = provideDatabase().arrhythmiaDao();
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(sessionDaoCache, local);
                    sessionDaoCache = local;
                }
            }
        }
        return (ArrhythmiaDao) local;
    }

    /**
     * Same pattern, for the database's EventDao.
     */
    public final EventDao provideSettingsDao() {
        Object local = settingsDaoCache;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = settingsDaoCache;
                if (local instanceof MemoizedSentinel) {
                    local = provideDatabase().eventDao();
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(settingsDaoCache, local);
                    settingsDaoCache = local;
                }
            }
        }
        return (EventDao) local;
    }

    /**
     * Same pattern, for the database's AccelerometerDao.
     */
    public final AccelerometerDao provideDeviceDao() {
        Object local = deviceDaoCache;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = deviceDaoCache;
                if (local instanceof MemoizedSentinel) {
                    local = provideDatabase().accelerometerDao();
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(deviceDaoCache, local);
                    deviceDaoCache = local;
                }
            }
        }
        return (AccelerometerDao) local;
    }

    /**
     * Static so that nested components can call it with the singleton they hold. It builds one
     * BleSensorManager from the application context and the constant 1, and returns that instance
     * on every later call.
     */
    public static BleSensorManager provideBleManager(DaggerAppComponent instance) {
        Object local = instance.bleManagerCache;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = instance.bleManagerCache;
                if (local instanceof MemoizedSentinel) {
                    local = new BleSensorManager(ApplicationContextModule_ProvideContextFactory.provideContext(instance.applicationModule), 1);
                    DoubleCheck.reentrantCheck(instance.bleManagerCache, local);
                    instance.bleManagerCache = local;
                }
            }
        }
        return (BleSensorManager) local;
    }

    /**
     * Builds one MonitorRepository from the five DAOs, each fetched through its own memoized
     * provider, so locks nest in the order repository, DAO, database. On a fresh component the
     * first call builds the database once, then the five DAOs, then the repository; a second call
     * returns the cached repository without touching the DAO providers.
     */
    public static MonitorRepository provideRepository(DaggerAppComponent instance) {
        Object local = instance.repositoryCache;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = instance.repositoryCache;
                if (local instanceof MemoizedSentinel) {
                    local = new MonitorRepository(
                            instance.provideRecordDao(),
                            instance.provideSignalDao(),
                            instance.provideSessionDao(),
                            instance.provideSettingsDao(),
                            instance.provideDeviceDao());
                    DoubleCheck.reentrantCheck(instance.repositoryCache, local);
                    instance.repositoryCache = local;
                }
            }
        }
        return (MonitorRepository) local;
    }

    /**
     * Service component. The Service passed to it is not kept, and injection reads only the
     * singleton.
     */
    public static final class ServiceCImpl extends ServiceComponentBase {
        public final DaggerAppComponent singletonComponent;

        public ServiceCImpl(DaggerAppComponent singletonComponent, Service service) {
            this.singletonComponent = singletonComponent;
        }

        /**
         * Gives the service the same BleSensorManager and MonitorRepository instances that every
         * MainViewModel receives, so the service and the view models act on one sensor manager and
         * one repository.
         */
        @Override
        public void inject(SessionMonitorService service) {
            service.sessionManager = provideBleManager(singletonComponent);
            service.postureLog = provideRepository(singletonComponent);
        }
    }

    /**
     * Collects the service, and build creates a new ServiceCImpl on each call. Calling build
     * before service passes null, which ServiceCImpl ignores.
     */
    public static final class ServiceBuilder implements ServiceComponentBuilder {
        public Service service;
        public final DaggerAppComponent singletonComponent;

        public ServiceBuilder(DaggerAppComponent singletonComponent, ComponentMarker marker) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = service;
            return this;
        }

        @Override
        public ServiceComponent build() {
            return new ServiceCImpl(singletonComponent, service);
        }
    }

    /**
     * Component that Hilt keeps across an activity's configuration changes. It holds its own
     * lifecycle object and hands the singleton to the activity components it builds.
     */
    public static final class ActivityRetainedCImpl extends
            ActivityRetainedComponentBase {
        /**
         * Self-reference passed to child builders.
         */
        public final ActivityRetainedCImpl activityRetainedCImpl = this;

        /**
         * Memoized per retained component, not per singleton, so each retained component has its
         * own lifecycle object.
         */
        public volatile Object activityRetainedLifecycle = new MemoizedSentinel();

        public final DaggerAppComponent singletonComponent;

        public ActivityRetainedCImpl(DaggerAppComponent singletonComponent, ComponentMarker marker) {
            this.singletonComponent = singletonComponent;
        }

        /**
         * Creates the lifecycle object once, under the same sentinel-locked double check that the
         * singleton caches use.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            Object local = activityRetainedLifecycle;
            if (local instanceof MemoizedSentinel) {
                synchronized (local) {
                    local = activityRetainedLifecycle;
                    if (local instanceof MemoizedSentinel) {
                        local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        DoubleCheck.reentrantCheck(activityRetainedLifecycle, local);
                        activityRetainedLifecycle = local;
                    }
                }
            }
            return (ActivityRetainedLifecycle) local;
        }

        /**
         * Returns a new builder on each call; every activity component built from it shares this
         * retained component.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityBuilderImpl(singletonComponent, activityRetainedCImpl, null);
        }

        /**
         * View-model component. The SavedStateHandle given to its constructor is not kept, and
         * MainViewModel is the only view model it offers.
         */
        public static final class ViewModelCImpl extends
                ViewModelComponentBase {
            /**
             * Created on the first map request without locking.
             */
            public volatile Provider<MainViewModel> mainViewModelProvider;

            public final ViewModelCImpl viewModelCImpl = this;

            public final DaggerAppComponent singletonComponent;

            public final ActivityRetainedCImpl activityRetainedCImpl;

            public ViewModelCImpl(DaggerAppComponent singletonComponent, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle) {
                this.singletonComponent = singletonComponent;
                this.activityRetainedCImpl = activityRetainedCImpl;
            }

            /**
             * Returns a single-entry map from the view model's class name to its provider; the
             * provider is created once per component and then reused.
             */
            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                Provider mainViewModel = mainViewModelProvider;
                if (mainViewModel == null) {
                    mainViewModel = new SwitchingProvider<>(singletonComponent, activityRetainedCImpl, viewModelCImpl, 0);
                    mainViewModelProvider = mainViewModel;
                }
                // This key has to equal the view model's fully qualified class name and the entry
                // in the factory's key set below. Moving or renaming the class means changing both
                // strings.
                return Collections.singletonMap("com.zalradex.biomonitor.viewModel.MainViewModel", mainViewModel);
            }

            /**
             * Provider that builds a MainViewModel. Of its constructor arguments it keeps only the
             * view-model component, and it does not consult the id.
             */
            public static final class SwitchingProvider<T> implements Provider<T> {
                public final ViewModelCImpl viewModelCImpl;

                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    ViewModelCImpl component = viewModelCImpl;
                    BleSensorManager bleManager = provideBleManager(component.singletonComponent);
                    MainViewModel mainViewModel = new MainViewModel( bleManager );
                    // The repository is assigned after construction, so MainViewModel's
                    // constructor has no repository to use.
                    mainViewModel.repository = provideRepository(component.singletonComponent);
                    DaggerAppComponent singletonComponent = component.singletonComponent;
                    // On the first call, fills the singleton's preferences cache with the
                    // application context's default SharedPreferences, using the same double check
                    // as the other caches.
                    Object local = singletonComponent.preferencesCache;
                    if (local instanceof MemoizedSentinel) {
                        synchronized (local) {
                            local = singletonComponent.preferencesCache;
                            if (local instanceof MemoizedSentinel) {
                                local = PreferenceManager.getDefaultSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule));
                                // Null preferences throw NullPointerException here and leave the
                                // cache unset.
                                Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                                DoubleCheck.reentrantCheck(singletonComponent.preferencesCache, local);
                                singletonComponent.preferencesCache = local;
                            }
                        }
                    }
                    SharedPreferences preferences = (SharedPreferences) local;
                    return (T) mainViewModel;

                }

                public SwitchingProvider(DaggerAppComponent singletonComponent, ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
                    this.viewModelCImpl = viewModelCImpl;
                }
            }
        }

        /**
         * Stores the SavedStateHandle set on it, and each build creates a new ViewModelCImpl bound
         * to this builder's singleton and retained component.
         */
        public static final class ViewModelBuilderImpl implements ViewModelComponentBuilder {
            public SavedStateHandle savedStateHandle;
            public final DaggerAppComponent singletonComponent;
            public final ActivityRetainedCImpl activityRetainedCImpl;

            public ViewModelBuilderImpl(DaggerAppComponent singletonComponent, ActivityRetainedCImpl activityRetainedCImpl, ComponentMarker marker) {
                this.singletonComponent = singletonComponent;
                this.activityRetainedCImpl = activityRetainedCImpl;
            }

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
                this.savedStateHandle = savedStateHandle;
                return this;
            }

            @Override
            public ViewModelComponent build() {
                return new ViewModelCImpl(singletonComponent, activityRetainedCImpl, savedStateHandle);
            }
        }

        /**
         * Activity component. The Activity is not kept; this component offers the view-model
         * factory inputs and builds fragment components.
         */
        public static final class ActivityCImpl extends
                AppComponentBase {


            public final ActivityCImpl activityCImpl = this;

            public final DaggerAppComponent singletonComponent;

            public final ActivityRetainedCImpl activityRetainedCImpl;

            public ActivityCImpl(DaggerAppComponent singletonComponent, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
                this.singletonComponent = singletonComponent;
                this.activityRetainedCImpl = activityRetainedCImpl;
            }

            /**
             * Builds a new factory holder on each call from the Application, the set of known
             * view-model class names and a fresh ViewModelBuilderImpl. Hilt's factory uses the key
             * set to decide which view models it builds from the component map.
             */
            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                Application p0 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule);

                // A null Application throws NullPointerException here, before any factory is
                // built.
                Objects.requireNonNull(p0, "Cannot return null from a non-@Nullable @Provides method");
                // This must list the same class names as ViewModelCImpl.getHiltViewModelMap().
                Set<String> keys = Collections.<String>singleton("com.zalradex.biomonitor.viewModel.MainViewModel");

                ViewModelBuilderImpl arg1 = new ViewModelBuilderImpl(singletonComponent, activityRetainedCImpl, null);
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(p0, keys, arg1);

            }

            @Override
            public void inject(MainActivity activity) {

            }

            /**
             * Returns a new builder on each call, carrying this activity component so that
             * fragments reuse its view-model factory setup.
             */
            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentBuilderImpl(singletonComponent, activityRetainedCImpl, activityCImpl, null);
            }

            /**
             * Fragment component. It keeps only its activity component, from which it takes the
             * view-model factory.
             */
            public static final class FragmentCImpl extends
                    FragmentComponentBase {
                public final ActivityCImpl activityCImpl;

                public FragmentCImpl(DaggerAppComponent singletonComponent, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragment) {
                    this.activityCImpl = activityCImpl;
                }

                /**
                 * Delegates to the activity, so fragment view models use the same key set and the
                 * same singleton instances, though a fresh factory holder is still built on each
                 * call.
                 */
                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    return activityCImpl.getHiltInternalFactoryFactory();

                }

                @Override
                public void inject(MotionFragment fragment) {

                }

                @Override
                public void inject(MonitorFragment fragment) {

                }

                @Override
                public void inject(EmgFragment fragment) {
                }

                @Override
                public void attachTo(EcgFragment fragment) {
                }

                @Override
                public void inject(SettingsFragment fragment) {

                }
            }

            /**
             * Collects the fragment, and build returns a new FragmentCImpl each time.
             */
            public static final class FragmentBuilderImpl implements FragmentComponentBuilder {
                public Fragment fragment;
                public final DaggerAppComponent singletonComponent;
                public final ActivityRetainedCImpl activityRetainedCImpl;
                public final ActivityCImpl activityCImpl;

                public FragmentBuilderImpl(DaggerAppComponent singletonComponent, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, ComponentMarker marker) {
                    this.singletonComponent = singletonComponent;
                    this.activityRetainedCImpl = activityRetainedCImpl;
                    this.activityCImpl = activityCImpl;
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentCImpl(singletonComponent, activityRetainedCImpl, activityCImpl, fragment);
                }
            }
        }

        /**
         * Collects the activity, and build returns a new ActivityCImpl bound to this retained
         * component.
         */
        public static final class ActivityBuilderImpl implements ActivityComponentBuilder {
            public Activity activity;
            public final DaggerAppComponent singletonComponent;
            public final ActivityRetainedCImpl activityRetainedCImpl;

            public ActivityBuilderImpl(DaggerAppComponent singletonComponent, ActivityRetainedCImpl activityRetainedCImpl, ComponentMarker marker) {
                this.singletonComponent = singletonComponent;
                this.activityRetainedCImpl = activityRetainedCImpl;
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityCImpl(singletonComponent, activityRetainedCImpl, activity);
            }
        }
    }

    /**
     * Each build creates a new retained component with its own lifecycle cache, and all of them
     * share the one singleton.
     */
    public static final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
        public final DaggerAppComponent singletonComponent;

        public ActivityRetainedBuilder(DaggerAppComponent singletonComponent, ComponentMarker marker) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedCImpl(singletonComponent, null);
        }
    }

}
