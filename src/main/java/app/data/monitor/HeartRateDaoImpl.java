/*
 * Implements HeartRateDao over __db with an INSERT OR REPLACE insertion adapter and a reusable
 * prepared DELETE. Both methods follow the order b, c, work, m, and put f in a finally block.
 */
package app.data.monitor;

import c.u.e_2;
import c.u.j_2;
import c.u.o;

import java.util.List;

public final class HeartRateDaoImpl implements HeartRateDao {
   public final j_2 __db;
   public final e_2<HeartRate> __insertionAdapterOfHeartRate;
   public final o __preparedStmtOfClear;

   public HeartRateDaoImpl(j_2 database) {
      this.__db = database;
      this.__insertionAdapterOfHeartRate = new e_2<HeartRate>(database) {
         public String c() {
            return "INSERT OR REPLACE INTO `heart_rate` (`id`,`sessionMonitorId`,`hr`,`time`) VALUES (?,?,?,?)";
         }

         // Only id can be null, so it is the only field with an A branch; the int hr goes through
         // n like the longs.
         public void e(c.w.a.f_2 statement, HeartRate value) {
            if (value.id == null) {
               statement.A(1);
            } else {
               statement.n(1, value.id);
            }

            statement.n(2, value.sessionMonitorId);
            statement.n(3, value.hr);
            statement.n(4, value.time);
         }
      };
      this.__preparedStmtOfClear = new o(database) {
         public String c() {
            return "DELETE FROM heart_rate";
         }
      };
   }

   public void clear() {
      this.__db.b();
      // The statement is handed back through d in the finally block, even when r throws.
      c.w.a.f_2 statement = this.__preparedStmtOfClear.a();
      this.__db.c();

      try {
         statement.r();
         this.__db.m();
      } finally {
         this.__db.f();
         this.__preparedStmtOfClear.d(statement);
      }

   }

   public void insert(List<HeartRate> heartRates) {
      this.__db.b();
      this.__db.c();

      try {
         // The whole list is written in one adapter call, inside a single c…f bracket; if it
         // throws, m is skipped.
         this.__insertionAdapterOfHeartRate.f(heartRates);
         this.__db.m();
      } finally {
         this.__db.f();
      }

   }
}
