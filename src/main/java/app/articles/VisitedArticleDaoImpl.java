/*
 * Room data access for the visited_articles table, offering an upsert, a single-row lookup by uuid
 * and a delete of every row. insert and findByUuid are suspend-style calls that hand their work to
 * CoroutinesRoom.execute along with the caller's Continuation, while clear blocks on the calling
 * thread. All three go through the RoomDatabase held in __db, and dates cross the database
 * boundary as long timestamps via __converter.
 */
package app.articles;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class VisitedArticleDaoImpl implements JaltaDorDao {
    private final RoomDatabase __db;

    /**
     * Created once per DAO; when a row conflicts with a unique or primary key, INSERT OR REPLACE
     * swaps in the new row instead of failing.
     */
    private final EntityInsertionAdapter<VisitedArticle> __insertionAdapterOfVisitedArticle;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    public VisitedArticleDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVisitedArticle = new EntityInsertionAdapter<VisitedArticle>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `visited_articles` (`uuid`,`last_edit_date`) VALUES (?,?)";
            }

            @Override
            protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
                    final VisitedArticle entity) {
                // A null uuid takes the bindNull branch, so bindString is only ever called with a non-null value.
                if (entity.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUuid());
                }
                // Column 2 gets the date as the converter's long timestamp, the same form
                // findByUuid turns back into a Date.
                statement.bindLong(2, __converter.toTimestamp(entity.getLastEditDate()));
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("DELETE FROM visited_articles");
                return _stringBuilder.toString();
            }
        };
    }

    /**
     * Empty list: this DAO asks for no converters to be supplied and builds its own DateConverter
     * below.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Java runs this initializer before the constructor body, so it is ready whenever bind or
     * findByUuid use it.
     */
    private final DateConverter __converter = new DateConverter();

    @Override
    public Object insert(final VisitedArticle visitedArticle, final Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable in a transaction context; the result comes
        // back through continuation.
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // __db.endTransaction() sits in finally, so it runs even when the insert throws.
                // __db.setTransactionSuccessful() is reached only when insert completes without an exception.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfVisitedArticle.insert(visitedArticle);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByUuid(final String uuid, final Continuation<? super VisitedArticle> continuation) {
        // The query is taken from Room's pool with one argument slot and must be released, which
        // the finally below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM visited_articles WHERE uuid = ?", 1);
        int _argIndex = 1;
        // A null uuid binds NULL, and in SQL the test uuid = NULL matches no row, so such a lookup
        // yields null.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, uuid);
        }
        return androidx.room.CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<VisitedArticle>() {
            @Override
            public VisitedArticle call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Both lookups throw if a column is missing, before any row is read.
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfLastEditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_date");
                    final VisitedArticle visitedArticle;
                    // Only the first row is used; an empty result returns null to the caller.
                    if (_cursor.moveToFirst()) {
                        String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        }
                        else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        final Date _tmpLastEditDate = __converter.toDate(_cursor.getLong(_cursorIndexOfLastEditDate));
                        visitedArticle = new VisitedArticle(_tmpUuid, _tmpLastEditDate);
                    }
                    else {
                        visitedArticle = null;
                    }
                    return visitedArticle;
                }
                finally {
                    // Runs on every path, so the cursor is closed and the pooled query is returned
                    // even if mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public void clear() {
        // clear blocks, so calling it on the main thread throws here before any work starts.
        __db.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
            __db.beginTransaction();
            try {
                // If the delete throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the delete back.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            }
            finally {
                __db.endTransaction();
            }
        }
        finally {
            // The outer finally returns the statement even when the transaction itself throws.
            __preparedStmtOfClear.release(_stmt);
        }
    }
}
