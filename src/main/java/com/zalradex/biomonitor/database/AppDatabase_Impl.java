/*
 * Supplies the concrete database for AppDatabase. e() builds an open helper whose callback does
 * four jobs: it creates five tables (monitor, heart_rate, arrhythmia, event, accelerometer) plus
 * room_master_table, drops the five data tables, notifies registered callbacks, and checks that
 * existing tables match the expected column layout. The same five table names reappear in
 * clearAllTables(), which empties them, and in d(). Each DAO accessor creates its implementation
 * on first use and caches it in a volatile field under a lock on this instance, so later callers
 * share that one object.
 */
package com.zalradex.biomonitor.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import c.u.k_2;
import c.u.r.d_2;
import c.w.a.c_2;

import app.data.monitor.AccelerometerDao;
import app.data.monitor.AccelerometerDaoImpl;
import app.data.monitor.ArrhythmiaDao;
import app.data.monitor.ArrhythmiaDaoImpl;
import app.data.monitor.EventDao;
import app.data.monitor.EventDaoImpl;
import app.data.monitor.HeartRateDao;
import app.data.monitor.HeartRateDaoImpl;
import app.data.monitor.MonitorDaoImpl;
import app.data.monitor.SessionDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each volatile field caches one DAO, but the names do not match the types. For example,
     * sessionMonitorDao holds the AccelerometerDao and accelerometerDao holds the SessionDao, so
     * go by the accessor bodies below.
     */
    public volatile AccelerometerDao sessionMonitorDao;

    public volatile HeartRateDao arrhythmiaDao;

    public volatile ArrhythmiaDao heartRateDao;

    public volatile EventDao sessionEventDao;

    public volatile SessionDao accelerometerDao;

    @Override
    public c_2 e(c.u.c_2 config) {
        // The first string passed after this callback is the same value that the create step
        // writes as identity_hash into room_master_table.
        final k_2 _openCallback = new k_2(config, new k_2.a_2(6) {
            @Override
            public void a(c.w.a.b_2 _db) {
                // IF NOT EXISTS lets these statements run against a file that already holds some
                // of the tables without failing.
                _db.l("CREATE TABLE IF NOT EXISTS `monitor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `time` INTEGER, `steps` INTEGER NOT NULL, `jumps` INTEGER NOT NULL, `distance` REAL NOT NULL)");
                _db.l("CREATE TABLE IF NOT EXISTS `heart_rate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sessionMonitorId` INTEGER NOT NULL, `hr` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
                _db.l("CREATE TABLE IF NOT EXISTS `arrhythmia` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sessionMonitorId` INTEGER NOT NULL, `time` INTEGER, `x` REAL NOT NULL, `y` REAL NOT NULL)");
                _db.l("CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `typeEvent` TEXT, `timeStart` INTEGER NOT NULL, `timeEnd` INTEGER NOT NULL)");
                _db.l("CREATE TABLE IF NOT EXISTS `accelerometer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sessionMonitorId` INTEGER NOT NULL, `time` INTEGER, `x` REAL NOT NULL, `y` REAL NOT NULL, `z` REAL NOT NULL)");
                _db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row for this id, overwriting any hash stored
                // there before.
                _db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc7424d4c506a97dce8e3a1903379676')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the five data tables, leaving room_master_table in place, and then
                // tells each registered callback through onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `monitor`");
                _db.execSQL("DROP TABLE IF EXISTS `heart_rate`");
                _db.execSQL("DROP TABLE IF EXISTS `arrhythmia`");
                _db.execSQL("DROP TABLE IF EXISTS `event`");
                _db.execSQL("DROP TABLE IF EXISTS `accelerometer`");
                // This loop, like those in onCreate and onOpen, skips notification entirely when
                // mCallbacks is null.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised and before the
                // callbacks run, so both see the opened database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public k_2.b_2 b(
                    c.w.a.b_2 _db) {
                // Expected layout of monitor. Each third argument mirrors the CREATE statement:
                // steps is true for NOT NULL while the nullable time is false. Only id has 1 in
                // the fourth slot, as the sole PRIMARY KEY column.
                final HashMap<String, d_2.a_2> _columnsMonitor = new HashMap<String, d_2.a_2>(5);
                _columnsMonitor.put("id", new d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsMonitor.put("time", new d_2.a_2("time", "INTEGER", false, 0, null, 1));
                _columnsMonitor.put("steps", new d_2.a_2("steps", "INTEGER", true, 0, null, 1));
                _columnsMonitor.put("jumps", new d_2.a_2("jumps", "INTEGER", true, 0, null, 1));
                _columnsMonitor.put("distance", new d_2.a_2("distance", "REAL", true, 0, null, 1));
                final HashSet<d_2.b_2> _foreignKeysMonitor = new HashSet<d_2.b_2>(0);
                final HashSet<d_2.d_3> _indicesMonitor = new HashSet<d_2.d_3>(0);
                final d_2 _infoMonitor = new d_2("monitor", _columnsMonitor, _foreignKeysMonitor, _indicesMonitor);
                // If the expected and found forms differ, the check returns false with both forms
                // in the message, and the tables after this one are not checked.
                final d_2 _existingMonitor = d_2.a(_db, "monitor");
                if (! _infoMonitor.equals(_existingMonitor)) {
                    return new k_2.b_2(false, "monitor(com.zalradex.biomonitor.database.SessionMonitor).\n"
                            + " Expected:\n" + _infoMonitor + "\n"
                            + " Found:\n" + _existingMonitor);
                }
                // heart_rate, like arrhythmia and accelerometer below, stores sessionMonitorId as
                // a NOT NULL INTEGER with an empty foreign-key set, so the link to monitor is not
                // enforced by the schema.
                final HashMap<String, d_2.a_2> _columnsHeartRate = new HashMap<String, d_2.a_2>(4);
                _columnsHeartRate.put("id", new d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsHeartRate.put("sessionMonitorId", new d_2.a_2("sessionMonitorId", "INTEGER", true, 0, null, 1));
                _columnsHeartRate.put("hr", new d_2.a_2("hr", "INTEGER", true, 0, null, 1));
                _columnsHeartRate.put("time", new d_2.a_2("time", "INTEGER", true, 0, null, 1));
                final HashSet<d_2.b_2> _foreignKeysHeartRate = new HashSet<d_2.b_2>(0);
                final HashSet<d_2.d_3> _indicesHeartRate = new HashSet<d_2.d_3>(0);
                final d_2 _infoHeartRate = new d_2("heart_rate", _columnsHeartRate, _foreignKeysHeartRate, _indicesHeartRate);
                final d_2 _existingHeartRate = d_2.a(_db, "heart_rate");
                if (! _infoHeartRate.equals(_existingHeartRate)) {
                    return new k_2.b_2(false, "heart_rate(com.zalradex.biomonitor.database.HeartRate).\n"
                            + " Expected:\n" + _infoHeartRate + "\n"
                            + " Found:\n" + _existingHeartRate);
                }
                // arrhythmia has the same columns as accelerometer without z; its time column is
                // nullable, unlike heart_rate.time.
                final HashMap<String, d_2.a_2> _columnsArrhythmia = new HashMap<String, d_2.a_2>(5);
                _columnsArrhythmia.put("id", new d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsArrhythmia.put("sessionMonitorId", new d_2.a_2("sessionMonitorId", "INTEGER", true, 0, null, 1));
                _columnsArrhythmia.put("time", new d_2.a_2("time", "INTEGER", false, 0, null, 1));
                _columnsArrhythmia.put("x", new d_2.a_2("x", "REAL", true, 0, null, 1));
                _columnsArrhythmia.put("y", new d_2.a_2("y", "REAL", true, 0, null, 1));
                final HashSet<d_2.b_2> _foreignKeysArrhythmia = new HashSet<d_2.b_2>(0);
                final HashSet<d_2.d_3> _indicesArrhythmia = new HashSet<d_2.d_3>(0);
                final d_2 _infoArrhythmia = new d_2("arrhythmia", _columnsArrhythmia, _foreignKeysArrhythmia, _indicesArrhythmia);
                final d_2 _existingArrhythmia = d_2.a(_db, "arrhythmia");
                if (! _infoArrhythmia.equals(_existingArrhythmia)) {
                    return new k_2.b_2(false, "arrhythmia(com.zalradex.biomonitor.database.Arrhythmia).\n"
                            + " Expected:\n" + _infoArrhythmia + "\n"
                            + " Found:\n" + _existingArrhythmia);
                }
                // Besides id, typeEvent is the only nullable column in event, while timeStart and
                // timeEnd are NOT NULL.
                final HashMap<String, d_2.a_2> _columnsEvent = new HashMap<String, d_2.a_2>(4);
                _columnsEvent.put("id", new d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsEvent.put("typeEvent", new d_2.a_2("typeEvent", "TEXT", false, 0, null, 1));
                _columnsEvent.put("timeStart", new d_2.a_2("timeStart", "INTEGER", true, 0, null, 1));
                _columnsEvent.put("timeEnd", new d_2.a_2("timeEnd", "INTEGER", true, 0, null, 1));
                final HashSet<d_2.b_2> _foreignKeysEvent = new HashSet<d_2.b_2>(0);
                final HashSet<d_2.d_3> _indicesEvent = new HashSet<d_2.d_3>(0);
                final d_2 _infoEvent = new d_2("event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
                final d_2 _existingEvent = d_2.a(_db, "event");
                if (! _infoEvent.equals(_existingEvent)) {
                    return new k_2.b_2(false, "event(com.zalradex.biomonitor.database.SessionEvent).\n"
                            + " Expected:\n" + _infoEvent + "\n"
                            + " Found:\n" + _existingEvent);
                }
                final HashMap<String, d_2.a_2> _columnsAccelerometer = new HashMap<String, d_2.a_2>(6);
                _columnsAccelerometer.put("id", new d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsAccelerometer.put("sessionMonitorId", new d_2.a_2("sessionMonitorId", "INTEGER", true, 0, null, 1));
                _columnsAccelerometer.put("time", new d_2.a_2("time", "INTEGER", false, 0, null, 1));
                _columnsAccelerometer.put("x", new d_2.a_2("x", "REAL", true, 0, null, 1));
                _columnsAccelerometer.put("y", new d_2.a_2("y", "REAL", true, 0, null, 1));
                _columnsAccelerometer.put("z", new d_2.a_2("z", "REAL", true, 0, null, 1));
                final HashSet<d_2.b_2> _foreignKeysAccelerometer = new HashSet<d_2.b_2>(0);
                final HashSet<d_2.d_3> _indicesAccelerometer = new HashSet<d_2.d_3>(0);
                final d_2 _infoAccelerometer = new d_2("accelerometer", _columnsAccelerometer, _foreignKeysAccelerometer, _indicesAccelerometer);
                final d_2 _existingAccelerometer = d_2.a(_db, "accelerometer");
                if (! _infoAccelerometer.equals(_existingAccelerometer)) {
                    return new k_2.b_2(false, "accelerometer(com.zalradex.biomonitor.data.Accelerometer).\n"
                            + " Expected:\n" + _infoAccelerometer + "\n"
                            + " Found:\n" + _existingAccelerometer);
                }
                // Reached only when all five tables have matched their expected layout.
                return new k_2.b_2(true, null);
            }
        }, "cc7424d4c506a97dce8e3a1903379676", "e8f41016cc7bc140717dc19ed8e9d16e");
        final Context _context = config.b;
        final String _name = config.c;
        // A null context stops creation with IllegalArgumentException before any helper is built;
        // the name from config.c is passed through unchanged.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // config.a creates the SupportSQLiteOpenHelper from a configuration carrying the callback
        // above, and the result is wrapped in c_2.
        return new c_2(config.a.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build()));
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            _db.execSQL("DELETE FROM `monitor`");
            _db.execSQL("DELETE FROM `heart_rate`");
            _db.execSQL("DELETE FROM `arrhythmia`");
            _db.execSQL("DELETE FROM `event`");
            _db.execSQL("DELETE FROM `accelerometer`");
            // Marked successful only after all five deletes, so a delete that throws reaches
            // endTransaction without this mark.
            super.setTransactionSuccessful();
        } finally {
            // This block runs even if a delete throws. It ends the transaction and restores
            // foreign keys where they were switched off. It then runs a full WAL checkpoint,
            // closing its cursor at once, and runs VACUUM only when no transaction is open, as
            // SQLite rejects VACUUM inside one.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public c.u.i_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views are declared, and the five names listed match the tables
        // created in the callback.
        return new c.u.i_2(this, _shadowTablesMap, _viewTables, "monitor","heart_rate","arrhythmia","event","accelerometer");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        // Maps each of the five DAO interfaces to an empty list of classes.
        final HashMap< Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SessionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(HeartRateDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ArrhythmiaDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(EventDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AccelerometerDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public AccelerometerDao accelerometerDao() {
        // Double-checked locking: the unlocked volatile read serves calls after the first, and the
        // recheck under the lock stops two threads from each creating an AccelerometerDaoImpl. The
        // other accessors follow the same pattern.
        if (sessionMonitorDao != null) {
            return sessionMonitorDao;
        } else {
            synchronized(this) {
                if(sessionMonitorDao == null) {
                    sessionMonitorDao = new AccelerometerDaoImpl(this);
                }
                return sessionMonitorDao;
            }
        }
    }

    @Override
    public ArrhythmiaDao arrhythmiaDao() {
        // The ArrhythmiaDao is cached in the field named heartRateDao.
        if (heartRateDao != null) {
            return heartRateDao;
        } else {
            synchronized(this) {
                if(heartRateDao == null) {
                    heartRateDao = new ArrhythmiaDaoImpl(this);
                }
                return heartRateDao;
            }
        }
    }

    @Override
    public HeartRateDao heartRateDao() {
        // The HeartRateDao is cached in the field named arrhythmiaDao.
        if (arrhythmiaDao != null) {
            return arrhythmiaDao;
        } else {
            synchronized(this) {
                if(arrhythmiaDao == null) {
                    arrhythmiaDao = new HeartRateDaoImpl(this);
                }
                return arrhythmiaDao;
            }
        }
    }

    @Override
    public SessionDao sessionDao() {
        // The SessionDao is built from MonitorDaoImpl and cached in the field named
        // accelerometerDao.
        if (accelerometerDao != null) {
            return accelerometerDao;
        } else {
            synchronized(this) {
                if(accelerometerDao == null) {
                    accelerometerDao = new MonitorDaoImpl(this);
                }
                return accelerometerDao;
            }
        }
    }

    @Override
    public EventDao eventDao() {
        // The EventDao is built from EventDaoImpl and cached in sessionEventDao.
        if (sessionEventDao != null) {
            return sessionEventDao;
        } else {
            synchronized(this) {
                if(sessionEventDao == null) {
                    sessionEventDao = new EventDaoImpl(this);
                }
                return sessionEventDao;
            }
        }
    }
}
