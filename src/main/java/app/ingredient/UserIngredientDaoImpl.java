/*
 * Stores and reads UserIngredient rows in the `user_ingredient` table through a RoomDatabase. The
 * constructor prepares the write statements once: a replacing and an aborting insert adapter, a
 * delete and an update adapter keyed on `id`, and two shared delete statements. The write methods
 * reuse these and return ids or affected-row counts. The three queries return RxJava Singles that
 * run their SQL only when subscribed and map each cursor row into a UserIngredient or
 * RemoteIngredient.
 */
package app.ingredient;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import android.database.Cursor;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO over the `user_ingredient` table. Each write runs between __db.beginTransaction() and
 * __db.endTransaction(), and __db.endTransaction() sits in a finally block so it runs even when the statement throws.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserIngredientDaoImpl implements UserIngredientsDao {
  // Every adapter and statement below is bound to this one database, so all writes and queries
  // share its transactions.
  private final RoomDatabase __db;

  // Used by insert(). INSERT OR REPLACE means a row clashing on a key or unique constraint is
  // deleted, and the new one is written in its place.
  private final EntityInsertionAdapter<UserIngredient> __insertionAdapterOfUserIngredient;

  // Used by insertAll(). INSERT OR ABORT means a conflicting row makes the statement throw instead
  // of overwriting.
  private final EntityInsertionAdapter<UserIngredient> __insertionAdapterOfUserIngredient_1;

  private final EntityDeletionOrUpdateAdapter<UserIngredient> __deletionAdapterOfUserIngredient;

  private final EntityDeletionOrUpdateAdapter<UserIngredient> __updateAdapterOfUserIngredient;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRemoteId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public UserIngredientDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserIngredient = new EntityInsertionAdapter<UserIngredient>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. An entity with id 0 is stored with a NULL id,
        // so SQLite picks the key if `id` is an integer primary key, while an id of 7 is written
        // as 7.
        return "INSERT OR REPLACE INTO `user_ingredient` (`id`,`remoteId`,`name`,`positive`,`keywords`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final UserIngredient entity) {
        // Bind indexes 1 to 5 must follow the column order in the SQL above. Null remoteId, name
        // and keywords are bound as SQL NULL through bindNull.
        statement.bindLong(1, entity.getId());
        if (entity.getRemoteId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getRemoteId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // positive is stored as an integer: true becomes 1 and false becomes 0. The readers below
        // turn any non-zero value back into true.
        final int _tmp = entity.getPositive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getKeywords() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getKeywords());
        }
      }
    };
    this.__insertionAdapterOfUserIngredient_1 = new EntityInsertionAdapter<UserIngredient>(__db) {
      @Override
      protected String createQuery() {
        // If one element conflicts, the exception skips setTransactionSuccessful in insertAll.
        // endTransaction then rolls back the rows of that batch that were already inserted.
        return "INSERT OR ABORT INTO `user_ingredient` (`id`,`remoteId`,`name`,`positive`,`keywords`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final UserIngredient entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getRemoteId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getRemoteId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        final int _tmp = entity.getPositive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getKeywords() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getKeywords());
        }
      }
    };
    this.__deletionAdapterOfUserIngredient = new EntityDeletionOrUpdateAdapter<UserIngredient>(__db) {
      @Override
      protected String createQuery() {
        // Only the id is bound, so the entity's other fields play no part in which row is removed.
        return "DELETE FROM `user_ingredient` WHERE `id` = ?";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final UserIngredient entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Writes every column of the row whose primary key matches the entity's id.
    this.__updateAdapterOfUserIngredient = new EntityDeletionOrUpdateAdapter<UserIngredient>(__db) {
      @Override
      protected String createQuery() {
        // Index 6 binds the same id as index 1, so SET `id` = ? rewrites the key to its current
        // value. An entity whose id matches no row changes nothing.
        return "UPDATE OR ABORT `user_ingredient` SET `id` = ?,`remoteId` = ?,`name` = ?,`positive` = ?,`keywords` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final UserIngredient entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getRemoteId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getRemoteId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        final int _tmp = entity.getPositive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getKeywords() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getKeywords());
        }
        statement.bindLong(6, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByRemoteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows on the `id` column against the one bound value. For the non-null long that
        // deleteByRemoteId binds, IS behaves like =.
        return "DELETE FROM user_ingredient WHERE id IS ?";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        return "DELETE FROM user_ingredient";
      }
    };
  }

  @Override
  public long insert(final UserIngredient ingredients) {
    // Room throws here when called on the main thread, unless the database allows main-thread
    // queries. Each write method begins with the same check.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the written row. Under REPLACE, this is the id of the
      // newly written row.
      final long _result = __insertionAdapterOfUserIngredient.insertAndReturnId(ingredients);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The whole iterable goes through one insert() call inside a single transaction block. This
  // uses the aborting adapter, not the replacing one that insert() uses.
  @Override
  public void insertAll(final Iterable<UserIngredient> ingredients) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement, binding and executing it once per element. An
      // empty iterable writes nothing but still commits the empty transaction.
      __insertionAdapterOfUserIngredient_1.insert(ingredients);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row matching the given ingredient's id.
  @Override
  public void update(final UserIngredient ingredients) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed. update discards that count, so an id with no
      // matching row passes silently.
      __updateAdapterOfUserIngredient.handle(ingredients);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Builds SQL with one placeholder per element and binds the values in list order. For [4, 9] the
  // text ends `IN (?,?)`, with 4 at index 1 and 9 at index 2, and the method returns the number of
  // rows deleted. A null element binds NULL, which IN never matches, so it deletes nothing. An
  // empty list yields `IN ()`, which SQLite accepts and matches no row, so the method returns 0.
  @Override
  public int deleteByRemoteIds(final List<Long> remoteIds) {
    __db.assertNotMainThread();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM user_ingredient WHERE remoteId IN (");
    final int _inputSize = remoteIds.size();
    // StringUtil.appendPlaceholders appends _inputSize placeholders. The list size and the bound argument count must stay
    // equal.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // This statement is compiled fresh on every call rather than cached, because the SQL text
    // changes with the list size.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : remoteIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound before the beginTransaction() call, so only execution falls inside the
    // try block.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByRemoteId(final long remoteId) {
    // Reuses the cached statement. release(_stmt) sits in the outer finally so it runs whether or
    // not execution or __db.endTransaction() throws.
    __db.assertNotMainThread();
    // acquire hands out the cached statement, or a new one if the cached one is already in use.
    // Each acquire must be paired with release so the cache can hand it out again.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRemoteId.acquire();
    _stmt.bindLong(1, remoteId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByRemoteId.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // The deleted-row count is dropped, since clear() returns nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Single<List<UserIngredient>> getAllIngredients() {
    // Rows whose keywords are NULL are left out of this result.
    final String _sql = "SELECT * FROM user_ingredient WHERE keywords IS NOT NULL";
    // The 0 is the number of bind arguments, and this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle defers the query until subscription and reruns it for each subscriber. A null
    // result would become an error, but this callable always returns a list, which is empty when
    // no row matches.
    return RxRoom.createSingle(new Callable<List<UserIngredient>>() {
      @Override
      public List<UserIngredient> call() throws Exception {
        // false and null request no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop. A missing column throws
          // instead of reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPositive = CursorUtil.getColumnIndexOrThrow(_cursor, "positive");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          // The list is presized to the row count, so it never grows while filling.
          final List<UserIngredient> _result = new ArrayList<UserIngredient>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserIngredient _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpRemoteId;
            // getLong on a NULL column yields 0, so isNull is checked first to keep an absent
            // remoteId as null rather than 0.
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpPositive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPositive);
            // Any non-zero value reads as true, for example 1 or 2, and only 0 reads as false.
            _tmpPositive = _tmp != 0;
            final String _tmpKeywords;
            if (_cursor.isNull(_cursorIndexOfKeywords)) {
              _tmpKeywords = null;
            } else {
              _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
            }
            _item = new UserIngredient(_tmpId,_tmpRemoteId,_tmpName,_tmpPositive,_tmpKeywords);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws, so it is never left open.
          _cursor.close();
        }
      }

      // The query is released when this callable is garbage collected, not after call(). Repeated
      // subscriptions to the same Single can therefore keep using _statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<RemoteIngredient>> getRemoteIngredients() {
    // Only two columns are selected, in a fixed order, so the cursor is read by position: 0 is
    // remoteId and 1 is name.
    final String _sql = "SELECT remoteId, name FROM user_ingredient WHERE remoteId IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<RemoteIngredient>>() {
      @Override
      public List<RemoteIngredient> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<RemoteIngredient> _result = new ArrayList<RemoteIngredient>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RemoteIngredient _item;
            final long _tmpRemoteId;
            // remoteId is read as a primitive long with no null check, because the WHERE clause
            // already excludes NULL remoteId.
            _tmpRemoteId = _cursor.getLong(0);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            _item = new RemoteIngredient(_tmpRemoteId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<UserIngredient>> observeIngredients() {
    // Unlike getAllIngredients, this query includes rows with NULL keywords. Rows with a NULL name
    // sort first, because SQLite orders NULL below any text in ascending order.
    final String _sql = "SELECT * FROM user_ingredient ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each subscription emits one snapshot. Later table changes reach a caller only if it
    // subscribes again.
    return RxRoom.createSingle(new Callable<List<UserIngredient>>() {
      @Override
      public List<UserIngredient> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPositive = CursorUtil.getColumnIndexOrThrow(_cursor, "positive");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final List<UserIngredient> _result = new ArrayList<UserIngredient>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserIngredient _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpPositive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPositive);
            _tmpPositive = _tmp != 0;
            final String _tmpKeywords;
            if (_cursor.isNull(_cursorIndexOfKeywords)) {
              _tmpKeywords = null;
            } else {
              _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
            }
            _item = new UserIngredient(_tmpId,_tmpRemoteId,_tmpName,_tmpPositive,_tmpKeywords);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The list is empty because these columns need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
