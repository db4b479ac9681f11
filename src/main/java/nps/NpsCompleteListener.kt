/*
 * Callback with a single onComplete hook. Being a fun interface, it can be given as a lambda.
 */
package nps

fun interface NpsCompleteListener {
    fun onComplete()
}
