/*
 * Backs LoggerDatabase with three tables, log, location and event, plus room_master_table, which
 * holds the schema's identity hash in a single row. createOpenHelper wires a RoomOpenHelper for
 * schema version 1 into the configured SQLite helper factory. Through that helper, Room creates
 * the tables on a new file, drops them on a destructive migration, checks their columns on open
 * and records the open handle. The three DAO getters use this instance as a shared lock.
 * clearAllTables empties every table in one transaction and then compacts the file.
 */
package cloud.priravo.sdk.loggerdatabase;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.PrimaryDao;
import dao.PrimaryDaoImpl;
import dao.SecondaryDao;
import dao.SecondaryDaoImpl;
import dao.TertiaryDao;
import dao.TertiaryDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database for schema version 1: the SDK's log lines, locations and reported events. It hands out
 * one lazily built DAO per type and checks that the opened tables match the expected columns.
 */
@SuppressWarnings("unchecked")
public final class LoggerDatabase_Impl extends LoggerDatabase {
  /**
   * Built on the first getPrimaryDao call; volatile, so a thread reading it outside the lock sees
   * the finished instance once another thread has stored it.
   */
  private volatile PrimaryDao primaryDao;

  private volatile SecondaryDao secondaryDao;

  private volatile TertiaryDao tertiaryDao;

  @Override
  public PrimaryDao getPrimaryDao() {
    // Fast path without locking; only callers that find it still null reach the synchronized
    // block.
    if (primaryDao != null) {
      return primaryDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null build only one
        // PrimaryDaoImpl and both return that one.
        if(primaryDao == null) {
          primaryDao = new PrimaryDaoImpl(this);
        }
        return primaryDao;
      }
    }
  }

  /**
   * Uses the same double-checked pattern as getPrimaryDao, for the location table's DAO.
   */
  @Override
  public SecondaryDao getSecondaryDao() {
    if (secondaryDao != null) {
      return secondaryDao;
    } else {
      synchronized(this) {
        if(secondaryDao == null) {
          secondaryDao = new SecondaryDaoImpl(this);
        }
        return secondaryDao;
      }
    }
  }

  /**
   * Uses the same double-checked pattern again, for the event table's DAO.
   */
  @Override
  public TertiaryDao getTertiaryDao() {
    if (tertiaryDao != null) {
      return tertiaryDao;
    } else {
      synchronized(this) {
        if(tertiaryDao == null) {
          tertiaryDao = new TertiaryDaoImpl(this);
        }
        return tertiaryDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No table here has a shadow table or a view, so both maps are empty and the tracker watches
    // only the three table names passed after them.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "log","location","event");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The 1 is the schema version that the helper compares with the version stored in the file to
    // choose between creating, migrating or just opening.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `level` TEXT NOT NULL, `message` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `name` TEXT NOT NULL, `message` TEXT)");
        // The row with id 42 stores the identity hash. The same hash is passed to RoomOpenHelper
        // below, which reads this row on open to tell whether the file was made for this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b61f4735cfefaec03be906a5132c9758')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `log`");
        db.execSQL("DROP TABLE IF EXISTS `location`");
        db.execSQL("DROP TABLE IF EXISTS `event`");
        // Runs after the three drops, so each registered callback is told of the destructive
        // migration once the tables are already gone.
        final List<RoomDatabase.Callback> callbacks = (List<RoomDatabase.Callback>) LoggerDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<RoomDatabase.Callback> callbacks = (List<RoomDatabase.Callback>) LoggerDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored and the invalidation tracker set up before any callback runs, so
        // queries a callback makes in onOpen already use a tracked, live database.
        LoggerDatabase_Impl.this.mDatabase = db;
        LoggerDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<RoomDatabase.Callback> callbacks = (List<RoomDatabase.Callback>) LoggerDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares each table as read from the file with the columns this schema expects, in the
      // order log, location, event, and stops at the first mismatch. The failure message names
      // that table and prints both the expected and the found layout. Each Column gives name,
      // type, not-null flag and primary-key position, which is 1 for id and 0 otherwise.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsLog = new HashMap<String, TableInfo.Column>(4);
        _columnsLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLog.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsLog.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, 1));
        _columnsLog.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        final TableInfo _infoLog = new TableInfo("log", _columnsLog, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLog = TableInfo.read(db, "log");
        if (! _infoLog.equals(_existingLog)) {
          return new RoomOpenHelper.ValidationResult(false, "log.\n"
                  + " Expected:\n" + _infoLog + "\n"
                  + " Found:\n" + _existingLog);
        }
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(5);
        _columnsLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLocation.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsLocation.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, 1));
        final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLocation = TableInfo.read(db, "location");
        if (! _infoLocation.equals(_existingLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "location.\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(4);
        _columnsEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEvent.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsEvent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        // message is the only nullable column in the schema, matching the bare TEXT in the CREATE
        // TABLE for event and the bindNull branch in TertiaryDaoImpl.
        _columnsEvent.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        final TableInfo _infoEvent = new TableInfo("event", _columnsEvent, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingEvent = TableInfo.read(db, "event");
        if (! _infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "event.\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b61f4735cfefaec03be906a5132c9758", "b61f4735cfefaec03be906a5132c9758");
    // The RoomOpenHelper becomes the callback of the SQLite helper, so it receives the create,
    // upgrade and open events for the file named in the configuration.
    final SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
    final SupportSQLiteOpenHelper helper = configuration.sqliteOpenHelperFactory.create(config);
    return helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist for version 1, so this and the required-spec set are both empty.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converters its implementation needs; all three
    // implementations return an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PrimaryDao.class, PrimaryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SecondaryDao.class, SecondaryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TertiaryDao.class, TertiaryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Rejects a call from the main thread unless the database was set up to allow it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `log`");
      _db.execSQL("DELETE FROM `location`");
      _db.execSQL("DELETE FROM `event`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file.
      // VACUUM then shrinks it, but only when no enclosing transaction is still open, since SQLite
      // does not allow VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
