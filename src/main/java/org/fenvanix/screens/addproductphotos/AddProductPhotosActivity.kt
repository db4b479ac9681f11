package org.fenvanix.screens.addproductphotos

import android.content.Context
import android.content.Intent
import org.fenvanix.screens.productcategoryselection.PhotoStep
import org.fenvanix.screens.productcategoryselection.ProductModifyMode
import org.fenvanix.screens.productcategoryselection.SendStep
import ui.BaseActivity

/**
 * Hosts the photo wizard: take, crop or accept a photo for each step, then upload them all.
 */
class AddProductPhotosActivity : BaseActivity() {

    companion object {
        private const val INIT_DATA_EXTRA = "addProductPhotosInitData"

        fun newIntent(
            context: Context,
            photoSteps: List<PhotoStep>,
            sendStep: SendStep,
            productCode: String,
            mode: ProductModifyMode,
            categoryTitle: String,
            categoryUuid: String?,
        ): Intent = Intent(context, AddProductPhotosActivity::class.java).putExtra(
            INIT_DATA_EXTRA,
            AddProductPhotosInitData(photoSteps, sendStep, productCode, mode, categoryTitle, categoryUuid)
        )
    }
}
