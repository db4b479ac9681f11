/*
 * Creates the `rated_products` and `scanned_product` tables for version 3; rows already in other
 * tables are left alone.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 2 -> 3:
 * - added `scanned_product` table
 * - added `rated_products` table
 */
class Migration2To3 : Migration(2, 3) {

    /**
     * The two tables do not reference each other, so the order of the statements does not matter.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes each statement a no-op when the table is already there.
        database.execSQL(
            """
                    CREATE TABLE IF NOT EXISTS `rated_products` (
                        `ean` TEXT NOT NULL, PRIMARY KEY(`ean`)
                    )
                """
        )
        // AUTOINCREMENT makes SQLite never reuse an `id`, even after rows are deleted.
        database.execSQL(
            """
                    CREATE TABLE IF NOT EXISTS `scanned_product` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                        `ean` TEXT NOT NULL, 
                        `name` TEXT NOT NULL, 
                        `scanning_session` INTEGER NOT NULL, 
                        `scanning_timestamp_in_seconds` INTEGER NOT NULL
                    )
                """
        )
    }
}
