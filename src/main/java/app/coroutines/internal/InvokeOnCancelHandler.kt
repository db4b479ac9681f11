/*
 * Cancel handler that passes each cause to a wrapped lambda; toString shows the lambda's class
 * name and this handler's hex address.
 */
package app.coroutines.internal

internal class InvokeOnCancelHandler(
    private val handler: (Throwable?) -> Unit
) : CancelHandler() {
    override fun invoke(cause: Throwable?) {
        handler.invoke(cause)
    }

    override fun toString(): String =
        "InvokeOnCancel[${DebugStrings.classSimpleName(handler)}@${DebugStrings.hexAddress(this)}]"
}
