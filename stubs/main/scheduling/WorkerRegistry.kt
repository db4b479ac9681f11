// Part of the stand-in for the embedded location SDK: the job factories of this process, by id.
package scheduling

object WorkerRegistry {
    private val factories = HashMap<String?, DelegateWorkerFactory>()

    fun register(workerId: String, factory: DelegateWorkerFactory) {
        factories[workerId] = factory
    }

    fun factories(): Map<String?, DelegateWorkerFactory> = factories
}
