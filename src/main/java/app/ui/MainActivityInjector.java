/*
 * Single-method contract for injecting dependencies into a MainActivity instance.
 */
package app.ui;

import com.zalradex.biomonitor.ui.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity activity);
}
