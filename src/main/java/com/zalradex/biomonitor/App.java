/*
 * Application class whose onCreate only runs the BaseApplication startup.
 */
package com.zalradex.biomonitor;

import app.di.BaseApplication;

public class App extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
