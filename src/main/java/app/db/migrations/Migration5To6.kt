package app.db.migrations

import C2.b_2
import F2.g_2
import app.userdata.SqlStatements

/**
 * 5->6:
 * Substantial change in `product_search_history` table schema
 * Existing data in the table is dropped
 */
class Migration5To6 : b_2(5, 6) {

    /**
     * Rows created under the 3->4 schema are discarded; none are carried over into the new
     * columns.
     */
    override fun a(database: g_2) {
        // The drop must come first because the CREATE below lacks IF NOT EXISTS.
        database.v(SqlStatements.dropTable("product_search_history"))
        database.v(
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
