/*
 * Implements EventDao over __db and stores each event's PostureState as its constant name in the
 * typeEvent column, converting it back on read with the two converters. Writes go through an
 * INSERT OR REPLACE insertion adapter and a reusable prepared DELETE. getAll and the callable
 * inside observeAll repeat the same cursor-to-Event mapping. Each operation follows the order c,
 * work, m, with f in a finally block, so m is reached only when the work succeeds.
 */
package app.data.monitor;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import c.s.m;
import c.u.e_2;
import c.u.j_2;
import c.u.l_2;
import c.u.o;
import c.u.r.b_2;
import c.w.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class EventDaoImpl implements EventDao {
   public final j_2 __db;
   public final e_2<Event> __insertionAdapterOfEvent;
   public final o __preparedStmtOfClear;

   public EventDaoImpl(j_2 database) {
      this.__db = database;
      this.__insertionAdapterOfEvent = new e_2<Event>(database) {
         public String c() {
            return "INSERT OR REPLACE INTO `event` (`id`,`typeEvent`,`timeStart`,`timeEnd`) VALUES (?,?,?,?)";
         }

         // A null id goes through A; timeStart and timeEnd are primitives and always go through n.
         public void e(f_2 statement, Event value) {
            if (value.id == null) {
               statement.A(1);
            } else {
               statement.n(1, value.id);
            }

            PostureState type = value.type;
            if (type == null) {
               statement.A(2);
            } else {
               // The enum is stored by name, for example STAND becomes "STAND", so this text must
               // match a case in __PostureState_stringToEnum or the row cannot be read back.
               statement.m(2, EventDaoImpl.this.__PostureState_enumToString(type));
            }

            statement.n(3, value.timeStart);
            statement.n(4, value.timeEnd);

         }
      };
      this.__preparedStmtOfClear = new o(database) {
         public String c() {
            return "DELETE FROM event";
         }
      };
   }

   /**
    * Maps each of the three known constants to its own name. A constant without a case throws
    * IllegalArgumentException, so a new PostureState value needs a case here and in
    * __PostureState_stringToEnum.
    */
   private String __PostureState_enumToString(PostureState value) {
      if (value == null) {
         return null;
      } else {
         switch(value) {
         case REST:
            return "REST";
         case STAND:
            return "STAND";
         case WRONG_POSTURE:
            return "WRONG_POSTURE";
         default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
         }
      }
   }

   /**
    * Reverse of __PostureState_enumToString: a null column value gives a null type. The string
    * switch is case-sensitive, so any other text, including "rest", throws
    * IllegalArgumentException and aborts the whole read.
    */
   public final PostureState __PostureState_stringToEnum(String value) {
      if (value == null) {
         return null;
      }
      switch (value) {
         case "WRONG_POSTURE":
            return PostureState.WRONG_POSTURE;
         case "REST":
            return PostureState.REST;
         case "STAND":
            return PostureState.STAND;
         default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
   }

   public void clear() {
      this.__db.b();
      f_2 statement = this.__preparedStmtOfClear.a();
      this.__db.c();

      try {
         statement.r();
         this.__db.m();
      } finally {
         this.__db.f();
         this.__preparedStmtOfClear.d(statement);
      }

   }

   public List<Event> getAll() {
      l_2 query = l_2.f("SELECT * FROM event", 0);
      this.__db.b();
      this.__db.c();

      try {
         // The cursor is closed and query.g() runs in the inner finally, before f runs in the
         // outer one.
         Cursor cursor = b_2.a(this.__db, query, false, null);

         try {
            // Column positions are looked up by name once, before the loop, and reused for every
            // row.
            int idIndex = m.y(cursor, "id");
            int typeIndex = m.y(cursor, "typeEvent");
            int timeStartIndex = m.y(cursor, "timeStart");
            int timeEndIndex = m.y(cursor, "timeEnd");
            // Sized from the row count, so an empty table gives an empty list rather than null.
            ArrayList<Event> events = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
               // The type is converted first because the Event constructor needs it; id and both
               // times are set afterwards.
               PostureState type = this.__PostureState_stringToEnum(cursor.getString(typeIndex));
               Event event = new Event(type);
               // getLong returns a primitive, so this check is what keeps a NULL id as null
               // instead of a number.
               if (cursor.isNull(idIndex)) {
                  event.id = null;
               } else {
                  event.id = cursor.getLong(idIndex);
               }

               event.timeStart = cursor.getLong(timeStartIndex);
               event.timeEnd = cursor.getLong(timeEndIndex);
               events.add(event);
            }

            // m is reached only after every row has been mapped. A conversion exception skips it
            // and leaves the cleanup to both finally blocks.
            this.__db.m();
            return events;
         } finally {
            cursor.close();
            query.g();
         }
      } finally {
         this.__db.f();
      }
   }

   /**
    * Returns the id from the adapter's g call. If g throws, m is skipped, f still runs, and the
    * exception reaches the caller.
    */
   public Long insert(Event event) {
      this.__db.b();
      this.__db.c();

      Long id;
      try {
         id = this.__insertionAdapterOfEvent.g(event);
         this.__db.m();
      } finally {
         this.__db.f();
      }

      return id;
   }

   /**
    * Builds the query once and passes __db.e.b the table name event and a callable; the LiveData
    * returned by that call is what this method returns.
    */
   public LiveData<List<Event>> observeAll() {
      final l_2 query = l_2.f("SELECT * FROM event", 0);
      return this.__db.e.b(new String[]{"event"}, true, new Callable<List<Event>>() {
         // call never releases the query, so the same query object stays usable for each call
         // until finalize runs g.
         public void finalize() {
            query.g();
         }
         // Repeats getAll's mapping, but without the b call and without releasing the query after
         // the cursor closes.
         public List<Event> call() {
            EventDaoImpl.this.__db.c();

            ArrayList<Event> events;
            try {
               Cursor cursor = b_2.a(EventDaoImpl.this.__db, query, false, null);

               try {
                  int idIndex = m.y(cursor, "id");
                  int typeIndex = m.y(cursor, "typeEvent");
                  int timeStartIndex = m.y(cursor, "timeStart");
                  int timeEndIndex = m.y(cursor, "timeEnd");
                  events = new ArrayList<>(cursor.getCount());

                  while(cursor.moveToNext()) {
                     PostureState type = EventDaoImpl.this.__PostureState_stringToEnum(cursor.getString(typeIndex));
                     Event event = new Event(type);
                     if (cursor.isNull(idIndex)) {
                        event.id = null;
                     } else {
                        event.id = cursor.getLong(idIndex);
                     }

                     event.timeStart = cursor.getLong(timeStartIndex);
                     event.timeEnd = cursor.getLong(timeEndIndex);
                     events.add(event);
                  }

                  EventDaoImpl.this.__db.m();
               } finally {
                  cursor.close();
               }
            } finally {
               EventDaoImpl.this.__db.f();
            }

            // events is assigned inside the try, so reaching this return means every row was
            // mapped and m ran.
            return events;
         }
      });
   }
}
