package org.fenvanix.database;

import B2.s_2;
import B2.u_2;

import D2.e_2;

import F2.g_2;
import F2.h_2;

import androidx.room.InvalidationTracker;

import app.articles.VisitedArticleDaoImpl;
import app.articles.JaltaDorDao;
import app.ingredient.UserIngredientDaoImpl;
import app.ingredient.UserIngredientsDao;
import app.products.ScannedProductDao;
import products.ScannedProductDaoImpl;
import app.rated.LanleTroDao;
import rated.RatedProductDaoImpl;
import search.SearchedProductDao;
import search.SearchedProductDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database for schema version 9. It hands out one lazily built DAO per type and checks that the
 * opened tables match the expected columns.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The DAO fields are volatile so the unlocked read in each getter never sees a partly built
   * instance.
   */
  private volatile SearchedProductDao searchedProductDao;

  private volatile UserIngredientsDao userIngredientsDao;

  private volatile LanleTroDao lanleTroDao;

  private volatile ScannedProductDao scannedProductDao;

  private volatile JaltaDorDao jaltaDorDao;

  @Override
  public LanleTroDao getLanleTroDao() {
    // The fast path reads without a lock. Locking happens only while the DAO is still null.
    if (lanleTroDao != null) {
      return lanleTroDao;
    } else {
      synchronized(this) {
        // Check again under the lock, since another thread may have built it while this one
        // waited.
        if(lanleTroDao == null) {
          lanleTroDao = new RatedProductDaoImpl(this);
        }
        return lanleTroDao;
      }
    }
  }

  @Override
  public ScannedProductDao getScannedProductDao() {
    // Same lazy, double-checked pattern as getLanleTroDao.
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

  @Override
  public SearchedProductDao getSearchedProductDao() {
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

  @Override
  public UserIngredientsDao getUserIngredientsDao() {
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

  @Override
  public JaltaDorDao getJaltaDorDao() {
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

  @Override
  protected InvalidationTracker g() {
    // No shadow tables and no views. The table list must name every table created below, or
    // changes to a missing table go unnoticed by the tracker.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "searched_product","user_ingredient","rated_products","scanned_product","visited_articles");
  }

  @Override
  protected h_2 h(B2.g_2 configuration) {
    // The schema version 9 must equal the target of the last migration, Migration8To9.
    final u_2 openHelper = new u_2(configuration, new u_2.b_2(9) {
      @Override
      public void a(g_2 db) {
        // Each CREATE statement must agree with the column map in g(db). A column added here but
        // not there, or the reverse, fails validation.
        db.v("CREATE TABLE IF NOT EXISTS `searched_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `harmful_level` INTEGER, `positive_for_user` INTEGER, `timestamp_of_search_in_seconds` INTEGER NOT NULL, `composition` TEXT, `category_type` INTEGER NOT NULL, `score_value` INTEGER NOT NULL, `score_max` INTEGER NOT NULL, `score_label` TEXT NOT NULL, `score_color` INTEGER NOT NULL, `score_faq_deeplink` TEXT NOT NULL)");
        db.v("CREATE TABLE IF NOT EXISTS `user_ingredient` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER, `name` TEXT NOT NULL, `positive` INTEGER NOT NULL, `keywords` TEXT)");
        db.v("CREATE TABLE IF NOT EXISTS `rated_products` (`ean` TEXT NOT NULL, PRIMARY KEY(`ean`))");
        db.v("CREATE TABLE IF NOT EXISTS `scanned_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ean` TEXT NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `scanning_session` INTEGER NOT NULL, `scanning_timestamp_in_seconds` INTEGER NOT NULL)");
        db.v("CREATE TABLE IF NOT EXISTS `visited_articles` (`uuid` TEXT NOT NULL, `last_edit_date` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same identity string is passed to the helper after the callback. Change both
        // together.
        db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5428313a013420023475235ab43d107e')");
      }

      @Override
      public void b(g_2 db) {
        // Only the five entity tables are dropped. room_master_table is left in place.
        db.v("DROP TABLE IF EXISTS `searched_product`");
        db.v("DROP TABLE IF EXISTS `user_ingredient`");
        db.v("DROP TABLE IF EXISTS `rated_products`");
        db.v("DROP TABLE IF EXISTS `scanned_product`");
        db.v("DROP TABLE IF EXISTS `visited_articles`");
        // h may be null, and then no callback is told about the drop.
        final List<s_2.b_2> callbacks = (List<s_2.b_2>) AppDatabase_Impl.this.h;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(g_2 db) {
        final List<s_2.b_2> callbacks = (List<s_2.b_2>) AppDatabase_Impl.this.h;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(g_2 db) {
        // The handle is stored before w(db) and the callbacks run.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.w(db);
        final List<s_2.b_2> callbacks = (List<s_2.b_2>) AppDatabase_Impl.this.h;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(g_2 db) {
      }

      @Override
      public void f(g_2 db) {
        D2.b_2.b(db);
      }

      @Override
      public u_2.c_2 g(g_2 db) {
        // The capacity of 13 equals the column count. The boolean mirrors NOT NULL in the CREATE
        // statement. The following int is 1 only for the primary key column.
        final HashMap<String, e_2.a_2> _columnsSearchedProduct = new HashMap<String, e_2.a_2>(13);
        _columnsSearchedProduct.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSearchedProduct.put("code", new e_2.a_2("code", "TEXT", true, 0, null, 1));
        _columnsSearchedProduct.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsSearchedProduct.put("harmful_level", new e_2.a_2("harmful_level", "INTEGER", false, 0, null, 1));
        _columnsSearchedProduct.put("positive_for_user", new e_2.a_2("positive_for_user", "INTEGER", false, 0, null, 1));
        _columnsSearchedProduct.put("timestamp_of_search_in_seconds", new e_2.a_2("timestamp_of_search_in_seconds", "INTEGER", true, 0, null, 1));
        _columnsSearchedProduct.put("composition", new e_2.a_2("composition", "TEXT", false, 0, null, 1));
        _columnsSearchedProduct.put("category_type", new e_2.a_2("category_type", "INTEGER", true, 0, null, 1));
        _columnsSearchedProduct.put("score_value", new e_2.a_2("score_value", "INTEGER", true, 0, null, 1));
        _columnsSearchedProduct.put("score_max", new e_2.a_2("score_max", "INTEGER", true, 0, null, 1));
        _columnsSearchedProduct.put("score_label", new e_2.a_2("score_label", "TEXT", true, 0, null, 1));
        _columnsSearchedProduct.put("score_color", new e_2.a_2("score_color", "INTEGER", true, 0, null, 1));
        _columnsSearchedProduct.put("score_faq_deeplink", new e_2.a_2("score_faq_deeplink", "TEXT", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysSearchedProduct = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesSearchedProduct = new HashSet<e_2.e_3>(0);
        final e_2 _infoSearchedProduct = new e_2("searched_product", _columnsSearchedProduct, _foreignKeysSearchedProduct, _indicesSearchedProduct);
        final e_2 _existingSearchedProduct = e_2.a(db, "searched_product");
        // The first table that differs ends the check with an Expected/Found message. Later tables
        // are not compared.
        if (! _infoSearchedProduct.equals(_existingSearchedProduct)) {
          return new u_2.c_2(false, "searched_product(org.fenvanix.database.product.search.SearchedProduct).\n"
                  + " Expected:\n" + _infoSearchedProduct + "\n"
                  + " Found:\n" + _existingSearchedProduct);
        }
        // nullable remoteId and keywords carry false, matching their CREATE columns without NOT
        // NULL.
        final HashMap<String, e_2.a_2> _columnsUserIngredient = new HashMap<String, e_2.a_2>(5);
        _columnsUserIngredient.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUserIngredient.put("remoteId", new e_2.a_2("remoteId", "INTEGER", false, 0, null, 1));
        _columnsUserIngredient.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsUserIngredient.put("positive", new e_2.a_2("positive", "INTEGER", true, 0, null, 1));
        _columnsUserIngredient.put("keywords", new e_2.a_2("keywords", "TEXT", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysUserIngredient = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesUserIngredient = new HashSet<e_2.e_3>(0);
        final e_2 _infoUserIngredient = new e_2("user_ingredient", _columnsUserIngredient, _foreignKeysUserIngredient, _indicesUserIngredient);
        final e_2 _existingUserIngredient = e_2.a(db, "user_ingredient");
        if (! _infoUserIngredient.equals(_existingUserIngredient)) {
          return new u_2.c_2(false, "user_ingredient(org.fenvanix.database.user.ingredients.UserIngredient).\n"
                  + " Expected:\n" + _infoUserIngredient + "\n"
                  + " Found:\n" + _existingUserIngredient);
        }
        final HashMap<String, e_2.a_2> _columnsRatedProducts = new HashMap<String, e_2.a_2>(1);
        // A single-column table whose text ean is also its primary key.
        _columnsRatedProducts.put("ean", new e_2.a_2("ean", "TEXT", true, 1, null, 1));
        final HashSet<e_2.c_2> _foreignKeysRatedProducts = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesRatedProducts = new HashSet<e_2.e_3>(0);
        final e_2 _infoRatedProducts = new e_2("rated_products", _columnsRatedProducts, _foreignKeysRatedProducts, _indicesRatedProducts);
        final e_2 _existingRatedProducts = e_2.a(db, "rated_products");
        if (! _infoRatedProducts.equals(_existingRatedProducts)) {
          return new u_2.c_2(false, "rated_products(org.fenvanix.database.product.rate.LanleTro).\n"
                  + " Expected:\n" + _infoRatedProducts + "\n"
                  + " Found:\n" + _existingRatedProducts);
        }
        final HashMap<String, e_2.a_2> _columnsScannedProduct = new HashMap<String, e_2.a_2>(6);
        _columnsScannedProduct.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsScannedProduct.put("ean", new e_2.a_2("ean", "TEXT", true, 0, null, 1));
        _columnsScannedProduct.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
        // image_url is nullable, the same as the column Migration7To8 adds with DEFAULT NULL.
        _columnsScannedProduct.put("image_url", new e_2.a_2("image_url", "TEXT", false, 0, null, 1));
        _columnsScannedProduct.put("scanning_session", new e_2.a_2("scanning_session", "INTEGER", true, 0, null, 1));
        _columnsScannedProduct.put("scanning_timestamp_in_seconds", new e_2.a_2("scanning_timestamp_in_seconds", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysScannedProduct = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesScannedProduct = new HashSet<e_2.e_3>(0);
        final e_2 _infoScannedProduct = new e_2("scanned_product", _columnsScannedProduct, _foreignKeysScannedProduct, _indicesScannedProduct);
        final e_2 _existingScannedProduct = e_2.a(db, "scanned_product");
        if (! _infoScannedProduct.equals(_existingScannedProduct)) {
          return new u_2.c_2(false, "scanned_product(org.fenvanix.database.scan.ScannedProduct).\n"
                  + " Expected:\n" + _infoScannedProduct + "\n"
                  + " Found:\n" + _existingScannedProduct);
        }
        final HashMap<String, e_2.a_2> _columnsJaltaDor = new HashMap<String, e_2.a_2>(2);
        // uuid is the primary key, so each article appears once.
        _columnsJaltaDor.put("uuid", new e_2.a_2("uuid", "TEXT", true, 1, null, 1));
        _columnsJaltaDor.put("last_edit_date", new e_2.a_2("last_edit_date", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysJaltaDor = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesJaltaDor = new HashSet<e_2.e_3>(0);
        final e_2 _infoJaltaDor = new e_2("visited_articles", _columnsJaltaDor, _foreignKeysJaltaDor, _indicesJaltaDor);
        final e_2 _existingJaltaDor = e_2.a(db, "visited_articles");
        if (! _infoJaltaDor.equals(_existingJaltaDor)) {
          return new u_2.c_2(false, "visited_articles(org.fenvanix.database.jaltador.JaltaDor).\n"
                  + " Expected:\n" + _infoJaltaDor + "\n"
                  + " Found:\n" + _existingJaltaDor);
        }
        // All five tables matched.
        return new u_2.c_2(true, null);
      }
    }, "5428313a013420023475235ab43d107e", "1fe1324a6b0cfbe097958607a5740804");
    final h_2.b_2 config = h_2.b_2.a(configuration.a).d(configuration.b).c(openHelper).b();
    final h_2 helper = configuration.c.a(config);
    return helper;
  }

  @Override
  public List<C2.b_2> j(
      Map<Class<? extends C2.a_2>, C2.a_2> autoMigrationSpecsMap) {
    List<C2.b_2> _autoMigrations = new ArrayList<C2.b_2>();
    // An upgrade from version 7 needs both steps, 7 to 8 and then 8 to 9.
    _autoMigrations.add(new Migration7To8());
    _autoMigrations.add(new Migration8To9());
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends C2.a_2>> p() {
    // The set is empty. Migration7To8 builds its own EmptyMigrationSpec instead of taking one from
    // the map.
    final HashSet<Class<? extends C2.a_2>> _autoMigrationSpecs = new HashSet<Class<? extends C2.a_2>>();
    return _autoMigrationSpecs;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    // Maps each DAO interface to the converters its implementation requires.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SearchedProductDao.class, SearchedProductDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserIngredientsDao.class, UserIngredientDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LanleTroDao.class, RatedProductDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ScannedProductDao.class, ScannedProductDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(JaltaDorDao.class, VisitedArticleDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
