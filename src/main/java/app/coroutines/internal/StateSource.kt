/*
 * Exposes a root node list and whether its owner is active.
 */
package app.coroutines.internal

internal interface StateSource {

    val rootState: NodeList
    val isActive: Boolean
}
