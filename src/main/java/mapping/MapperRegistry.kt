package mapping

/**
 * The registry of the app's mappers, registered with Registries at the application's start.
 */
class MapperRegistry
