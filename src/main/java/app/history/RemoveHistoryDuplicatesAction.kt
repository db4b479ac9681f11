/*
 * Wraps the one-time history duplicate removal in a Completable that runs on subscription and does
 * nothing once the flag is set.
 */
package app.history

import io.reactivex.Completable

class RemoveHistoryDuplicatesAction(
    private val duplicatesRemovedProperty: DuplicatesRemovedFlag,
    private val historyDuplicatesRemover: HistoryDuplicatesRemover
) {
    fun asCompletable(): Completable = Completable.fromAction {
        if (duplicatesRemovedProperty.isDuplicatesRemoved().not()) {
            historyDuplicatesRemover.removeDuplicates()
            // Set only after removal returns, so a thrown error leaves the flag unset and a later
            // run tries again.
            duplicatesRemovedProperty.markDuplicatesRemoved()
        }
    }
}
