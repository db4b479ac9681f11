/*
 * Returns a new FetchTrace on each call, so each fetch keeps its own start time.
 */
package fetchtrace

class FetchTraceCreator {

    fun create(): FetchTrace = FetchTrace()
}
