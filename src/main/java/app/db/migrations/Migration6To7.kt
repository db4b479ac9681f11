/*
 * Adds a `score_faq_deeplink` column to `searched_product` for version 7 while keeping the
 * existing rows.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 6->7:
 * - added `score_faq_deeplink` column to the `searched_product` table
 */
class Migration6To7 : Migration(6, 7) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite only accepts a NOT NULL column added by ALTER TABLE if it has a default, which
        // then fills every existing row.
        database.execSQL(
            """
               ALTER TABLE searched_product ADD COLUMN score_faq_deeplink TEXT NOT NULL DEFAULT "" 
            """
        )
    }
}
