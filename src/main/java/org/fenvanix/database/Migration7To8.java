package org.fenvanix.database;

import app.db.migrations.EmptyMigrationSpec;

import C2.a_2;
import C2.b_2;

import F2.g_2;

/**
 * Moves the schema from version 7 to version 8.
 */
final class Migration7To8 extends b_2 {
    private final a_2 delegate = new EmptyMigrationSpec();

    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public void a(g_2 database) {
        // The table is dropped without IF EXISTS.
        database.v("DROP TABLE `product_search_history`");
        // The new column is nullable, which is what the version 9 check expects for image_url.
        database.v("ALTER TABLE `scanned_product` ADD COLUMN `image_url` TEXT DEFAULT NULL");
        delegate.a(database);
    }
}
