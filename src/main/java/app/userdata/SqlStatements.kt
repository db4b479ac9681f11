/*
 * Builds SQL schema-change statements as plain strings from table and column names.
 */
package app.userdata

object SqlStatements {
    enum class ColumnType {
        TEXT,
        INTEGER
    }

    fun addColumn(tableName: String, columnName: String, columnType: ColumnType): String {
        // The enum is interpolated by its name, so ("notes", "title", TEXT) gives ALTER TABLE
        // notes ADD COLUMN title TEXT.
        return "ALTER TABLE $tableName ADD COLUMN $columnName $columnType"
    }

    fun dropTable(tableName: String): String {
        return "DROP TABLE IF EXISTS $tableName"
    }
}
