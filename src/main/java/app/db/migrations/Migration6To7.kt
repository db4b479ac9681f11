package app.db.migrations

import C2.b_2
import F2.g_2

/**
 * 6->7:
 * - added `score_faq_deeplink` column to the `searched_product` table
 */
class Migration6To7 : b_2(6, 7) {

    /**
     * SQLite accepts an added NOT NULL column only with a default, which existing rows receive.
     */
    override fun a(database: g_2) {
        database.v(
            """
               ALTER TABLE searched_product ADD COLUMN score_faq_deeplink TEXT NOT NULL DEFAULT "" 
            """
        )
    }
}
