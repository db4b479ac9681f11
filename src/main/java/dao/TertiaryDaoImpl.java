/*
 * Records one named event per insert call, with an optional message. The call goes through a
 * prepared statement shared between calls on the same database and is committed in its own
 * transaction.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room-style DAO over the `event` table of LoggerDatabase. A null message is stored as NULL.
 */
public final class TertiaryDaoImpl implements TertiaryDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfInsert;

  public TertiaryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "INSERT INTO event (time, name, message) VALUES (?, ?, ?)";
      }
    };
  }

  @Override
  public void insert(final long time, final String name, final String message) {
    // Rejects a call from the main thread unless the database allows main-thread queries.
    __db.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
    _stmt.bindLong(1, time);
    _stmt.bindString(2, name);
    // A missing message is bound as NULL, which the event table's message column accepts. name has
    // no such branch, because its column is NOT NULL.
    if (message == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, message);
    }
    // Commits only after executeInsert returns. A throw rolls the insert back, and the statement
    // is released in either case.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeInsert();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsert.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
