/*
 * Reloads every service preference whenever any shared preference changes; the changed key is
 * ignored.
 */
package app.service;

import android.content.SharedPreferences;

import com.zalradex.biomonitor.services.SessionMonitorService;

public final class SessionPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SessionMonitorService service;
    public SessionPrefsListener(SessionMonitorService service) {
        this.service = service;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // SharedPreferences does not hold listeners strongly, so whoever registers this must keep
        // a reference to it.
        service.loadPreferences();
    }
}
