package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

// Keeps gate keepers in memory, keyed by app id. Putting a new list for an app replaces the old one.
class GateKeeperCache {
    private val gateKeepersByApp = ConcurrentHashMap<String, Map<String, GateKeeper>>()

    /**
     * Returns null only for an app never stored, in no fixed order.
     */
    fun getGateKeepers(appId: String): List<GateKeeper>? {
        val gateKeeperMap = gateKeepersByApp[appId]
        return gateKeeperMap?.values?.toList()
    }

    /**
     * Later entries with the same name overwrite earlier ones; an empty list stores an empty map,
     * not null.
     */
    fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val gateKeeperMap = ConcurrentHashMap<String, GateKeeper>()
        for (gateKeeper in gateKeeperList) {
            gateKeeperMap[gateKeeper.name] = gateKeeper
        }
        gateKeepersByApp[appId] = gateKeeperMap
    }
}
