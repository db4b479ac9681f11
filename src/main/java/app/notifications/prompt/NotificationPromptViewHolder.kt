/*
 * Wraps a shared card binding, giving its views prompt-specific names and switching the card
 * between its enabled and disabled looks.
 */
package app.notifications.prompt

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ButtonCardBinding
import app.extensions.makeGone
import app.extensions.makeVisible
import app.resources2.StringIds
import com.google.android.material.button.MaterialButton

class NotificationPromptViewHolder(binding: ButtonCardBinding) {

    val root: ConstraintLayout = binding.root

    val notificationButton: TextView = binding.detailText
    val closeButton: MaterialButton = binding.button
    val closeIcon: ImageView = binding.imageRight
    private val receivedProductText: TextView = binding.subtitleText

    /**
     * True hides the allow button and shows the enabled text. False shows the button again
     * together with the disabled text.
     */
    fun setNotificationsEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            notificationButton.makeGone()
            receivedProductText.setText(StringIds.notificationsEnabledInfo)
        } else {
            notificationButton.makeVisible()
            receivedProductText.setText(StringIds.notificationsDisabledInfo)
        }
    }
}
