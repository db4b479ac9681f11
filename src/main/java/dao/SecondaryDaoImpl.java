/*
 * Stores one location fix per insert call: the time as an INTEGER, and latitude, longitude and
 * accuracy as REAL values. Every call goes through one prepared statement shared on the same
 * database.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room-style DAO over the `location` table of LoggerDatabase.
 */
public final class SecondaryDaoImpl implements SecondaryDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfInsert;

  public SecondaryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "INSERT INTO location (time, latitude, longitude, accuracy) VALUES (?, ?, ?, ?)";
      }
    };
  }

  @Override
  public void insert(final long time, final double latitude, final double longitude, final double accuracy) {
    // Rejects a call from the main thread unless the database allows main-thread queries.
    __db.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
    _stmt.bindLong(1, time);
    // Positions 2 to 4 follow the order of the placeholders in createQuery, so swapping arguments
    // here would store latitude as longitude.
    _stmt.bindDouble(2, latitude);
    _stmt.bindDouble(3, longitude);
    _stmt.bindDouble(4, accuracy);
    // Commits only if executeInsert returns. The inner finally ends the transaction, so a failure
    // rolls it back, and the outer finally returns the statement for reuse.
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
