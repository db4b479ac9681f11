/*
 * A frame layout that shows an error screen for one of the two StandardError kinds, with a retry
 * button whose action the caller supplies. showThrowable and showError both end in applyError.
 * applyError picks the title, image, text colour and description from the error kind and the
 * darken flag. It then passes them to bindContent, which sets them on the inflated views.
 */
package org.fenvanix.screens.error

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import databinding.StandardErrorBinding
import app.extensions.isConnectionProblem
import org.fenvanix.screens.error.StandardError.CONNECTION
import org.fenvanix.screens.error.StandardError.SERVER
import app.resources.ColorIds
import app.resources2.DrawableIds
import app.resources.LayoutIds
import app.resources2.StringIds

class StandardErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: StandardErrorBinding

    init {
        // Inflating with this as the root attaches the layout's views as children, so bind(this)
        // can find them.
        View.inflate(context, LayoutIds.view_standard_error, this)
        binding = StandardErrorBinding.bind(this)
    }

    /**
     * Any throwable that isConnectionProblem does not recognise is shown as SERVER.
     */
    fun showThrowable(throwable: Throwable, shouldDarkenBackground: Boolean = false) {
        val standardError = if (throwable.isConnectionProblem()) {
            CONNECTION
        } else {
            SERVER
        }
        applyError(standardError, shouldDarkenBackground)
    }

    fun showError(error: StandardError, shouldDarkenBackground: Boolean = false) {
        applyError(error, shouldDarkenBackground)
    }

    fun setOnRetryClickedListener(onClickListener: () -> Unit) {
        // Each call replaces the previous retry listener.
        binding.retryButton.setOnClickListener {
            onClickListener()
        }
    }

    /**
     * For example, a throwable that is not a connection problem, with shouldDarkenBackground true,
     * gives server_error_title, ic_server_error_dark, text_on_dark and server_error_description.
     */
    private fun applyError(standardError: StandardError, shouldDarkenBackground: Boolean) {
        bindContent(
            titleId = getTitleRes(standardError),
            imageId = getImageRes(standardError, shouldDarkenBackground),
            textColorId = getTextColorRes(shouldDarkenBackground),
            descriptionId = getDescriptionRes(standardError),
        )
    }

    private fun getTitleRes(standardError: StandardError) =
        if (standardError == CONNECTION) StringIds.connection_error_title else StringIds.server_error_title

    /**
     * Text colour depends only on the darken flag, never on the error kind.
     */
    private fun getTextColorRes(shouldDarkenBackground: Boolean) =
        if (shouldDarkenBackground) ColorIds.text_on_dark else ColorIds.text_default

    @DrawableRes
    private fun getImageRes(standardError: StandardError, shouldDarkenBackground: Boolean) =
        when (standardError) {
            CONNECTION -> {
                if (shouldDarkenBackground) DrawableIds.ic_connection_error_dark else DrawableIds.ic_connection_error
            }
            else -> {
                if (shouldDarkenBackground) DrawableIds.ic_server_error_dark else DrawableIds.ic_server_error
            }
        }

    private fun getDescriptionRes(standardError: StandardError) =
        when (standardError) {
            CONNECTION -> StringIds.connection_error_description
            else -> StringIds.server_error_description
        }

    private fun bindContent(
        @StringRes titleId: Int,
        @DrawableRes imageId: Int,
        @ColorRes textColorId: Int,
        @StringRes descriptionId: Int
    ) {
        // The title and description get the same colour, and the image is not tinted.
        binding.titleView.run {
            setText(titleId)
            setTextColor(ContextCompat.getColor(context, textColorId))
        }
        binding.descriptionView.run {
            setText(descriptionId)
            setTextColor(ContextCompat.getColor(context, textColorId))
        }
        binding.imageView.setImageResource(imageId)
    }
}
