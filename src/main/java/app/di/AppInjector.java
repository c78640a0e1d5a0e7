/*
 * Injection entry point for App, called from BaseApplication's onCreate.
 */
package app.di;

import com.zalradex.biomonitor.App;

public interface AppInjector  {
    void inject(App app);
}
