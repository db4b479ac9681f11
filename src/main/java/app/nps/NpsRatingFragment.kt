/*
 * Shows the NPS question as a view built in code: a title, a description and a row of score
 * buttons from 0 to 10. A tap hands that button's score to the NpsScoreListener that
 * ListenerProvider finds for this fragment.
 */
package app.nps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.resources2.StringIds
import listeners.ListenerProvider
import nps.NpsDismissListener
import nps.NpsScoreListener
import utils.BaseFragment

/**
 * The NPS question: a score from 0 to 10, handed to the host's NpsScoreListener.
 */
class NpsRatingFragment : BaseFragment(), NpsDismissListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(StringIds.npsTitle) })
            addView(TextView(context).apply { setText(StringIds.npsDescription) })
            // Each of the eleven buttons gets width 0 and weight 1, so the row splits its width
            // equally among them.
            addView(LinearLayout(context).apply {
                (0..10).forEach { score ->
                    addView(Button(context).apply {
                        text = score.toString()
                        setOnClickListener { onScoreClicked(score) }
                    }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                }
            })
        }

    private fun onScoreClicked(score: Int) {
        // The listener is looked up again on every tap rather than kept in a field.
        ListenerProvider.getListenerOrThrow(this, NpsScoreListener::class.java).onScoreChanged(score)
    }

    /**
     * Retrying does nothing on this screen.
     */
    override fun onRetry() = Unit

    companion object {
        fun newInstance() = NpsRatingFragment()
    }
}
