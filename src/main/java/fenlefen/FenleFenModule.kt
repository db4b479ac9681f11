/*
 * Companion factory builds a FenleFenPresenter, aliasing the imported FenleFenInitData, from the
 * fragment's expandedId.
 */
package fenlefen

import org.fenvanix.screens.nutrients.info.FenleFenFragment
import app.content.FenleFenInitData as FenleFenPresenter

interface FenleFenModule {
    companion object FenleFenPresenterFactory {
        fun createPresenter(fragment: FenleFenFragment): FenleFenPresenter {
            return FenleFenPresenter(fragment.expandedId)
        }
    }
}
