/*
 * Room database implementation for schema version 9, covering five tables. Each DAO accessor
 * builds its DAO on first use, passes it this database, and keeps it for later calls.
 * createOpenHelper wraps a RoomOpenHelper delegate in the configured SQLite helper factory. That
 * delegate creates the tables on a fresh file, runs hooks around migrations, checks every table's
 * columns against an expected map, and then records the open handle. getAutoMigrations supplies
 * the 7→8 and 8→9 steps, and clearAllTables empties all five tables in one transaction.
 */
package org.fenvanix.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import app.articles.VisitedArticleDaoImpl;
import app.articles.JaltaDorDao;
import app.ingredient.UserIngredientDaoImpl;
import app.ingredient.UserIngredientsDao;
import app.products.ScannedProductDao;
import products.ScannedProductDaoImpl;
import app.rated.LanleTroDao;
import rated.RatedProductDaoImpl;
import app.search.SearchedProductsDao;
import search.SearchedProductDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The five DAO fields follow one rule: each is written once while holding this object's monitor
   * and may be read without it. Marking them volatile means a reader that sees a non-null
   * reference also sees a fully constructed DAO.
   */
  private volatile SearchedProductsDao searchedProductDao;

  private volatile UserIngredientsDao userIngredientsDao;

  private volatile LanleTroDao lanleTroDao;

  private volatile ScannedProductDao scannedProductDao;

  private volatile JaltaDorDao jaltaDorDao;

  /**
   * Returns the LanleTroDao, backed by RatedProductDaoImpl. The first caller builds it under the
   * lock. The second null check inside the lock stops two threads that both saw null from each
   * creating an instance. Later calls return the cached one without locking.
   */
  @Override
  public LanleTroDao productDao() {
    if (lanleTroDao != null) {
      return lanleTroDao;
    } else {
      synchronized(this) {
        if(lanleTroDao == null) {
          lanleTroDao = new RatedProductDaoImpl(this);
        }
        return lanleTroDao;
      }
    }
  }

  @Override
  public ScannedProductDao historyDao() {
    // Same lazy, double-checked pattern as productDao.
    if (scannedProductDao != null) {
      return scannedProductDao;
    } else {
      synchronized(this) {
        if(scannedProductDao == null) {
          scannedProductDao = new ScannedProductDaoImpl(this);
        }
        return scannedProductDao;
      }
    }
  }

  /**
   * Same scheme, backed by SearchedProductDaoImpl. All five accessors lock on this same object, so
   * a first-time build briefly blocks first-time builds of the other DAOs.
   */
  @Override
  public SearchedProductsDao alternativeDao() {
    if (searchedProductDao != null) {
      return searchedProductDao;
    } else {
      synchronized(this) {
        if(searchedProductDao == null) {
          searchedProductDao = new SearchedProductDaoImpl(this);
        }
        return searchedProductDao;
      }
    }
  }

  /**
   * Same scheme, backed by UserIngredientDaoImpl.
   */
  @Override
  public UserIngredientsDao categoryDao() {
    if (userIngredientsDao != null) {
      return userIngredientsDao;
    } else {
      synchronized(this) {
        if(userIngredientsDao == null) {
          userIngredientsDao = new UserIngredientDaoImpl(this);
        }
        return userIngredientsDao;
      }
    }
  }

  /**
   * Same scheme, backed by VisitedArticleDaoImpl.
   */
  @Override
  public JaltaDorDao searchDao() {
    if (jaltaDorDao != null) {
      return jaltaDorDao;
    } else {
      synchronized(this) {
        if(jaltaDorDao == null) {
          jaltaDorDao = new VisitedArticleDaoImpl(this);
        }
        return jaltaDorDao;
      }
    }
  }

  /**
   * Registers the five table names for change tracking, with no shadow tables and no views, as the
   * empty maps show. Observers of a table left out of this list would not be told when it changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "searched_product","user_ingredient","rated_products","scanned_product","visited_articles");
  }

  /**
   * Builds the delegate, wraps it in a RoomOpenHelper, then asks the configuration's factory for
   * the real helper. That helper is named after the database and uses the RoomOpenHelper as its
   * callback, so create, upgrade and open events reach the delegate.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The 9 is the schema version, and it matches the end point of Migration8To9. The first hash
    // passed after the delegate must be the same string that createAllTables writes into
    // room_master_table.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Each CREATE statement must agree with the column map in onValidateSchema(db). A column added here but
        // not there, or the reverse, fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `searched_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `harmful_level` INTEGER, `positive_for_user` INTEGER, `timestamp_of_search_in_seconds` INTEGER NOT NULL, `composition` TEXT, `category_type` INTEGER NOT NULL, `score_value` INTEGER NOT NULL, `score_max` INTEGER NOT NULL, `score_label` TEXT NOT NULL, `score_color` INTEGER NOT NULL, `score_faq_deeplink` TEXT NOT NULL)");
        // The column list here has to stay in step with the user_ingredient map in
        // onValidateSchema, as with the other tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_ingredient` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER, `name` TEXT NOT NULL, `positive` INTEGER NOT NULL, `keywords` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `rated_products` (`ean` TEXT NOT NULL, PRIMARY KEY(`ean`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `scanned_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ean` TEXT NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `scanning_session` INTEGER NOT NULL, `scanning_timestamp_in_seconds` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `visited_articles` (`uuid` TEXT NOT NULL, `last_edit_date` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // room_master_table is created here but not dropped by dropAllTables, so it outlives a
        // destructive rebuild.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running this again
        // overwrites the hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5428313a013420023475235ab43d107e')");
      }

      // Drops only the five entity tables, then tells each callback that data was destroyed.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `searched_product`");
        db.execSQL("DROP TABLE IF EXISTS `user_ingredient`");
        db.execSQL("DROP TABLE IF EXISTS `rated_products`");
        db.execSQL("DROP TABLE IF EXISTS `scanned_product`");
        db.execSQL("DROP TABLE IF EXISTS `visited_articles`");
        // mCallbacks may be null, and then no callback is told about the drop.
        final List<RoomDatabase.Callback> callbacks = (List<RoomDatabase.Callback>) AppDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Passes the new database to each registered callback's onCreate.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<RoomDatabase.Callback> callbacks = (List<RoomDatabase.Callback>) AppDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored before internalInitInvalidationTracker(db) and the callbacks run.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<RoomDatabase.Callback> callbacks = (List<RoomDatabase.Callback>) AppDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Runs before any migration step and removes FTS sync triggers through Room's utility.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      // For each table, builds the expected TableInfo, reads the live one with TableInfo.read, and
      // compares the two. The first mismatch returns a failure holding both descriptions, and
      // tables after it are not checked. Column arguments are name, type, NOT NULL, primary-key
      // position, default and origin. For example, id is ("INTEGER", true, 1), meaning a non-null
      // first key column. harmful_level is ("INTEGER", false, 0), meaning nullable and not part of
      // the key.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 13 matches the thirteen columns of searched_product.
        final HashMap<String, TableInfo.Column> _columnsSearchedProduct = new HashMap<String, TableInfo.Column>(13);
        _columnsSearchedProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSearchedProduct.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
        _columnsSearchedProduct.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSearchedProduct.put("harmful_level", new TableInfo.Column("harmful_level", "INTEGER", false, 0, null, 1));
        _columnsSearchedProduct.put("positive_for_user", new TableInfo.Column("positive_for_user", "INTEGER", false, 0, null, 1));
        _columnsSearchedProduct.put("timestamp_of_search_in_seconds", new TableInfo.Column("timestamp_of_search_in_seconds", "INTEGER", true, 0, null, 1));
        _columnsSearchedProduct.put("composition", new TableInfo.Column("composition", "TEXT", false, 0, null, 1));
        _columnsSearchedProduct.put("category_type", new TableInfo.Column("category_type", "INTEGER", true, 0, null, 1));
        _columnsSearchedProduct.put("score_value", new TableInfo.Column("score_value", "INTEGER", true, 0, null, 1));
        _columnsSearchedProduct.put("score_max", new TableInfo.Column("score_max", "INTEGER", true, 0, null, 1));
        _columnsSearchedProduct.put("score_label", new TableInfo.Column("score_label", "TEXT", true, 0, null, 1));
        _columnsSearchedProduct.put("score_color", new TableInfo.Column("score_color", "INTEGER", true, 0, null, 1));
        _columnsSearchedProduct.put("score_faq_deeplink", new TableInfo.Column("score_faq_deeplink", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchedProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchedProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchedProduct = new TableInfo("searched_product", _columnsSearchedProduct, _foreignKeysSearchedProduct, _indicesSearchedProduct);
        final TableInfo _existingSearchedProduct = TableInfo.read(db, "searched_product");
        if (! _infoSearchedProduct.equals(_existingSearchedProduct)) {
          // The message names the entity class, followed by the expected and found table shapes,
          // so a mismatch can be traced to its source.
          return new RoomOpenHelper.ValidationResult(false, "searched_product(org.fenvanix.database.product.search.SearchedProduct).\n"
                  + " Expected:\n" + _infoSearchedProduct + "\n"
                  + " Found:\n" + _existingSearchedProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsUserIngredient = new HashMap<String, TableInfo.Column>(5);
        _columnsUserIngredient.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserIngredient.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", false, 0, null, 1));
        _columnsUserIngredient.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsUserIngredient.put("positive", new TableInfo.Column("positive", "INTEGER", true, 0, null, 1));
        _columnsUserIngredient.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserIngredient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserIngredient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserIngredient = new TableInfo("user_ingredient", _columnsUserIngredient, _foreignKeysUserIngredient, _indicesUserIngredient);
        final TableInfo _existingUserIngredient = TableInfo.read(db, "user_ingredient");
        if (! _infoUserIngredient.equals(_existingUserIngredient)) {
          return new RoomOpenHelper.ValidationResult(false, "user_ingredient(org.fenvanix.database.user.ingredients.UserIngredient).\n"
                  + " Expected:\n" + _infoUserIngredient + "\n"
                  + " Found:\n" + _existingUserIngredient);
        }
        // rated_products has a single column, ean, which is also its whole primary key (position
        // 1).
        final HashMap<String, TableInfo.Column> _columnsRatedProducts = new HashMap<String, TableInfo.Column>(1);
        _columnsRatedProducts.put("ean", new TableInfo.Column("ean", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRatedProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRatedProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRatedProducts = new TableInfo("rated_products", _columnsRatedProducts, _foreignKeysRatedProducts, _indicesRatedProducts);
        final TableInfo _existingRatedProducts = TableInfo.read(db, "rated_products");
        if (! _infoRatedProducts.equals(_existingRatedProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "rated_products(org.fenvanix.database.product.rate.LanleTro).\n"
                  + " Expected:\n" + _infoRatedProducts + "\n"
                  + " Found:\n" + _existingRatedProducts);
        }
        final HashMap<String, TableInfo.Column> _columnsScannedProduct = new HashMap<String, TableInfo.Column>(6);
        _columnsScannedProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsScannedProduct.put("ean", new TableInfo.Column("ean", "TEXT", true, 0, null, 1));
        _columnsScannedProduct.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsScannedProduct.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        _columnsScannedProduct.put("scanning_session", new TableInfo.Column("scanning_session", "INTEGER", true, 0, null, 1));
        _columnsScannedProduct.put("scanning_timestamp_in_seconds", new TableInfo.Column("scanning_timestamp_in_seconds", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScannedProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScannedProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScannedProduct = new TableInfo("scanned_product", _columnsScannedProduct, _foreignKeysScannedProduct, _indicesScannedProduct);
        final TableInfo _existingScannedProduct = TableInfo.read(db, "scanned_product");
        if (! _infoScannedProduct.equals(_existingScannedProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "scanned_product(org.fenvanix.database.scan.ScannedProduct).\n"
                  + " Expected:\n" + _infoScannedProduct + "\n"
                  + " Found:\n" + _existingScannedProduct);
        }
        // visited_articles must match both createAllTables and the statement in Migration8To9, or
        // a migrated database fails this check.
        final HashMap<String, TableInfo.Column> _columnsJaltaDor = new HashMap<String, TableInfo.Column>(2);
        _columnsJaltaDor.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsJaltaDor.put("last_edit_date", new TableInfo.Column("last_edit_date", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJaltaDor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJaltaDor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJaltaDor = new TableInfo("visited_articles", _columnsJaltaDor, _foreignKeysJaltaDor, _indicesJaltaDor);
        final TableInfo _existingJaltaDor = TableInfo.read(db, "visited_articles");
        if (! _infoJaltaDor.equals(_existingJaltaDor)) {
          return new RoomOpenHelper.ValidationResult(false, "visited_articles(org.fenvanix.database.jaltador.JaltaDor).\n"
                  + " Expected:\n" + _infoJaltaDor + "\n"
                  + " Found:\n" + _existingJaltaDor);
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5428313a013420023475235ab43d107e", "1fe1324a6b0cfbe097958607a5740804");
    // The configuration's context and name carry over, and openHelper is registered as the
    // callback that receives lifecycle events.
    final SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
    final SupportSQLiteOpenHelper helper = configuration.sqliteOpenHelperFactory.create(config);
    return helper;
  }

  /**
   * Returns a new list on each call. A database at version 7 passes through Migration7To8 and then
   * Migration8To9 to reach 9, while one at version 8 needs only the second step.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new Migration7To8());
    _autoMigrations.add(new Migration8To9());
    return _autoMigrations;
  }

  /**
   * No auto-migration spec classes are required, so the returned set is empty.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports as required.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SearchedProductsDao.class, SearchedProductDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserIngredientsDao.class, UserIngredientDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LanleTroDao.class, RatedProductDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ScannedProductDao.class, ScannedProductDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(JaltaDorDao.class, VisitedArticleDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empties the five entity tables in one transaction, then reclaims the file's space.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own transaction calls rather than the raw handle's, so the five
      // deletes either all commit or all roll back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `searched_product`");
      _db.execSQL("DELETE FROM `user_ingredient`");
      _db.execSQL("DELETE FROM `rated_products`");
      _db.execSQL("DELETE FROM `scanned_product`");
      _db.execSQL("DELETE FROM `visited_articles`");
      // Without this mark, endTransaction would roll back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction is closed even when a DELETE throws.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions reach the main file before VACUUM rebuilds
      // it. The returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped when an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
