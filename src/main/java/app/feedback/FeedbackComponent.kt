/*
 * Dependency graph for the feedback screen: the builder takes FeedbackInitData before build(), and
 * the built component injects FeedbackActivity.
 */
package app.feedback

import feedback.FeedbackInitData
import org.fenvanix.screens.rateus.feedback.FeedbackActivity

interface FeedbackComponent {

    interface FeedbackComponentBuilder {

        fun initData(feedbackInitData: FeedbackInitData): FeedbackComponentBuilder

        fun build(): FeedbackComponent
    }

    fun inject(feedbackActivity: FeedbackActivity)
}
