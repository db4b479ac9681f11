package registry

import mapping.MapperRegistry

/**
 * The registries that the application registers at its start, kept for the life of the process.
 */
object Registries {

    private val registries = mutableListOf<MapperRegistry>()

    fun register(registry: MapperRegistry) {
        registries.add(registry)
    }
}
