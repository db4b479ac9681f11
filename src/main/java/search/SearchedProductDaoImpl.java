/*
 * Stores searched products in SQLite through Room. One insert adapter and three shared prepared
 * statements are built once in the constructor and reused on each call, while the queries and the
 * id-list delete compile their SQL on each call. Every write runs in its own transaction and
 * refuses the main thread. findByCode instead defers its query to each subscription of the
 * returned Single. read turns one cursor row back into a SearchedProduct, and both queries use it.
 */
package search;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.search.SearchedProduct;
import app.search.SearchedProductsDao;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO over the `searched_product` table of schema 9, whose columns are the entity's
 * fields in snake case (faqDeeplink in `score_faq_deeplink`). Booleans are stored as 1 or 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchedProductDaoImpl implements SearchedProductsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchedProduct> __insertionAdapterOfSearchedProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTimestamp;

  // The holders only supply their SQL here; each compiles it on its first acquire.
  public SearchedProductDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) lets SQLite assign the id of a product built with id 0, so each insert adds a row.
    this.__insertionAdapterOfSearchedProduct = new EntityInsertionAdapter<SearchedProduct>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `searched_product` (`id`,`code`,`name`,`harmful_level`,`positive_for_user`,`timestamp_of_search_in_seconds`,`composition`,`category_type`,`score_value`,`score_max`,`score_label`,`score_color`,`score_faq_deeplink`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SearchedProduct entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getCode());
        statement.bindString(3, entity.getName());
        // Nullable fields bind SQL NULL instead of a value, and read maps NULL back to null.
        if (entity.getHarmfulLevel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getHarmfulLevel());
        }
        if (entity.getPositiveForUser() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPositiveForUser() ? 1 : 0);
        }
        statement.bindLong(6, entity.getTimestampOfSearchInSeconds());
        if (entity.getComposition() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getComposition());
        }
        statement.bindLong(8, entity.getCategoryType());
        statement.bindLong(9, entity.getScoreValue());
        statement.bindLong(10, entity.getScoreMax());
        statement.bindString(11, entity.getScoreLabel());
        statement.bindLong(12, entity.getScoreColor());
        statement.bindString(13, entity.getFaqDeeplink());
      }
    };
    // Strict comparison: with 1000, a row searched at 999 is deleted and one at 1000 stays.
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM searched_product WHERE timestamp_of_search_in_seconds < ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM searched_product";
      }
    };
    // Matches by code, not id, so every row with that code gets the new timestamp.
    this.__preparedStmtOfUpdateTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE searched_product SET timestamp_of_search_in_seconds = ? WHERE code = ?";
      }
    };
  }

  @Override
  public void insert(final SearchedProduct product) {
    // Room throws here on the main thread unless the database was built to allow main-thread
    // queries.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // With a nonzero id, OR REPLACE overwrites a row that conflicts with it instead of failing.
      __insertionAdapterOfSearchedProduct.insert(product);
      // Only a transaction marked successful commits at endTransaction; a throw from insert skips
      // this line, and the insert is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOlderThan(final long timestampInSeconds) {
    __db.assertNotMainThread();
    // acquire hands out the holder's cached statement; execute releases it so the next call can
    // reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
    _stmt.bindLong(1, timestampInSeconds);
    execute(_stmt, __preparedStmtOfDeleteOlderThan);
  }

  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
    // There are no parameters to bind, so the statement goes straight to execute.
    execute(__preparedStmtOfDeleteAll.acquire(), __preparedStmtOfDeleteAll);
  }

  @Override
  public void updateTimestamp(final String productCode, final long timestamp) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimestamp.acquire();
    _stmt.bindLong(1, timestamp);
    _stmt.bindString(2, productCode);
    execute(_stmt, __preparedStmtOfUpdateTimestamp);
  }

  // Runs a prepared statement in a transaction and hands it back to its holder.
  private void execute(final SupportSQLiteStatement _stmt, final SharedSQLiteStatement holder) {
    // The outer finally releases the statement even when beginTransaction or the update throws;
    // otherwise later acquires could not get the cached statement back and would compile new ones.
    try {
      __db.beginTransaction();
      try {
        // The count of changed rows is dropped, so deleting or updating nothing is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      holder.release(_stmt);
    }
  }

  // With no row for the code the Single fails with EmptyResultSetException; with several, the
  // first one is read.
  @Override
  public Single<SearchedProduct> findByCode(final String productCode) {
    final String _sql = "SELECT * FROM searched_product WHERE code = ?";
    // Acquired from Room's shared pool with one argument slot. It is released only in finalize,
    // once the Callable is collected, so the same bound query can run again on each subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, productCode);
    return RxRoom.createSingle(new Callable<SearchedProduct>() {
      @Override
      public SearchedProduct call() throws Exception {
        // Runs on every subscription, not when findByCode is called, and on the thread the
        // subscriber picks.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (!_cursor.moveToFirst()) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return read(_cursor);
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
  public List<SearchedProduct> getAll() {
    // Highest id first; for example, ids 3, 7 and 5 come back as 7, 5, 3.
    final String _sql = "SELECT * FROM searched_product ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count so the list does not grow while it fills.
      final List<SearchedProduct> _result = new ArrayList<SearchedProduct>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext reads row one, and an
      // empty table leaves the list empty.
      while (_cursor.moveToNext()) {
        _result.add(read(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to Room's pool only after the cursor is closed.
      _statement.release();
    }
  }

  // One placeholder per id, so the statement is built for each call.
  @Override
  public void deleteByIds(final List<Long> productIdList) {
    __db.assertNotMainThread();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM searched_product WHERE id in (");
    // For three ids this gives DELETE FROM searched_product WHERE id in (?,?,?), with the ids
    // bound at 1, 2 and 3 in list order.
    StringUtil.appendPlaceholders(_stringBuilder, productIdList.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (Long _item : productIdList) {
      // A null element throws NullPointerException when it is unboxed to long.
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up every column by name for each row; a missing column throws IllegalArgumentException.
  private static SearchedProduct read(final Cursor _cursor) {
    final int _harmfulLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "harmful_level");
    final int _positiveForUser = CursorUtil.getColumnIndexOrThrow(_cursor, "positive_for_user");
    final int _composition = CursorUtil.getColumnIndexOrThrow(_cursor, "composition");
    // Arguments follow SearchedProduct's constructor order. The nullable columns are checked with
    // isNull first, and positive_for_user reads any nonzero int as true, for example 1 or 2.
    return new SearchedProduct(
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "code")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
        _cursor.isNull(_harmfulLevel) ? null : _cursor.getInt(_harmfulLevel),
        _cursor.isNull(_positiveForUser) ? null : _cursor.getInt(_positiveForUser) != 0,
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp_of_search_in_seconds")),
        _cursor.isNull(_composition) ? null : _cursor.getString(_composition),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "category_type")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "score_value")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "score_max")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "score_label")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "score_color")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "score_faq_deeplink")));
  }

  // Empty, because every column maps by hand to primitives and strings, so no type converter is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
