/*
 * Keeps a set of listeners and forwards each new access token to every registered one.
 */
package app.user

class JwtTokenListeners {

    /**
     * Being a HashSet, adding the same listener twice registers it once, and notification order is
     * unspecified.
     */
    private val listeners = HashSet<OnAccessTokenChangedListener>()

    fun addListener(onAccessTokenChangedListener: OnAccessTokenChangedListener) {
        listeners.add(onAccessTokenChangedListener)
    }

    fun notifyAccessTokenChanged(accessToken: String) {
        listeners.forEach { listener -> listener.onAccessTokenChanged(accessToken) }
    }

    fun removeListener(onAccessTokenChangedListener: OnAccessTokenChangedListener) {
        listeners.remove(onAccessTokenChangedListener)
    }


    fun interface OnAccessTokenChangedListener {
        fun onAccessTokenChanged(accessToken: String)
    }
}
