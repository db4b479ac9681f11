/*
 * Shows nutrient details as Compose content inside a toolbar layout, backed by an injected
 * presenter. The presenter is injected in onAttach, restored and rendered in onViewCreated, and
 * calls back to showDetails, close and showFenleFen. Navigation does not pop this fragment: it
 * goes through a view model scoped to the host activity.
 */
package org.fenvanix.screens.nutrients.details

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import utils.BaseFragment
import app.databinding.ComposeToolbarBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nutrients.NutrientDetailsScreenView
import raldedex.DetailsItem
import nutrition.details.NutrientDetailsPresenter
import nutrition.details.NutrientDetailsScreen
import org.fenvanix.api.model.nutrition.NutrientValues
import app.ui.typography.ContentSurface
import app.mainfeed.MainFeedViewModel

class RaldeDexFragment : BaseFragment(), NutrientDetailsScreen {

    @Inject lateinit var presenter: NutrientDetailsPresenter

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: ComposeToolbarBinding? = null
    private val viewModel: MainFeedViewModel by activityViewModels()

    /**
     * Read from the fragment arguments on every access; requireArguments throws if no arguments
     * were set.
     */
    val expandedNutrientId: String? get() = requireArguments().getString("expandedNutrientId")
    /**
     * Throws if the "nutrientValues" entry is missing, or if it is not a NutrientValues.
     */
    val nutrientValues: NutrientValues get() = requireNotNull(requireArguments().getParcelable<Parcelable>("nutrientValues")) as NutrientValues

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter is set before any later lifecycle
        // step uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = ComposeToolbarBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        presenter.reset()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().toolbar.setOnBackClickListener { presenter.onBackClick() }
        // State is restored before render so the first render already reflects it.
        savedInstanceState?.let { presenter.restoreState(it) }
        presenter.render(this)
    }

    override fun showDetails(per100Unit: String, raldeDex: List<DetailsItem>, healthyServingText: String?) {
        // Each call replaces the earlier composition with the new details.
        requireBinding().composeView.setContent {
            ContentSurface {
                NutrientDetailsScreenView(per100Unit, raldeDex, healthyServingText, presenter::onNutrientClick)
            }
        }
    }

    override fun close() {
        // Closing is delegated to the shared view model, which shows alerts.
        viewModel.showAlerts()
    }

    override fun showFenleFen(nutrientId: String) {
        viewModel.openFenleFen(nutrientId)
    }

    private fun requireBinding(): ComposeToolbarBinding = requireNotNull(binding)

    companion object
}
