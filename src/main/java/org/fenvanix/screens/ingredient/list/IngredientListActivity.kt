/*
 * Hosts the ingredient list screen as a passive view that forwards every toolbar, item and footer
 * action to the injected presenter. The presenter calls back through the IngredientListView
 * methods to fill the list, add a footer, show a dialog or navigate. The launch data travels in
 * the intent under "init_data" and is read again each time initData is accessed. The presenter is
 * attached only after the layout is inflated and is detached in onDestroy. showFooter depends on
 * showIngredients having run first, because it reuses the expandable adapter stored there.
 */
package org.fenvanix.screens.ingredient.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import hs.ActivityIngredientListBinding
import i00.inflate
import javax.inject.Inject
import org.fenvanix.api.model.nutrition.NutrientValues
import org.fenvanix.screens.nutrients.details.RaldeDexActivity
import org.fenvanix.screens.product.encourage.add.EncourageToAddProductPhotosActivity
import ov.ProductAddedSuccessfullyDialog
import deeplink.DeepLinkActivityStarter
import ui.BaseActivity
import tj.ExpandableAdapter
import org.fenvanix.R
import app.ingredientlist.IngredientListAdapter
import ut.IngredientListDecoration
import app.ingredientlist.IngredientListPresenter
import app.ingredientlist.IngredientListView

class IngredientListActivity : BaseActivity(), IngredientListView {

    companion object {

        /**
         * Writes under the same "init_data" key that the initData getter reads back.
         */
        fun start(context: Context, initData: IngredientListInitData) {
            val intent = Intent(context, IngredientListActivity::class.java)
            intent.putExtra("init_data", initData)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var deepLinkActivityStarter: DeepLinkActivityStarter

    @Inject
    lateinit var presenter: IngredientListPresenter

    private lateinit var binding: ActivityIngredientListBinding

    private lateinit var adapter: ExpandableAdapter<Any, IngredientListAdapter>

    /**
     * Throws IllegalArgumentException when the intent carries no "init_data", for example when the
     * activity was launched without going through start.
     */
    val initData: IngredientListInitData
        get() = requireNotNull(intent.getParcelableExtra<IngredientListInitData>("init_data"))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter and the deep link starter are set
        // before any lifecycle code can reach them.
        dagger.android.AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        binding = ActivityIngredientListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.run {
            setOnBackClickListener { presenter.onBackClicked() }
            setActionButton(R.string.ingredient_list_title) { presenter.onToolbarActionClicked() }
            showActionButton()
        }

        // Attached last, once the binding and toolbar exist, so any view method the presenter
        // calls from here finds the views ready.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * Inside run, a bare adapter means the RecyclerView's property. The qualified assignment also
     * keeps the wrapper in the activity field that showFooter needs.
     */
    override fun showIngredients(ingredients: List<Any>) {
        val ingredientAdapter = IngredientListAdapter(this, ingredients) { presenter.onIngredientClicked(it) }

        binding.recyclerView.run {
            adapter = ExpandableAdapter(layoutManager, ingredientAdapter).also {
                this@IngredientListActivity.adapter = it
            }
            // The layout must give the RecyclerView a LinearLayoutManager, otherwise this cast
            // throws ClassCastException.
            val layoutManager = layoutManager as LinearLayoutManager
            addItemDecoration(IngredientListDecoration().create(
                this@IngredientListActivity,
                layoutManager,
                ingredientAdapter.manager
            ))
        }
    }

    override fun showFooter() {
        with(binding.recyclerView) {
            val footer = inflate(R.layout.home_homescreen_bottom).apply {
                findViewById<Button>(R.id.button).setOnClickListener { onFooterButtonClick(it) }
            }
            // Uses the lateinit field set in showIngredients, so calling this before that method
            // throws UninitializedPropertyAccessException.
            this@IngredientListActivity.adapter.addFooter(footer)
        }
    }

    override fun openRaldeDex(nutrientValues: NutrientValues) {
        RaldeDexActivity.start(this, nutrientValues)
    }

    override fun showProductAddedDialog() {
        val dialog = ProductAddedSuccessfullyDialog.newInstance()
        dialog.show(supportFragmentManager, "productAddedSuccessfullyDialog")
    }

    override fun openDeepLink(url: String) {
        deepLinkActivityStarter.start(this, url)
    }

    override fun close() {
        // Leaving the screen goes through the normal back-press handling.
        onBackPressed()
    }

    override fun openEncourageToAddProductPhotos(code: String, ingredientNotAddedFromForm: Boolean, errorRes: Int) {
        EncourageToAddProductPhotosActivity.start(this, code, ingredientNotAddedFromForm, errorRes)
    }

    private fun onFooterButtonClick(view: View) {
        presenter.onFooterButtonClicked()
    }
}
