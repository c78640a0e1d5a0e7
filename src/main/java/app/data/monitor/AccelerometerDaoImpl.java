/*
 * Implements AccelerometerDao over __db: the constructor builds an insertion adapter that holds
 * the INSERT OR REPLACE text and per-sample binding, and a reusable prepared DELETE. Both public
 * methods use the same __db call order: b, then c, then the work, then m, with f in a finally
 * block.
 */
package app.data.monitor;

import app.sensor.model.AccelerometerData;

import java.util.List;

public final class AccelerometerDaoImpl implements AccelerometerDao {
   public final c.u.j_2 __db;
   public final c.u.e_2<AccelerometerData> __insertionAdapterOfAccelerometerData;
   public final c.u.o __preparedStmtOfClear;

   public AccelerometerDaoImpl(c.u.j_2 database) {
      this.__db = database;
      this.__insertionAdapterOfAccelerometerData = new c.u.e_2<AccelerometerData>(database) {
         public String c() {
            return "INSERT OR REPLACE INTO `accelerometer` (`id`,`sessionMonitorId`,`time`,`x`,`y`,`z`) VALUES (?,?,?,?,?,?)";
         }

         // A null startTime or endTime is bound through A instead of n; the three axis floats go
         // through B.
         public void e(c.w.a.f_2 statement, AccelerometerData value) {
            if (value.startTime == null) {
               statement.A(1);
            } else {
               statement.n(1, value.startTime);
            }

            statement.n(2, value.elapsed);
            if (value.endTime == null) {
               statement.A(3);
            } else {
               statement.n(3, value.endTime);
            }

            statement.B(4, value.x);
            statement.B(5, value.y);
            statement.B(6, value.z);
         }
      };
      this.__preparedStmtOfClear = new c.u.o(database) {
         public String c() {
            return "DELETE FROM accelerometer";
         }
      };
   }

   public void clear() {
      this.__db.b();
      // The statement is taken before c and handed back through d in the finally block, so it is
      // returned even when r throws.
      c.w.a.f_2 statement = this.__preparedStmtOfClear.a();
      this.__db.c();

      try {
         statement.r();
         // m is reached only when r returns normally; f runs either way, and an exception from r
         // reaches the caller.
         this.__db.m();
      } finally {
         this.__db.f();
         this.__preparedStmtOfClear.d(statement);
      }

   }

   public void insert(List<AccelerometerData> samples) {
      this.__db.b();
      this.__db.c();

      try {
         // The whole list goes to the adapter in one call, so all samples share a single c…f
         // bracket rather than one per row.
         this.__insertionAdapterOfAccelerometerData.f(samples);
         this.__db.m();
      } finally {
         this.__db.f();
      }

   }
}
