/*
 * Receives deep links: it hands the intent's URI path to DeepLinkViewModel and, once a state comes
 * back, either starts the encourage screen in the parsed mode or opens nothing. It finishes itself
 * in both cases, so it leaves no screen of its own behind. The observer is attached before
 * handlePath is called, so the result set during that call has a subscriber.
 */
package org.fenvanix.screens.product.encourage.add

import android.os.Bundle
import gdpr.consent.GdprFlowActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import org.fenvanix.screens.productcategoryselection.ProductModifyMode

class EncourageToAddProductPhotosDeeplinkActivity : GdprFlowActivity() {

    @Inject
    lateinit var viewModel: DeepLinkViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        observeDeepLink()
        // An intent with no data, or a URI with no path, gives a null path, which is ignored.
        viewModel.handlePath(intent.data?.path)
    }

    private fun observeDeepLink() {
        viewModel.result.observe(this) { state ->
            when (state) {
                is DeepLinkState.OpenEncourageScreen -> {
                    val info = state.deepLinkInfo

                    when (info.mode) {
                        // A deep link has no category flag or category type, so fixed values of
                        // false and 0 are passed.
                        ProductModifyMode.IMPROVE -> EncourageToAddProductPhotosActivity.startImprove(
                            context = this,
                            productCode = info.productCode,
                            categoryConfirmed = false,
                            reportCategoryTypeId = 0
                        )

                        // ADD needs only the product code, because startAdd fixes
                        // categoryConfirmed to false itself.
                        ProductModifyMode.ADD -> EncourageToAddProductPhotosActivity.startAdd(
                            context = this,
                            productCode = info.productCode,
                        )
                    }

                    // Finishing right after the start leaves only the encourage screen on the back
                    // stack.
                    finish()
                }

                DeepLinkState.Ignored -> finish()
            }
        }
    }
}
