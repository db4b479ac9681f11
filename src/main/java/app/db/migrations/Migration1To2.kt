/*
 * Adds two nullable columns to the existing `searched_product` table, one TEXT and one INTEGER, so
 * the database moves from version 1 to 2 with its rows kept.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.userdata.SqlStatements
import app.userdata.SqlStatements.ColumnType

/**
 * 1->2:
 * - added columns to the `searched_product` table
 */
class Migration1To2 : Migration(1, 2) {

    /**
     * The table and column names live here so both statements use the same spelling.
     */
    companion object {
        const val table_searchedProduct = "searched_product"

        const val column_composition = "composition"
        const val column_categoryType = "category_type"
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        // Room runs both statements inside its migration transaction, so either both columns
        // appear or neither does.
        database.execSQL(
            SqlStatements.addColumn(
                table_searchedProduct,
                column_composition,
                ColumnType.TEXT
            )
        )
        database.execSQL(
            SqlStatements.addColumn(
                table_searchedProduct,
                column_categoryType,
                ColumnType.INTEGER
            )
        )
    }
}
