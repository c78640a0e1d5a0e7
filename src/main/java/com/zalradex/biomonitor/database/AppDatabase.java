/*
 * Abstract j_2 subclass that declares one accessor for each of the five DAO types, all of which
 * AppDatabase_Impl implements.
 */
package com.zalradex.biomonitor.database;

import c.u.j_2;

import app.data.monitor.AccelerometerDao;
import app.data.monitor.ArrhythmiaDao;
import app.data.monitor.EventDao;
import app.data.monitor.HeartRateDao;
import app.data.monitor.SessionDao;

public abstract class AppDatabase extends j_2 {

    public abstract AccelerometerDao accelerometerDao();

    public abstract SessionDao sessionDao();

    public abstract HeartRateDao heartRateDao();

    public abstract ArrhythmiaDao arrhythmiaDao();

    public abstract EventDao eventDao();
}
