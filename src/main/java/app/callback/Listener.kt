/*
 * Single-method callback that hands over the NpsFragment an event came from.
 */
package app.callback

import app.nps.screen.NpsFragment

interface Listener {
    fun onEvent(fragment: NpsFragment)
}
