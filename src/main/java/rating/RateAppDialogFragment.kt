/*
 * Shows the rate-the-app dialog and acts as the RateView for the injected RatePresenter. The
 * presenter is injected in onCreate and bound through render while the dialog is built. It then
 * receives rating-bar changes and is asked to submit when the positive button is pressed. In
 * return it calls back here to enable that button or to open the store or the feedback screen.
 * onResume refreshes the button state, and onDestroy detaches the presenter.
 */
package rating

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.databinding.RatingScrollBinding
import app.extensions.getApplicationComponent
import javax.inject.Inject
import org.fenvanix.screens.rateus.feedback.FeedbackActivity
import app.resources2.StringIds

class RateAppDialogFragment : AppCompatDialogFragment(), RateView {

    @Inject
    lateinit var presenter: RatePresenter

    private var _binding: RatingScrollBinding? = null
    /**
     * Throws if read outside the span between createContentView and onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    private lateinit var ratingBar: RatingBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before onCreateDialog, which uses presenter.
        injectDependencies()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setView(createContentView())
            .setNegativeButton(StringIds.negativeButtonLabel) { _, _ -> /*No-op*/ }
            .setPositiveButton(StringIds.positiveButtonLabel) { _, _ -> presenter.submit() }
            .apply { presenter.render(this@RateAppDialogFragment) }
            .create()

    private fun injectDependencies() {
        getApplicationComponent().rateAppComponent().inject(this)
    }

    private fun createContentView(): View {
        _binding = RatingScrollBinding.inflate(layoutInflater)
        ratingBar = binding.ratingBar
        // toInt truncates, so a rating of 3.5 becomes 3 and 0.5 becomes 0.
        ratingBar.setOnRatingBarChangeListener { _, rating, _ -> presenter.setRating(rating.toInt()) }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.reset()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun openStore() {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(resources.getString(StringIds.storeUrl))
        })
    }

    override fun openFeedback(rating: Int) {
        FeedbackActivity.start(requireContext(), rating, true)
    }

    /**
     * getButton can return null before the dialog is shown, and the safe call then skips the
     * update. By onResume, DialogFragment has shown the dialog in onStart, so the state is applied
     * then.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        (dialog as AlertDialog)
            .getButton(AlertDialog.BUTTON_POSITIVE)
            ?.apply {
                isEnabled = enabled
            }
    }

    companion object {
        fun newInstance(): RateAppDialogFragment {
            return RateAppDialogFragment()
        }
    }
}
