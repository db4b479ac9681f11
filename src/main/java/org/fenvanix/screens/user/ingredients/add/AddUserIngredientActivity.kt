/*
 * Screen for adding or editing a user ingredient, acting as the view for IngredientEditPresenter.
 * A dependency component is built from the intent's optional ingredient extra and injects the
 * presenter and WorkManager. The presenter's state is saved to, and restored from, the
 * instance-state Bundle. User input from the text fields, the influence buttons and keyboard
 * visibility is forwarded to the presenter. The presenter drives the UI back through the view
 * methods. close enqueues a user-properties update before finishing.
 */
package org.fenvanix.screens.user.ingredients.add

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.WorkManager
import javax.inject.Inject
import app.databinding.ToolbarScrollBinding
import app.extensions.addAfterTextChangedListener
import app.extensions.getApplicationComponent
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.setTextAndMoveCursorToEnd
import app.extensions.showToast
import gdpr.consent.GdprFlowActivity
import ingredientedit.IngredientEditInitData
import ingredientedit.IngredientEditPresenter
import ingredientedit.IngredientEditView
import app.ui.keyboard.addKeyboardVisibilityChangedListener
import org.fenvanix.user.profile.update.UpdateUserPropertiesWorker
import org.fenvanix.R

class AddUserIngredientActivity : GdprFlowActivity(), IngredientEditView {

  @Inject
  lateinit var presenter: IngredientEditPresenter

  @Inject
  lateinit var workManager: WorkManager

  lateinit var binding: ToolbarScrollBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ToolbarScrollBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Injection must come before any presenter call. It also reads the intent extra to build the
    // init data.
    injectDependencies()
    // State is restored before render, so a recreated screen renders the restored values rather
    // than the initial ones.
    if (savedInstanceState != null) presenter.restoreState(savedInstanceState)
    presenter.render(this)
    setupToolbar()
    // Listeners are attached after render, so text set during render is not reported back as user
    // edits.
    setupInputListeners()
  }

  override fun onDestroy() {
    super.onDestroy()
    // The presenter is reset after the activity's own teardown.
    presenter.reset()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Writes into the same Bundle that onCreate later passes to restoreState.
    presenter.onSaveInstanceState(outState)
  }

  /**
   * The extra is null when start was called without an ingredient, so the init data then carries
   * null.
   */
  private fun buildPresenterArgs() =
      IngredientEditInitData(intent.getParcelableExtra("extra_ingredient"))

  private fun setupToolbar() {
    binding.toolbar.run {
      setOnBackClickListener { onBackPressed() }
      // Both this toolbar action and the header save button shown in add mode call onSaveClicked.
      setActionButton(R.string.save) { presenter.onSaveClicked() }
      showActionButton()
    }
  }

  private fun setupInputListeners() {
    binding.header.run {
      ingredientNameEditText.addAfterTextChangedListener(
          presenter::onNameChanged
      )
      ingredientKeywordsEditText.addAfterTextChangedListener(
          presenter::onIngredientsChanged
      )
      // Only a change to checked is forwarded, so unchecking is ignored. Setting isChecked = true
      // in showInfluenceYes or showInfluenceNo also fires this listener, which calls back into the
      // presenter.
      influenceYesButton.setOnCheckedChangeListener { _, isChecked -> if (isChecked) presenter.onInfluenceYes() }
      influenceNoButton.setOnCheckedChangeListener { _, isChecked -> if (isChecked) presenter.onInfluenceNo() }
    }
    // Keyboard visibility changes are passed to onInfluenceToggled.
    binding.container.addKeyboardVisibilityChangedListener(
        presenter::onInfluenceToggled
    )
  }

  override fun setNameText(name: String) {
    binding.header.ingredientNameEditText.setTextAndMoveCursorToEnd(name)
  }

  override fun setIngredientsText(ingredients: String) {
    binding.header.ingredientKeywordsEditText.setTextAndMoveCursorToEnd(ingredients)
  }

  override fun showEditTitle() {
    // In edit mode the delete button becomes visible and is wired to onRemoveClicked.
    with(binding.header.deleteUserIngredientButton) {
      makeVisible()
      setOnClickListener { presenter.onRemoveClicked() }
    }
  }

  override fun showAddTitle() {
    with(binding.header.saveUserIngredientButton) {
      makeVisible()
      setOnClickListener { presenter.onSaveClicked() }
    }
  }

  override fun setTitleRes(titleRes: Int) {
    binding.toolbar.setTitle(titleRes)
  }

  /**
   * The int is applied as a drawable resource id on the scroll view's background.
   */
  override fun setInfluenceOption(background: Int) {
    binding.scrollView.setBackgroundResource(background)
  }

  override fun showNameError() {
    binding.header.ingredientNameInputLayout.error = getString(R.string.user_ingredient_name_error)
  }

  override fun refreshNameState() {
    // Setting the error to null removes the message under the name field.
    binding.header.ingredientNameInputLayout.error = null
  }

  override fun showIngredientsError() {
    binding.header.ingredientKeywordsInputLayout.error = getString(R.string.user_ingredient_keywords_error)
  }

  override fun refreshIngredients() {
    binding.header.ingredientKeywordsInputLayout.error = null
  }

  override fun showInfluenceYes() {
    binding.header.influenceYesButton.isChecked = true
  }

  override fun showInfluenceNo() {
    binding.header.influenceNoButton.isChecked = true
  }

  override fun showInfluenceError() {
    binding.header.influenceErrorText.makeVisible()
  }

  override fun refreshInfluenceState() {
    // makeInvisible is used here, not a hiding call that removes the view.
    binding.header.influenceErrorText.makeInvisible()
  }

  override fun showSaveError() {
    showToast(R.string.user_ingredient_save_error)
  }

  override fun showRemoveError() {
    showToast(R.string.user_ingredient_remove_error)
  }

  override fun close() {
    // Every close enqueues the user-properties update before the activity finishes.
    UpdateUserPropertiesWorker.enqueue(workManager)
    finish()
  }

  private fun injectDependencies() {
    // The component receives the init data before build, and inject then fills the @Inject fields.
    getApplicationComponent().addUserIngredientComponent()
        .initData(buildPresenterArgs()).build().inject(this)
  }

  companion object {

    /**
     * A null ingredient opens the screen without an ingredient extra, while a non-null one passes
     * it as a Parcelable under "extra_ingredient".
     */
    fun start(context: Context, ingredient: UserIngredientToEdit? = null) {
      val intent = Intent(context, AddUserIngredientActivity::class.java)
          .putExtra("extra_ingredient", ingredient)
      context.startActivity(intent)
    }
  }
}
