/*
 * Declares a callback that hands an NpsRatingFragment to its receiver.
 */
package app.callbacks

import app.nps.NpsRatingFragment

interface DataCallback {
    fun onData(data: NpsRatingFragment)
}
