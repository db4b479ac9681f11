package app.ingredient;

import B2.j_2;
import B2.k_2;
import B2.s_2;
import B2.v_2;
import B2.w_2;
import B2.z_2;

import D2.a_2;
import D2.b_2;
import D2.d_2;

import android.database.Cursor;

import io.reactivex.t_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO over the `user_ingredient` table. Each write runs between __db.e() and __db.i(),
 * and __db.i() sits in a finally block so it runs even when the statement throws.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserIngredientDaoImpl implements UserIngredientsDao {
  // Every adapter and prepared statement below is bound to this same instance.
  private final s_2 __db;

  private final k_2<UserIngredient> __insertionAdapterOfUserIngredient;

  private final k_2<UserIngredient> __insertionAdapterOfUserIngredient_1;

  private final j_2<UserIngredient> __deletionAdapterOfUserIngredient;

  private final z_2 __preparedStmtOfDeleteByRemoteId;

  private final z_2 __preparedStmtOfClear;

  public UserIngredientDaoImpl(final s_2 __db) {
    this.__db = __db;
    // Used by insert(). On a conflict, INSERT OR REPLACE deletes the clashing row and writes this
    // one.
    this.__insertionAdapterOfUserIngredient = new k_2<UserIngredient>(__db) {
      @Override
      protected String e() {
        // nullif(?, 0) stores an id of 0 as NULL, so an entity built with id 0 is written without
        // an explicit id.
        return "INSERT OR REPLACE INTO `user_ingredient` (`id`,`remoteId`,`name`,`positive`,`keywords`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void i(final F2.k_2 statement, final UserIngredient entity) {
        // Bind indexes 1 to 5 must follow the column order in the SQL above. Null remoteId, name
        // and keywords are bound as SQL NULL through y0.
        statement.U(1, entity.getId());
        if (entity.getRemoteId() == null) {
          statement.y0(2);
        } else {
          statement.U(2, entity.getRemoteId());
        }
        if (entity.getName() == null) {
          statement.y0(3);
        } else {
          statement.w(3, entity.getName());
        }
        // The boolean is stored as 1 or 0. The readers below turn any non-zero value back into
        // true.
        final int _tmp = entity.getPositive() ? 1 : 0;
        statement.U(4, _tmp);
        if (entity.getKeywords() == null) {
          statement.y0(5);
        } else {
          statement.w(5, entity.getKeywords());
        }
      }
    };
    // Used by insertAll(). It binds the same way as the adapter above, but INSERT OR ABORT makes a
    // conflicting row fail the statement instead of replacing it.
    this.__insertionAdapterOfUserIngredient_1 = new k_2<UserIngredient>(__db) {
      @Override
      protected String e() {
        return "INSERT OR ABORT INTO `user_ingredient` (`id`,`remoteId`,`name`,`positive`,`keywords`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void i(final F2.k_2 statement, final UserIngredient entity) {
        statement.U(1, entity.getId());
        if (entity.getRemoteId() == null) {
          statement.y0(2);
        } else {
          statement.U(2, entity.getRemoteId());
        }
        if (entity.getName() == null) {
          statement.y0(3);
        } else {
          statement.w(3, entity.getName());
        }
        final int _tmp = entity.getPositive() ? 1 : 0;
        statement.U(4, _tmp);
        if (entity.getKeywords() == null) {
          statement.y0(5);
        } else {
          statement.w(5, entity.getKeywords());
        }
      }
    };
    // Matches on the primary key only, so the other fields of the entity are ignored.
    this.__deletionAdapterOfUserIngredient = new j_2<UserIngredient>(__db) {
      @Override
      protected String e() {
        return "DELETE FROM `user_ingredient` WHERE `id` = ?";
      }

      @Override
      protected void i(final F2.k_2 statement, final UserIngredient entity) {
        statement.U(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByRemoteId = new z_2(__db) {
      @Override
      public String e() {
        return "DELETE FROM user_ingredient WHERE id IS ?";
      }
    };
    // Deletes every row with no condition.
    this.__preparedStmtOfClear = new z_2(__db) {
      @Override
      public String e() {
        return "DELETE FROM user_ingredient";
      }
    };
  }

  // Returns the value produced by the replacing adapter for this single entity.
  @Override
  public long insert(final UserIngredient ingredients) {
    __db.d();
    __db.e();
    try {
      final long _result = __insertionAdapterOfUserIngredient.l(ingredients);
      __db.E();
      return _result;
    } finally {
      __db.i();
    }
  }

  // The whole iterable goes through one l-free j() call inside a single e()/E()/i() block. This
  // uses the aborting adapter, not the replacing one that insert() uses.
  @Override
  public void insertAll(final Iterable<UserIngredient> ingredients) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfUserIngredient_1.j(ingredients);
      __db.E();
    } finally {
      __db.i();
    }
  }

  // Removes the given ingredient by its id.
  @Override
  public void update(final UserIngredient ingredients) {
    __db.d();
    __db.e();
    try {
      __deletionAdapterOfUserIngredient.j(ingredients);
      __db.E();
    } finally {
      __db.i();
    }
  }

  // The SQL is built for each call with one placeholder per list element, so the statement cannot
  // be cached.
  @Override
  public int deleteByRemoteIds(final List<Long> remoteIds) {
    __db.d();
    final StringBuilder _stringBuilder = d_2.b();
    _stringBuilder.append("DELETE FROM user_ingredient WHERE remoteId IN (");
    final int _inputSize = remoteIds.size();
    // d_2.a appends _inputSize placeholders. The list size and the bound argument count must stay
    // equal.
    d_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final F2.k_2 _stmt = __db.f(_sql);
    // Placeholders start at 1 and are bound in iteration order. A null element is bound as SQL
    // NULL.
    int _argIndex = 1;
    for (Long _item : remoteIds) {
      if (_item == null) {
        _stmt.y0(_argIndex);
      } else {
        _stmt.U(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound before the e() call, so only execution falls inside the
    // try block.
    __db.e();
    try {
      final int _result = _stmt.E();
      __db.E();
      return _result;
    } finally {
      __db.i();
    }
  }

  @Override
  public int deleteByRemoteId(final long remoteId) {
    // Reuses the cached statement. h(_stmt) sits in the outer finally so it runs whether or not
    // execution or __db.i() throws.
    __db.d();
    final F2.k_2 _stmt = __preparedStmtOfDeleteByRemoteId.b();
    _stmt.U(1, remoteId);
    try {
      __db.e();
      try {
        final int _result = _stmt.E();
        __db.E();
        return _result;
      } finally {
        __db.i();
      }
    } finally {
      __preparedStmtOfDeleteByRemoteId.h(_stmt);
    }
  }

  // The same acquire-and-release structure as deleteByRemoteId, with nothing bound.
  @Override
  public void clear() {
    __db.d();
    final F2.k_2 _stmt = __preparedStmtOfClear.b();
    try {
      __db.e();
      try {
        _stmt.E();
        __db.E();
      } finally {
        __db.i();
      }
    } finally {
      __preparedStmtOfClear.h(_stmt);
    }
  }

  // Only rows whose keywords are not NULL are returned, so mapped items never carry null keywords.
  @Override
  public t_2<List<UserIngredient>> getAllIngredients() {
    final String _sql = "SELECT * FROM user_ingredient WHERE keywords IS NOT NULL";
    final v_2 _statement = v_2.d(_sql, 0);
    return w_2.a(new Callable<List<UserIngredient>>() {
      @Override
      public List<UserIngredient> call() throws Exception {
        final Cursor _cursor = b_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.e(_cursor, "id");
          final int _cursorIndexOfRemoteId = a_2.e(_cursor, "remoteId");
          final int _cursorIndexOfName = a_2.e(_cursor, "name");
          final int _cursorIndexOfPositive = a_2.e(_cursor, "positive");
          final int _cursorIndexOfKeywords = a_2.e(_cursor, "keywords");
          // The list is presized to the cursor's row count.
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
          // The cursor is closed even if mapping a row throws.
          _cursor.close();
        }
      }

      // The query statement is released only when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Rows with a NULL remoteId are excluded, which lets column 0 be read as a primitive long.
  @Override
  public t_2<List<RemoteIngredient>> getRemoteIngredients() {
    final String _sql = "SELECT remoteId, name FROM user_ingredient WHERE remoteId IS NOT NULL";
    final v_2 _statement = v_2.d(_sql, 0);
    return w_2.a(new Callable<List<RemoteIngredient>>() {
      @Override
      public List<RemoteIngredient> call() throws Exception {
        final Cursor _cursor = b_2.c(__db, _statement, false, null);
        try {
          final List<RemoteIngredient> _result = new ArrayList<RemoteIngredient>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RemoteIngredient _item;
            final long _tmpRemoteId;
            // Columns are read by position, so indexes 0 and 1 must follow the SELECT list order.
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

  // Returns every row, including those with NULL keywords, ordered by name ascending.
  @Override
  public t_2<List<UserIngredient>> observeIngredients() {
    final String _sql = "SELECT * FROM user_ingredient ORDER BY name ASC";
    final v_2 _statement = v_2.d(_sql, 0);
    return w_2.a(new Callable<List<UserIngredient>>() {
      @Override
      public List<UserIngredient> call() throws Exception {
        final Cursor _cursor = b_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.e(_cursor, "id");
          final int _cursorIndexOfRemoteId = a_2.e(_cursor, "remoteId");
          final int _cursorIndexOfName = a_2.e(_cursor, "name");
          final int _cursorIndexOfPositive = a_2.e(_cursor, "positive");
          final int _cursorIndexOfKeywords = a_2.e(_cursor, "keywords");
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

  // The boolean column is converted inline, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
