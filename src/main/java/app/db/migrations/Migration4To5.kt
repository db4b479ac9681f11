/*
 * Rebuilds `searched_product` from scratch for version 5, dropping it first, so every searched
 * product stored before the upgrade is lost.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.userdata.SqlStatements

/**
 * 4->5:
 * Substantial change in `searched_product` table schema
 * Existing data in the table is dropped
 */
class Migration4To5 : Migration(4, 5) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // The drop must run first, because the CREATE below has no IF NOT EXISTS and would fail
        // while the old table still exists.
        database.execSQL(SqlStatements.dropTable("searched_product"))
        // The column list must match the current Room entity exactly, or Room's schema check
        // rejects the migration when the database opens.
        database.execSQL(
            """
                CREATE TABLE `searched_product` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    `code` TEXT NOT NULL, 
                    `name` TEXT NOT NULL,
                    `harmful_level` INTEGER,
                    `positive_for_user` INTEGER,
                    `timestamp_of_search_in_seconds` INTEGER NOT NULL,
                    `composition` TEXT,
                    `category_type` INTEGER NOT NULL,
                    `score_value` INTEGER NOT NULL, 
                    `score_max` INTEGER NOT NULL,
                    `score_label` TEXT NOT NULL,
                    `score_color` INTEGER NOT NULL
                    )
                """
        )
    }
}
