/*
 * Creates the `product_search_history` table, taking the database from version 3 to 4.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 3->4:
 * - added `product_search_history` table
 */
class Migration3To4 : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // `harmful_level` is the only nullable column, so inserts must supply every other column.
        database.execSQL(
            """
                    CREATE TABLE IF NOT EXISTS `product_search_history` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                        `ean` TEXT NOT NULL, 
                        `name` TEXT NOT NULL,
                        `harmful_level` INTEGER, 
                        `timestamp_of_search_in_seconds` INTEGER NOT NULL
                    )
                """
        )
    }
}
