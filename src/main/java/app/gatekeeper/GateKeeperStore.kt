/*
 * Keeps gatekeeper flags per app id in nested concurrent maps, and each write replaces an app's
 * whole set.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperStore {

    private val gateKeeperMap = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        // This is null when no list was ever set for the app id.
        return gateKeeperMap[appId]?.values?.toList()
    }

    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val gateKeepMap = ConcurrentHashMap<String, GateKeeper>()
        // A later entry with a duplicate name replaces the earlier one.
        gateKeeperList.forEach { gateKeepMap[it.name] = it }
        gateKeeperMap[appId] = gateKeepMap
    }
}
