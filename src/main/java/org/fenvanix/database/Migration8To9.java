/*
 * Migrates from version 8 to 9 by creating visited_articles with the same statement that
 * createAllTables uses.
 */
package org.fenvanix.database;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

final class Migration8To9 extends Migration {
    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `visited_articles` (`uuid` TEXT NOT NULL, `last_edit_date` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
    }
}
