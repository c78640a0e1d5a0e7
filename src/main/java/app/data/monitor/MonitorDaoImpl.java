/*
 * Stores monitor session rows and reads them back with their heart-rate, arrhythmia and
 * accelerometer rows attached, using SQL over four tables. Writes go through insert, which binds
 * one Session into an INSERT OR REPLACE statement, and clear, which deletes rows from monitor.
 * Reads run SELECT * FROM monitor in two passes over one cursor. The first pass gathers each
 * non-null session id into three keyed collections, and the three __fetchRelationship methods then
 * add child rows whose sessionMonitorId matches. The second pass builds one MonitorSession per
 * row. observeSessions and observeCount wrap their query in a Callable handed to __db.e.b, while
 * getAllSessions runs the same query directly.
 */
package app.data.monitor;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.sensor.model.AccelerometerData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MonitorDaoImpl implements SessionDao {
  /**
   * Shared by every method; the constructor gives this same instance to both statement objects it
   * builds.
   */
  public final c.u.j_2 __db;

  /**
   * Built once in the constructor and reused by every insert call.
   */
  public final c.u.e_2<Session> __insertionAdapterOfSession;

  /**
   * Built once in the constructor and reused by every clear call.
   */
  public final c.u.o __preparedStmtOfClear;

  public MonitorDaoImpl(final c.u.j_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfSession = new c.u.e_2<Session>(__db) {
      @Override
      public String c() {
        // Under INSERT OR REPLACE, a row that conflicts with an existing primary key or unique
        // value replaces the old row instead of raising an error.
        return "INSERT OR REPLACE INTO `monitor` (`id`,`time`,`steps`,`jumps`,`distance`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void e(final c.w.a.f_2 statement, final Session value) {
        // id and time are references that may be null, so each has its own branch for the null
        // case. steps, jumps and distance are bound with no null check.
        if (value.id == null) {
          statement.A(1);
        } else {
          statement.n(1, value.id);
        }
        if (value.time == null) {
          statement.A(2);
        } else {
          statement.n(2, value.time);
        }
        statement.n(3, value.steps);
        statement.n(4, value.jumps);
        statement.B(5, value.distance);
      }
    };
    this.__preparedStmtOfClear = new c.u.o(__db) {
      @Override
      public String c() {
        // With no WHERE clause, every row of monitor is removed; no other table is named in this
        // statement.
        final String _query = "DELETE FROM monitor";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final Session session) {
    __db.b();
    __db.c();
    // b() and c() run before the write. f() sits in finally so it runs whether g throws or not,
    // while m() is reached only after g returns.
    try {
      // The Long yielded by g for this session is returned to the caller unchanged.
      final Long _result = __insertionAdapterOfSession.g(session);
      __db.m();
      return _result;
    } finally {
      __db.f();
    }
  }

  @Override
  public void clear() {
    __db.b();
    // The statement is taken from a() before c(). It goes back through d() in the finally block,
    // after f(), so it is returned even when r() throws.
    final c.w.a.f_2 _stmt = __preparedStmtOfClear.a();
    __db.c();
    try {
      _stmt.r();
      __db.m();
    } finally {
      __db.f();
      __preparedStmtOfClear.d(_stmt);
    }
  }

  @Override
  public LiveData<List<MonitorSession>> observeSessions() {
    // Uses the same query and row mapping as getAllSessions. The only difference is that the work
    // is wrapped in a Callable passed to __db.e.b instead of being run at once.
    final String _sql = "SELECT * FROM monitor ORDER BY time ASC";
    final c.u.l_2 _statement = c.u.l_2.f(_sql, 0);
    // The array names every table that this query and its three relation fetches read: heart_rate,
    // arrhythmia, accelerometer and monitor.
    return __db.e.b(new String[] {"heart_rate",
        "arrhythmia","accelerometer","monitor"}, true, new Callable<List<MonitorSession>>() {
      @Override
      public List<MonitorSession> call() throws Exception {
        __db.c();
        try {
          final Cursor _cursor = c.u.r.b_2.a(__db, _statement, true, null);
          try {
            // Column positions are looked up by name once, before both loops, and reused for every
            // row.
            final int _cursorIndexOfId = c.s.m.y(_cursor, "id");
            final int _cursorIndexOfTime = c.s.m.y(_cursor, "time");
            final int _cursorIndexOfSteps = c.s.m.y(_cursor, "steps");
            final int _cursorIndexOfJumps = c.s.m.y(_cursor, "jumps");
            final int _cursorIndexOfDistance = c.s.m.y(_cursor, "distance");
            // Three collections, each created with 10 as its argument and keyed by session id. The
            // first pass gives each of them one list per distinct id.
            final c.f.e_2<ArrayList<HeartRate>> _collectionHeartRate = new c.f.e_2<ArrayList<HeartRate>>(10);
            final c.f.e_2<ArrayList<Arrhythmia>> _collectionArrhythmia = new c.f.e_2<ArrayList<Arrhythmia>>(10);
            final c.f.e_2<ArrayList<AccelerometerData>> _collectionAccelerometer = new c.f.e_2<ArrayList<AccelerometerData>>(10);
            // The first pass only collects keys. A row whose id is NULL contributes nothing. A
            // repeated id finds its existing list through f, so it is not given a second list.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<HeartRate> _tmpHeartRateCollection = _collectionHeartRate.f(_tmpKey);
                if (_tmpHeartRateCollection == null) {
                  _tmpHeartRateCollection = new ArrayList<HeartRate>();
                  _collectionHeartRate.j(_tmpKey, _tmpHeartRateCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Arrhythmia> _tmpArrhythmiaCollection = _collectionArrhythmia.f(_tmpKey_1);
                if (_tmpArrhythmiaCollection == null) {
                  _tmpArrhythmiaCollection = new ArrayList<Arrhythmia>();
                  _collectionArrhythmia.j(_tmpKey_1, _tmpArrhythmiaCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<AccelerometerData> _tmpAccelerometerCollection = _collectionAccelerometer.f(_tmpKey_2);
                if (_tmpAccelerometerCollection == null) {
                  _tmpAccelerometerCollection = new ArrayList<AccelerometerData>();
                  _collectionAccelerometer.j(_tmpKey_2, _tmpAccelerometerCollection);
                }
              }
            }
            // Rewinds to before the first row so the second moveToNext loop starts again at row
            // one. Without this the second loop would see no rows.
            _cursor.moveToPosition(-1);
            // Each fetch adds child rows to the lists created in the first pass. So these calls
            // must come after that pass and before the second pass reads the lists.
            __fetchRelationshipheartRateAscomAppSensorModelHeartRate(_collectionHeartRate);
            __fetchRelationshiparrhythmiaAscomAppSensorModelArrhythmia(_collectionArrhythmia);
            __fetchRelationshipaccelerometerAscomAppSensorModelAccelerometerData(_collectionAccelerometer);
            final List<MonitorSession> _result = new ArrayList<MonitorSession>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Session _tmpMonitor;
              final boolean _tmp;
              // This is true only when all five columns are NULL, and then session stays null. A
              // row with any non-null column still gets a Session; for example, id NULL with time
              // 1000 gives a Session whose id is null.
              _tmp = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfSteps) && _cursor.isNull(_cursorIndexOfJumps) && _cursor.isNull(_cursorIndexOfDistance);
              if (_tmp) {
                _tmpMonitor = null;
              } else {
                _tmpMonitor = new Session();
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpMonitor.id = null;
                } else {
                  _tmpMonitor.id = _cursor.getLong(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfTime)) {
                  _tmpMonitor.time = null;
                } else {
                  _tmpMonitor.time = _cursor.getLong(_cursorIndexOfTime);
                }
                // steps, jumps and distance are read with no NULL check, unlike id and time.
                _tmpMonitor.steps = _cursor.getInt(_cursorIndexOfSteps);
                _tmpMonitor.jumps = _cursor.getInt(_cursorIndexOfJumps);
                _tmpMonitor.distance = _cursor.getFloat(_cursorIndexOfDistance);
              }
              ArrayList<HeartRate> _tmpHeartRateCollection_1;
              // Looks up the list filled for this id. A NULL id, or an id with no list, falls back
              // to a new empty list, so none of the three MonitorSession lists is ever null.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpHeartRateCollection_1 = _collectionHeartRate.f(_tmpKey_3);
              } else {
                _tmpHeartRateCollection_1 = null;
              }
              if (_tmpHeartRateCollection_1 == null) {
                _tmpHeartRateCollection_1 = new ArrayList<HeartRate>();
              }
              ArrayList<Arrhythmia> _tmpArrhythmiaCollection_1;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpArrhythmiaCollection_1 = _collectionArrhythmia.f(_tmpKey_4);
              } else {
                _tmpArrhythmiaCollection_1 = null;
              }
              if (_tmpArrhythmiaCollection_1 == null) {
                _tmpArrhythmiaCollection_1 = new ArrayList<Arrhythmia>();
              }
              ArrayList<AccelerometerData> _tmpAccelerometerCollection_1;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                _tmpAccelerometerCollection_1 = _collectionAccelerometer.f(_tmpKey_5);
              } else {
                _tmpAccelerometerCollection_1 = null;
              }
              if (_tmpAccelerometerCollection_1 == null) {
                _tmpAccelerometerCollection_1 = new ArrayList<AccelerometerData>();
              }
              // One MonitorSession is added per cursor row, in query order, even when its session
              // is null.
              final MonitorSession _item;
              _item = new MonitorSession();
              _item.session = _tmpMonitor;
              _item.heartRates = _tmpHeartRateCollection_1;
              _item.arrhythmias = _tmpArrhythmiaCollection_1;
              _item.accelerometerSamples = _tmpAccelerometerCollection_1;
              _result.add(_item);
            }
            // m() is reached only when both passes finish. The finally blocks close the cursor and
            // then call f() in either case.
            __db.m();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.f();
        }
      }

      // call() never hands _statement to g(), and every call reuses that one object. It is handed
      // to g() only here, when this Callable is finalized.
      @Override
      public void finalize() {
        _statement.g();
      }
    });
  }

  @Override
  public List<MonitorSession> getAllSessions() {
    // Runs at once on the calling thread. Under SQLite's ASC ordering, rows whose time is NULL
    // come first in the list.
    final String _sql = "SELECT * FROM monitor ORDER BY time ASC";
    final c.u.l_2 _statement = c.u.l_2.f(_sql, 0);
    // b() comes before c(). The outer finally calls f() even if the query or the mapping throws.
    __db.b();
    __db.c();
    try {
      final Cursor _cursor = c.u.r.b_2.a(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = c.s.m.y(_cursor, "id");
        final int _cursorIndexOfTime = c.s.m.y(_cursor, "time");
        final int _cursorIndexOfSteps = c.s.m.y(_cursor, "steps");
        final int _cursorIndexOfJumps = c.s.m.y(_cursor, "jumps");
        final int _cursorIndexOfDistance = c.s.m.y(_cursor, "distance");
        final c.f.e_2<ArrayList<HeartRate>> _collectionHeartRate = new c.f.e_2<ArrayList<HeartRate>>(10);
        final c.f.e_2<ArrayList<Arrhythmia>> _collectionArrhythmia = new c.f.e_2<ArrayList<Arrhythmia>>(10);
        final c.f.e_2<ArrayList<AccelerometerData>> _collectionAccelerometer = new c.f.e_2<ArrayList<AccelerometerData>>(10);
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<HeartRate> _tmpHeartRateCollection = _collectionHeartRate.f(_tmpKey);
            if (_tmpHeartRateCollection == null) {
              _tmpHeartRateCollection = new ArrayList<HeartRate>();
              _collectionHeartRate.j(_tmpKey, _tmpHeartRateCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<Arrhythmia> _tmpArrhythmiaCollection = _collectionArrhythmia.f(_tmpKey_1);
            if (_tmpArrhythmiaCollection == null) {
              _tmpArrhythmiaCollection = new ArrayList<Arrhythmia>();
              _collectionArrhythmia.j(_tmpKey_1, _tmpArrhythmiaCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<AccelerometerData> _tmpAccelerometerCollection = _collectionAccelerometer.f(_tmpKey_2);
            if (_tmpAccelerometerCollection == null) {
              _tmpAccelerometerCollection = new ArrayList<AccelerometerData>();
              _collectionAccelerometer.j(_tmpKey_2, _tmpAccelerometerCollection);
            }
          }
        }
        // Rewinds so the second pass reads the rows again from the start.
        _cursor.moveToPosition(-1);
        __fetchRelationshipheartRateAscomAppSensorModelHeartRate(_collectionHeartRate);
        __fetchRelationshiparrhythmiaAscomAppSensorModelArrhythmia(_collectionArrhythmia);
        __fetchRelationshipaccelerometerAscomAppSensorModelAccelerometerData(_collectionAccelerometer);
        final List<MonitorSession> _result = new ArrayList<MonitorSession>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Session _tmpMonitor;
          final boolean _tmp;
          // Same all-NULL rule as in observeSessions: only a row with all five columns NULL yields
          // a null session.
          _tmp = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfSteps) && _cursor.isNull(_cursorIndexOfJumps) && _cursor.isNull(_cursorIndexOfDistance);
          if (_tmp) {
            _tmpMonitor = null;
          } else {
            _tmpMonitor = new Session();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpMonitor.id = null;
            } else {
              _tmpMonitor.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpMonitor.time = null;
            } else {
              _tmpMonitor.time = _cursor.getLong(_cursorIndexOfTime);
            }
            _tmpMonitor.steps = _cursor.getInt(_cursorIndexOfSteps);
            _tmpMonitor.jumps = _cursor.getInt(_cursorIndexOfJumps);
            _tmpMonitor.distance = _cursor.getFloat(_cursorIndexOfDistance);
          }
          ArrayList<HeartRate> _tmpHeartRateCollection_1;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            _tmpHeartRateCollection_1 = _collectionHeartRate.f(_tmpKey_3);
          } else {
            _tmpHeartRateCollection_1 = null;
          }
          if (_tmpHeartRateCollection_1 == null) {
            _tmpHeartRateCollection_1 = new ArrayList<HeartRate>();
          }
          ArrayList<Arrhythmia> _tmpArrhythmiaCollection_1;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpArrhythmiaCollection_1 = _collectionArrhythmia.f(_tmpKey_4);
          } else {
            _tmpArrhythmiaCollection_1 = null;
          }
          if (_tmpArrhythmiaCollection_1 == null) {
            _tmpArrhythmiaCollection_1 = new ArrayList<Arrhythmia>();
          }
          ArrayList<AccelerometerData> _tmpAccelerometerCollection_1;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpAccelerometerCollection_1 = _collectionAccelerometer.f(_tmpKey_5);
          } else {
            _tmpAccelerometerCollection_1 = null;
          }
          if (_tmpAccelerometerCollection_1 == null) {
            _tmpAccelerometerCollection_1 = new ArrayList<AccelerometerData>();
          }
          final MonitorSession _item;
          _item = new MonitorSession();
          _item.session = _tmpMonitor;
          _item.heartRates = _tmpHeartRateCollection_1;
          _item.arrhythmias = _tmpArrhythmiaCollection_1;
          _item.accelerometerSamples = _tmpAccelerometerCollection_1;
          _result.add(_item);
        }
        // Reached only after both passes complete without throwing.
        __db.m();
        return _result;
      } finally {
        _cursor.close();
        // This statement serves a single call, so it goes to g() here, right after the cursor
        // closes, instead of in a finalize method.
        _statement.g();
      }
    } finally {
      __db.f();
    }
  }

  @Override
  public LiveData<Integer> observeCount() {
    // COUNT(id) counts only rows whose id is not NULL, so it can be lower than the number of rows
    // in monitor.
    final String _sql = "SELECT COUNT(id) FROM monitor";
    final c.u.l_2 _statement = c.u.l_2.f(_sql, 0);
    // Only monitor is listed because this query reads no other table. false is passed here where
    // observeSessions passes true.
    return __db.e.b(new String[] {"monitor"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Unlike the session queries, this Callable calls nothing on __db before or after the
        // query.
        final Cursor _cursor = c.u.r.b_2.a(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT yields exactly one row, and 0 for an empty table, so the null results come only
          // from an empty cursor or a NULL value.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.g();
      }
    });
  }

  /**
   * Adds heart_rate rows to the list in _map whose key equals the row's sessionMonitorId,
   * appending to whatever the list already holds. Returns at once when h() is true.
   */
  public final void __fetchRelationshipheartRateAscomAppSensorModelHeartRate(
      final c.f.e_2<ArrayList<HeartRate>> _map) {
    if (_map.h()) {
      return;
    }
    // Too many keys for one query: fetch in chunks of 999
    if (_map.l() > 999) {
      // Worked example with 2500 keys: _tmpIndex reaches 999 after entries 0 to 998 and again
      // after 999 to 1997. Each time that batch is fetched by a recursive call and a fresh inner
      // map is started. The leftover 502 entries are fetched after the loop.
      c.f.e_2<ArrayList<HeartRate>> _tmpInnerMap = new c.f.e_2<ArrayList<HeartRate>>(999);
      final int _limit = _map.l();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.j(_map.i(_mapIndex), _map.m(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipheartRateAscomAppSensorModelHeartRate(_tmpInnerMap);
          _tmpInnerMap = new c.f.e_2<ArrayList<HeartRate>>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial batch. It is skipped when the key count is an exact multiple of
      // 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipheartRateAscomAppSensorModelHeartRate(_tmpInnerMap);
      }
      // Returning here means the single-query path below is never built for the oversized map.
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`sessionMonitorId`,`hr`,`time` FROM `heart_rate` WHERE `sessionMonitorId` IN (");
    final int _inputSize = _map.l();
    // The same _inputSize sets _argCount, and that count must match the number of ids bound in the
    // loop below.
    c.u.r.c_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final c.u.l_2 _stmt = c.u.l_2.f(_sql, _argCount);
    // Argument indexes start at 1, and ids are bound in map index order from 0 to l() minus 1.
    int _argIndex = 1;
    for (int i = 0; i < _map.l(); i++) {
      final long _item = _map.i(i);
      _stmt.n(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = c.u.r.b_2.a(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = c.s.m.x(_cursor, "sessionMonitorId");
      // When x gives -1 for sessionMonitorId, the method returns with nothing added, and the
      // caller's lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = c.s.m.y(_cursor, "id");
      final int _cursorIndexOfSessionMonitorId = c.s.m.y(_cursor, "sessionMonitorId");
      final int _cursorIndexOfHr = c.s.m.y(_cursor, "hr");
      final int _cursorIndexOfTime = c.s.m.y(_cursor, "time");
      while(_cursor.moveToNext()) {
        // Rows are skipped when sessionMonitorId is NULL or when f finds no list for that key.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<HeartRate> _tmpRelation = _map.f(_tmpKey);
          if (_tmpRelation != null) {
            final HeartRate _item_1;
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            // hr and time go to the constructor. id is set afterwards and stays null for a NULL
            // column; sessionMonitorId is copied from its own column.
            _item_1 = new HeartRate(_tmpHr,_tmpTime);
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_1.id = null;
            } else {
              _item_1.id = _cursor.getLong(_cursorIndexOfId);
            }
            _item_1.sessionMonitorId = _cursor.getLong(_cursorIndexOfSessionMonitorId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Uses the same batching of more than 999 keys, argument binding and key matching as the
   * heart-rate fetch, but against the arrhythmia table.
   */
  public final void __fetchRelationshiparrhythmiaAscomAppSensorModelArrhythmia(
      final c.f.e_2<ArrayList<Arrhythmia>> _map) {
    if (_map.h()) {
      return;
    }
    // Too many keys for one query: fetch in chunks of 999
    if (_map.l() > 999) {
      c.f.e_2<ArrayList<Arrhythmia>> _tmpInnerMap = new c.f.e_2<ArrayList<Arrhythmia>>(999);
      final int _limit = _map.l();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.j(_map.i(_mapIndex), _map.m(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiparrhythmiaAscomAppSensorModelArrhythmia(_tmpInnerMap);
          _tmpInnerMap = new c.f.e_2<ArrayList<Arrhythmia>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiparrhythmiaAscomAppSensorModelArrhythmia(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`sessionMonitorId`,`time`,`x`,`y` FROM `arrhythmia` WHERE `sessionMonitorId` IN (");
    final int _inputSize = _map.l();
    c.u.r.c_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final c.u.l_2 _stmt = c.u.l_2.f(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.l(); i++) {
      final long _item = _map.i(i);
      _stmt.n(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = c.u.r.b_2.a(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = c.s.m.x(_cursor, "sessionMonitorId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = c.s.m.y(_cursor, "id");
      final int _cursorIndexOfSessionMonitorId = c.s.m.y(_cursor, "sessionMonitorId");
      final int _cursorIndexOfTime = c.s.m.y(_cursor, "time");
      final int _cursorIndexOfX = c.s.m.y(_cursor, "x");
      final int _cursorIndexOfY = c.s.m.y(_cursor, "y");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<Arrhythmia> _tmpRelation = _map.f(_tmpKey);
          if (_tmpRelation != null) {
            final Arrhythmia _item_1;
            final Long _tmpTime;
            // time may be NULL and is then passed to the constructor as a null Long. x and y are
            // read with no NULL check.
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            final float _tmpX;
            _tmpX = _cursor.getFloat(_cursorIndexOfX);
            final float _tmpY;
            _tmpY = _cursor.getFloat(_cursorIndexOfY);
            _item_1 = new Arrhythmia(_tmpTime,_tmpX,_tmpY);
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_1.id = null;
            } else {
              _item_1.id = _cursor.getLong(_cursorIndexOfId);
            }
            _item_1.sessionMonitorId = _cursor.getLong(_cursorIndexOfSessionMonitorId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Uses the same batching, argument binding and key matching again, against the accelerometer
   * table with its x, y and z columns.
   */
  public final void __fetchRelationshipaccelerometerAscomAppSensorModelAccelerometerData(
      final c.f.e_2<ArrayList<AccelerometerData>> _map) {
    if (_map.h()) {
      return;
    }
    // Too many keys for one query: fetch in chunks of 999
    if (_map.l() > 999) {
      c.f.e_2<ArrayList<AccelerometerData>> _tmpInnerMap = new c.f.e_2<ArrayList<AccelerometerData>>(999);
      final int _limit = _map.l();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.j(_map.i(_mapIndex), _map.m(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipaccelerometerAscomAppSensorModelAccelerometerData(_tmpInnerMap);
          _tmpInnerMap = new c.f.e_2<ArrayList<AccelerometerData>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipaccelerometerAscomAppSensorModelAccelerometerData(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`sessionMonitorId`,`time`,`x`,`y`,`z` FROM `accelerometer` WHERE `sessionMonitorId` IN (");
    final int _inputSize = _map.l();
    c.u.r.c_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final c.u.l_2 _stmt = c.u.l_2.f(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.l(); i++) {
      final long _item = _map.i(i);
      _stmt.n(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = c.u.r.b_2.a(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = c.s.m.x(_cursor, "sessionMonitorId");
      // When no sessionMonitorId column is found, the caller's accelerometer lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = c.s.m.y(_cursor, "id");
      final int _cursorIndexOfSessionMonitorId = c.s.m.y(_cursor, "sessionMonitorId");
      final int _cursorIndexOfTime = c.s.m.y(_cursor, "time");
      final int _cursorIndexOfX = c.s.m.y(_cursor, "x");
      final int _cursorIndexOfY = c.s.m.y(_cursor, "y");
      final int _cursorIndexOfZ = c.s.m.y(_cursor, "z");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<AccelerometerData> _tmpRelation = _map.f(_tmpKey);
          if (_tmpRelation != null) {
            final AccelerometerData _item_1;
            _item_1 = new AccelerometerData();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_1.startTime = null;
            } else {
              _item_1.startTime = _cursor.getLong(_cursorIndexOfId);
            }
            _item_1.elapsed = _cursor.getLong(_cursorIndexOfSessionMonitorId);
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item_1.endTime = null;
            } else {
              _item_1.endTime = _cursor.getLong(_cursorIndexOfTime);
            }
            // x, y and z are read as floats with no NULL check.
            _item_1.x = _cursor.getFloat(_cursorIndexOfX);
            _item_1.y = _cursor.getFloat(_cursorIndexOfY);
            _item_1.z = _cursor.getFloat(_cursorIndexOfZ);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
