/*
 * Implements ArrhythmiaDao over __db with an INSERT OR REPLACE insertion adapter and a reusable
 * prepared DELETE. Each method follows the order b, c, work, m, with f in a finally block so it
 * runs on failure too.
 */
package app.data.monitor;

import c.u.e_2;
import c.u.j_2;
import c.u.o;
import c.w.a.f_2;

import java.util.List;

public final class ArrhythmiaDaoImpl implements ArrhythmiaDao {
   public final j_2 __db;
   public final e_2<Arrhythmia> __insertionAdapterOfArrhythmia;
   public final o __preparedStmtOfClear;

   public ArrhythmiaDaoImpl(j_2 database) {
      this.__db = database;
      this.__insertionAdapterOfArrhythmia = new e_2<Arrhythmia>(database) {
         public String c() {
            return "INSERT OR REPLACE INTO `arrhythmia` (`id`,`sessionMonitorId`,`time`,`x`,`y`) VALUES (?,?,?,?,?)";
         }

         // A null id or time goes through A rather than n; sessionMonitorId is a primitive, so it
         // is always bound through n.
         public void e(f_2 statement, Arrhythmia value) {
            if (value.id == null) {
               statement.A(1);
            } else {
               statement.n(1, value.id);
            }

            statement.n(2, value.sessionMonitorId);
            if (value.time == null) {
               statement.A(3);
            } else {
               statement.n(3, value.time);
            }

            statement.B(4, value.xAxis);
            statement.B(5, value.yAxis);
         }
      };
      this.__preparedStmtOfClear = new o(database) {
         public String c() {
            return "DELETE FROM arrhythmia";
         }
      };
   }

   public void clear() {
      this.__db.b();
      // The prepared statement is returned through d in the finally block even if r throws.
      f_2 statement = this.__preparedStmtOfClear.a();
      this.__db.c();

      try {
         statement.r();
         // m is skipped when r throws, and f still runs before the exception propagates.
         this.__db.m();
      } finally {
         this.__db.f();
         this.__preparedStmtOfClear.d(statement);
      }

   }

   public void insert(List<Arrhythmia> arrhythmias) {
      this.__db.b();
      this.__db.c();

      try {
         // All rows of the list are written by one adapter call inside one c…f bracket.
         this.__insertionAdapterOfArrhythmia.f(arrhythmias);
         this.__db.m();
      } finally {
         this.__db.f();
      }

   }
}
