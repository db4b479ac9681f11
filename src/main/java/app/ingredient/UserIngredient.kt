/*
 * Room table row for an ingredient the user keeps; a row with a null remoteId has no link to a
 * server ingredient.
 */
package app.ingredient

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DBTables.UserIngredients)
data class UserIngredient(
        @PrimaryKey(autoGenerate = true) val id: Long = 0,
        val remoteId: Long? = null,
        val name: String,
        val positive: Boolean,
        val keywords: String? = null
) {
    companion object
}
