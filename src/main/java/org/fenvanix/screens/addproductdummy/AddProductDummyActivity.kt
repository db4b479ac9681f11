/*
 * Builds a static screen from the toolbar layout. Its title comes from the intent and its texts
 * from fixed string resources, and newIntent starts it with the extras it expects.
 */
package org.fenvanix.screens.addproductdummy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.ToolbarScreenBinding
import org.fenvanix.R
import org.fenvanix.screens.productcategoryselection.ProductModifyMode
import ui.BaseActivity

/**
 * The end of the flow for a category that takes no photos: it names the category and thanks the
 * user. The button returns RESULT_OK to the category selection, which then closes too.
 */
class AddProductDummyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ToolbarScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing category title gives an empty toolbar title rather than a crash.
        binding.toolbar.setTitle(intent.getStringExtra(CATEGORY_TITLE_EXTRA).orEmpty())
        // The toolbar back arrow takes the same path as the system back button.
        binding.toolbar.setOnBackClickListener { onBackPressed() }
        binding.titleText.setText(R.string.addProductDummyTitle)
        binding.subtitleText.setText(R.string.addProductDummyBody)
        binding.actionText.setText(R.string.addProductDummyButton)
        binding.actionText.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        private const val PRODUCT_CODE_EXTRA = "productCode"
        private const val MODE_EXTRA = "productModifyMode"
        private const val CATEGORY_TITLE_EXTRA = "categoryTitle"

        fun newIntent(context: Context, productCode: String, mode: ProductModifyMode, categoryTitle: String): Intent =
            Intent(context, AddProductDummyActivity::class.java)
                .putExtra(PRODUCT_CODE_EXTRA, productCode)
                .putExtra(MODE_EXTRA, mode as android.os.Parcelable)
                .putExtra(CATEGORY_TITLE_EXTRA, categoryTitle)
    }
}
