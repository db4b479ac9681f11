/*
 * A LinearLayout that inflates its own children and exposes a title, a back callback and one
 * action button. The three child views are looked up once in init and used by every method;
 * several methods are aliases that forward to setActionButton, showActionButton or hideAction.
 */
package org.fenvanix.utils.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import org.fenvanix.R

/**
 * The screens' toolbar: a back button, a title and one action, which stays hidden until shown.
 */
class CustomToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val backButton: Button
    private val titleView: TextView
    private val actionButton: Button

    init {
        // The lookups below only find the children after this inflate has added them to this view.
        View.inflate(context, R.layout.view_custom_toolbar, this)
        backButton = findViewById(R.id.customToolbarBack)
        titleView = findViewById(R.id.customToolbarTitle)
        actionButton = findViewById(R.id.customToolbarAction)
    }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    /**
     * Goes through the title property, so both overloads set the same TextView.
     */
    fun setTitle(title: String) {
        this.title = title
    }

    fun setTitle(@StringRes titleId: Int) {
        titleView.setText(titleId)
    }

    fun setOnBackClickListener(onClick: () -> Unit) {
        backButton.setOnClickListener { onClick() }
    }

    /**
     * Replaces any earlier text and listener; visibility is left as it is, so showActionButton is
     * needed to reveal the button.
     */
    fun setActionButton(@StringRes textId: Int, onClick: () -> Unit) {
        actionButton.setText(textId)
        actionButton.setOnClickListener { onClick() }
    }

    fun setAction(@StringRes textId: Int, onClick: () -> Unit) = setActionButton(textId, onClick)

    fun setActionItem(@StringRes textId: Int, onClick: () -> Unit) = setActionButton(textId, onClick)

    fun showActionButton() {
        actionButton.visibility = View.VISIBLE
    }

    fun showAction() = showActionButton()

    fun show() = showActionButton()

    fun hideAction() {
        // GONE also frees the button's space in the row.
        actionButton.visibility = View.GONE
    }

    fun close() = hideAction()
}
