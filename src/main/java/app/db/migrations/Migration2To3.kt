package app.db.migrations

import C2.b_2
import F2.g_2

/**
 * 2 -> 3:
 * - added `scanned_product` table
 * - added `rated_products` table
 */
class Migration2To3 : b_2(2, 3) {

    /**
     * IF NOT EXISTS makes each statement a no-op when its table is already present, instead of
     * failing the step.
     */
    override fun a(database: g_2) {
        // ean is the primary key, so each product can appear only once; a second row with the same
        // ean conflicts.
        database.v(
            """
                    CREATE TABLE IF NOT EXISTS `rated_products` (
                        `ean` TEXT NOT NULL, PRIMARY KEY(`ean`)
                    )
                """
        )
        database.v(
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
