/*
 * Abstract RoomDatabase that exposes five DAO types through abstract accessors left to a subclass;
 * callers get each DAO by its declared return type, which need not match the accessor's name.
 */
package org.fenvanix.database

import androidx.room.RoomDatabase
import app.articles.JaltaDorDao
import app.products.ScannedProductDao
import app.ingredient.UserIngredientsDao
import app.rated.LanleTroDao
import app.search.SearchedProductsDao

abstract class AppDatabase : RoomDatabase() {
  abstract fun searchDao(): JaltaDorDao

  abstract fun categoryDao(): UserIngredientsDao

  abstract fun alternativeDao(): SearchedProductsDao

  abstract fun productDao(): LanleTroDao

  abstract fun historyDao(): ScannedProductDao

  companion object
}
