/*
 * Holds a server ingredient's id and name, read from stored rows.
 */
package app.ingredient

data class RemoteIngredient(
        val remoteId: Long,
        val name: String
)
