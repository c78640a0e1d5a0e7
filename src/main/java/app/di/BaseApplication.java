/*
 * Owns the app's singleton dependency graph: the component manager builds one DaggerAppComponent
 * through the supplier on first request and returns that instance afterwards. onCreate casts the
 * component to AppInjector and this object to App, then injects before Application.onCreate runs,
 * so any subclass other than App fails that cast.
 */
package app.di;

import android.app.Application;

import com.zalradex.biomonitor.App;

import app.ui.stub.ReservedMarkerBinding;
import app.ui.stub.ReservedStubBinding;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    // Arguments follow the constructor's order: context module, database binding,
                    // sensor binding, and a null marker that the constructor ignores.
                    return new DaggerAppComponent(
                            new ApplicationContextModule(BaseApplication.this),
                            new ReservedStubBinding(),
                            new ReservedMarkerBinding(),
                            null);
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((AppInjector) componentManager.generatedComponent()).inject((App) this);
        super.onCreate();
    }
}
