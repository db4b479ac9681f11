/*
 * Fragment for a score prompt that shows a title, a description and a next button. On attach it
 * gets an NpsScoreListener from ListenerProvider. Once the activity is created it fills the texts,
 * wires the button to onSubmit, and calls onClose on the activity through the imported
 * ToolbarActionManager alias. The view binding exists only between onCreateView and onDestroyView.
 */
package nps3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TextListBinding
import app.resources2.StringIds
import utils.BaseFragment
import nps.NpsDismissListener
import nps.NpsInputListener as ToolbarActionManager
import nps.NpsScoreListener
import listeners.ListenerProvider

class NpsFragment : BaseFragment(), NpsDismissListener {

    companion object Factory {
        /**
         * Creates the fragment with no arguments.
         */
        fun create() = NpsFragment()
    }

    private lateinit var onNextNpsClickListener: NpsScoreListener
    private var binding: TextListBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read before onCreateView or after
     * onDestroyView.
     */
    private val safeBinding: TextListBinding
        get() = requireNotNull(binding)

    private fun bindListener() {
        // Called from onAttach, so the listener is set before views exist or any click is able to
        // reach onNextClicked.
        onNextNpsClickListener = ListenerProvider.getListenerOrThrow(this, NpsScoreListener::class.java)
    }

    private fun setupViews() {
        val binding = safeBinding

        // The second text view acts as the next button; both its label and its click handler are
        // set here.
        binding.thirdText.setText(StringIds.npsTitle)
        binding.lastText.setText(StringIds.npsDescription)
        binding.secondText.setText(StringIds.npsNextButton)
        binding.secondText.setOnClickListener { onNextClicked(it) }
    }

    private fun onNextClicked(view: View) {
        onNextNpsClickListener.onSubmit()
    }

    /**
     * Part of NpsDismissListener; it asks the listener to show the thanks step.
     */
    override fun onRetry() {
        onNextNpsClickListener.showThanks()
    }

    // region - Lifecycle Methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TextListBinding.inflate(inflater, container, false)
        return safeBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no destroyed views; safeBinding then throws until a new
        // view is created.
        binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView, so safeBinding is already set here.
        setupViews()

        // The cast throws ClassCastException if the host activity does not implement the aliased
        // NpsInputListener.
        val activity = activity as ToolbarActionManager
        activity.onClose()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindListener()
    }
    // endregion - Lifecycle Methods
}
