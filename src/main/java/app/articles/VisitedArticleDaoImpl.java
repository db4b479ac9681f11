package app.articles;

import B2.k_2;
import B2.s_2;
import B2.v_2;
import B2.z_2;

import D2.a_2;
import D2.b_2;

import android.database.Cursor;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import u9.J_2;
import y9.d_2;

/**
 * Reads and writes the visited_articles table with columns uuid and last_edit_date. insert and
 * findByUuid take a continuation and return Object, while clear runs synchronously on the calling
 * thread.
 */
public final class VisitedArticleDaoImpl implements JaltaDorDao {
    private final s_2 __db;

    private final k_2<VisitedArticle> __insertionAdapterOfVisitedArticle;

    private final z_2 __preparedStmtOfClear;

    public VisitedArticleDaoImpl(final s_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfVisitedArticle = new k_2<VisitedArticle>(__db) {
            @Override
            protected String e() {
                // With INSERT OR REPLACE, a uniqueness conflict replaces the existing row instead
                // of failing the insert. Placeholder 1 is uuid and placeholder 2 is
                // last_edit_date, so any binding below must follow this column order.
                return "INSERT OR REPLACE INTO `visited_articles` (`uuid`,`last_edit_date`) VALUES (?,?)";
            }

            @Override
            protected void i(final F2.k_2 statement,
                    final VisitedArticle entity) {
                // A null uuid takes the y0 branch, so w is only ever called with a non-null value.
                if (entity.getUuid() == null) {
                    statement.y0(1);
                } else {
                    statement.w(1, entity.getUuid());
                }
                // The date is stored as whatever DateConverter.toTimestamp returns, and findByUuid
                // reverses it with toDate. The two conversions must stay paired.
                statement.U(2, __converter.toTimestamp(entity.getLastEditDate()));
            }
        };
        this.__preparedStmtOfClear = new z_2(__db) {
            @Override
            public String e() {
                final StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("DELETE FROM visited_articles");
                return _stringBuilder.toString();
            }
        };
    }

    /**
     * The list is empty because this DAO creates its own DateConverter in a field initializer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Instance field initializers run before the constructor body, so this is already set when the
     * adapter above first binds a row, even though it is declared later.
     */
    private final DateConverter __converter = new DateConverter();

    @Override
    public Object insert(final VisitedArticle visitedArticle, final d_2<? super J_2> continuation) {
        return androidx.room.a_2.c(__db, true, new Callable<J_2>() {
            @Override
            public J_2 call() throws Exception {
                // __db.i() sits in finally, so it runs even when the insert throws. __db.E() is
                // reached only when k completes without an exception.
                __db.e();
                try {
                    __insertionAdapterOfVisitedArticle.k(visitedArticle);
                    __db.E();
                    return J_2.a;
                }
                finally {
                    __db.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByUuid(final String uuid, final d_2<? super VisitedArticle> continuation) {
        // The query has a single placeholder, so the uuid is always bound at index 1.
        final v_2 _statement = v_2.d("SELECT * FROM visited_articles WHERE uuid = ?", 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.y0(_argIndex);
        }
        else {
            _statement.w(_argIndex, uuid);
        }
        return androidx.room.a_2.b(__db, false, b_2.a(), new Callable<VisitedArticle>() {
            @Override
            public VisitedArticle call() throws Exception {
                // The cursor is closed and the statement released in finally. Both happen even if
                // reading a column throws.
                final Cursor _cursor = b_2.c(__db, _statement, false, null);
                try {
                    // Columns are found by name, so the order of columns in SELECT * does not
                    // matter.
                    final int _cursorIndexOfUuid = a_2.e(_cursor, "uuid");
                    final int _cursorIndexOfLastEditDate = a_2.e(_cursor, "last_edit_date");
                    final VisitedArticle visitedArticle;
                    // Only the first matching row is read. If no row matches, the result is null.
                    if (_cursor.moveToFirst()) {
                        String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        }
                        else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        // There is no isNull check here, so a NULL column reaches toDate as 0 from
                        // getLong.
                        final Date _tmpLastEditDate = __converter.toDate(_cursor.getLong(_cursorIndexOfLastEditDate));
                        visitedArticle = new VisitedArticle(_tmpUuid, _tmpLastEditDate);
                    }
                    else {
                        visitedArticle = null;
                    }
                    return visitedArticle;
                }
                finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public void clear() {
        // This call happens before a statement is acquired or any work starts.
        __db.d();
        final F2.k_2 _stmt = __preparedStmtOfClear.b();
        try {
            __db.e();
            try {
                // The DELETE has no WHERE clause, so every row is removed.
                _stmt.E();
                __db.E();
            }
            finally {
                __db.i();
            }
        }
        finally {
            // This is in the outer finally, so the statement is returned to __preparedStmtOfClear
            // even if execution throws.
            __preparedStmtOfClear.h(_stmt);
        }
    }
}
