/*
 * Builds the Room AppDatabase with migrations that cover schema versions 1 to 7 and gets each DAO
 * from the database instance passed in. It also creates a RetentionCutoff from the TimeProvider.
 */
package app.di2

import android.app.Application
import androidx.room.Room
import app.articles.JaltaDorDao
import app.ingredient.UserIngredientsDao
import app.products.ScannedProductDao
import app.rated.LanleTroDao
import app.search.SearchedProductsDao
import org.fenvanix.database.AppDatabase
import time.TimeProvider

class DatabaseModule {

        /**
         * When an older file is opened, Room chains the matching migrations; for example, a
         * version 3 database runs Migration3To4 through Migration6To7 in order. Opening a version
         * that none of these migrations can reach fails. Each call builds a new database object.
         */
        fun provideDatabase(application: Application) =
            Room.databaseBuilder(application, AppDatabase::class.java, "pl.healthyfood.database.db")
                .addMigrations(
                    app.db.migrations.Migration1To2(),
                    app.db.migrations.Migration2To3(),
                    app.db.migrations.Migration3To4(),
                    app.db.migrations.Migration4To5(),
                    app.db.migrations.Migration5To6(),
                    app.db.migrations.Migration6To7()
                )
                .build()

        /**
         * The cutoff depends on the injected TimeProvider and the fixed value 90.
         */
        fun provideRetentionPolicy(timeProvider: TimeProvider): app.search2.RetentionCutoff =
            app.search2.RetentionCutoff(timeProvider, 90)

        /**
         * Each DAO provider only calls an AppDatabase accessor, so a DAO belongs to whichever
         * database instance it is given.
         */
        fun provideFirstDao(database: AppDatabase): LanleTroDao =
            database.productDao()

        fun provideSecondDao(database: AppDatabase): ScannedProductDao =
            database.historyDao()

        fun provideThirdDao(database: AppDatabase): SearchedProductsDao =
            database.alternativeDao()

        fun provideFourthDao(database: AppDatabase): UserIngredientsDao =
            database.categoryDao()

        fun provideFifthDao(database: AppDatabase): JaltaDorDao =
            database.searchDao()

        companion object
}
