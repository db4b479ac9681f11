/*
 * Rebuilds `product_search_history` with four new NOT NULL score columns for version 6, dropping
 * it first so all old history rows are lost.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.userdata.SqlStatements

/**
 * 5->6:
 * Substantial change in `product_search_history` table schema
 * Existing data in the table is dropped
 */
class Migration5To6 : Migration(5, 6) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping the table avoids the need for defaults on the new NOT NULL columns, since there
        // are no rows left to fill.
        database.execSQL(SqlStatements.dropTable("product_search_history"))
        // This CREATE has no IF NOT EXISTS, so it relies on the drop above.
        database.execSQL(
            """
                CREATE TABLE `product_search_history` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    `ean` TEXT NOT NULL, 
                    `name` TEXT NOT NULL,
                    `harmful_level` INTEGER,
                    `timestamp_of_search_in_seconds` INTEGER NOT NULL,
                    `score_value` INTEGER NOT NULL, 
                    `score_max` INTEGER NOT NULL,
                    `score_label` TEXT NOT NULL,
                    `score_color` INTEGER NOT NULL
                    )
                """
        )
    }
}
