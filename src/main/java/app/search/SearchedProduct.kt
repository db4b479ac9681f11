/*
 * Room entity holding one searched product per row: its code, name, rating and score fields, and
 * search time in seconds; id is assigned by Room when left at 0.
 */
package app.search

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SearchedProduct")
data class SearchedProduct(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val code: String,
    val name: String,
    val harmfulLevel: Int?,
    val positiveForUser: Boolean?,
    val timestampOfSearchInSeconds: Long,
    val composition: String?,
    val categoryType: Int,
    val scoreValue: Int,
    val scoreMax: Int,
    val scoreLabel: String,
    val scoreColor: Int,
    val faqDeeplink: String
) {
    companion object
}
