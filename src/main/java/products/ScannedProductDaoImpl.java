/*
 * Writes, clears and reads scanned products through one RoomDatabase. Inserts and clears run on
 * the calling thread, each in its own transaction, after checking they are off the main thread;
 * getAll instead returns a Single whose query runs on subscription and maps every row to a
 * ScannedProduct. The insertion adapter and the clear statement are built once in the constructor
 * and reused by every call.
 */
package products;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.products.ScannedProduct;
import app.products.ScannedProductDao;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO over the `scanned_product` table. A product's note is kept in the `image_url`
 * column, its session and time in `scanning_session` and `scanning_timestamp_in_seconds`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScannedProductDaoImpl implements ScannedProductDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScannedProduct> __insertionAdapterOfScannedProduct;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ScannedProductDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) lets SQLite assign the id of a product built with id 0.
    this.__insertionAdapterOfScannedProduct = new EntityInsertionAdapter<ScannedProduct>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE: a row that conflicts on a unique key, such as an existing id, is deleted and
        // the new one written, so inserting id 7 twice leaves one row with the later values.
        return "INSERT OR REPLACE INTO `scanned_product` (`id`,`ean`,`name`,`image_url`,`scanning_session`,`scanning_timestamp_in_seconds`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final ScannedProduct entity) {
        // Indexes follow the column list above: 1 id, 2 ean, 3 name, 4 image_url, 5 session, 6
        // timestamp; reordering one side breaks the other.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getEan());
        statement.bindString(3, entity.getName());
        // A null note is bound as SQL NULL, which the read path turns back into null.
        if (entity.getNote() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNote());
        }
        statement.bindLong(5, entity.getSessionId());
        statement.bindLong(6, entity.getTimestamp());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM scanned_product";
      }
    };
  }

  @Override
  public void insert(final ScannedProduct product) {
    __db.assertNotMainThread();
    // endTransaction in the finally block commits only if setTransactionSuccessful ran; if the
    // insert throws, the write is rolled back and the exception propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfScannedProduct.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotMainThread();
    // The shared DELETE statement is released in the outer finally even when the transaction
    // fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public Single<List<ScannedProduct>> getAll() {
    final String _sql = "SELECT * FROM scanned_product";
    // A pooled query with no arguments; it is released when the callable is finalized, not after
    // each run, so a Single subscribed more than once reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ScannedProduct>>() {
      @Override
      public List<ScannedProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name, since SELECT * does not fix the column order; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "scanning_session");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "scanning_timestamp_in_seconds");
          final List<ScannedProduct> _result = new ArrayList<ScannedProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            // Constructor order is id, ean, name, note, session, timestamp; an empty table gives
            // an empty list.
            _result.add(new ScannedProduct(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfEan),
                _cursor.getString(_cursorIndexOfName), _tmpNote, _cursor.getLong(_cursorIndexOfSessionId),
                _cursor.getLong(_cursorIndexOfTimestamp)));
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

  // No type converters are needed: every column maps to a long or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
