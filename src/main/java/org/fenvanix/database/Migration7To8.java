/*
 * Migrates the schema from version 7 to 8. It drops product_search_history, adds a nullable
 * image_url column to scanned_product, and then runs EmptyMigrationSpec's post-migrate hook.
 */
package org.fenvanix.database;

import app.db.migrations.EmptyMigrationSpec;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration7To8 extends Migration {
    private final AutoMigrationSpec delegate = new EmptyMigrationSpec();

    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE `product_search_history`");
        database.execSQL("ALTER TABLE `scanned_product` ADD COLUMN `image_url` TEXT DEFAULT NULL");
        delegate.onPostMigrate(database);
    }
}
