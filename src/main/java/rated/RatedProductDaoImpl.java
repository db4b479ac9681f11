/*
 * Adds, clears and lists rated EANs through one RoomDatabase. addLanleTro and clearRatedProducts
 * run on the calling thread in their own transactions and check they are off the main thread;
 * getRatedEans returns a Single that queries on subscription. Its statements are built once in the
 * constructor.
 */
package rated;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.rated.LanleTroDao;
import app.rated.LanleTroEanRequest;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO over the `rated_products` table: the EANs already offered for rating. The EAN is
 * the primary key, so adding one twice keeps one row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RatedProductDaoImpl implements LanleTroDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LanleTroEanRequest> __insertionAdapterOfLanleTroEanRequest;

  private final SharedSQLiteStatement __preparedStmtOfClearRatedProducts;

  public RatedProductDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanleTroEanRequest = new EntityInsertionAdapter<LanleTroEanRequest>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE turns a repeated EAN into a replacement of the same row instead of a
        // constraint error, so adding the same EAN twice neither throws nor duplicates.
        return "INSERT OR REPLACE INTO `rated_products` (`ean`) VALUES (?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final LanleTroEanRequest entity) {
        // The entity's EAN is bound to the single placeholder.
        statement.bindString(1, entity.getEan());
      }
    };
    this.__preparedStmtOfClearRatedProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM rated_products";
      }
    };
  }

  @Override
  public void addLanleTro(final LanleTroEanRequest lanleTroEanRequest) {
    __db.assertNotMainThread();
    // If the insert throws, endTransaction rolls back, because setTransactionSuccessful was
    // skipped.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLanleTroEanRequest.insert(lanleTroEanRequest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearRatedProducts() {
    __db.assertNotMainThread();
    // The shared statement is released in the outer finally whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRatedProducts.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearRatedProducts.release(_stmt);
    }
  }

  @Override
  public Single<List<String>> getRatedEans() {
    final String _sql = "SELECT ean FROM rated_products";
    // The pooled query has no arguments and is released only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Column 0 is ean, the only column selected; an empty table yields an empty list.
            _result.add(_cursor.getString(0));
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

  // Only strings are read and written, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
