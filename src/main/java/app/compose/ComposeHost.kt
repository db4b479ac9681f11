package app.compose

import E2.g_2
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.h0_2
import androidx.lifecycle.i0_2
import b.j_2
import runtime.state.r_2

private val wrapContentParams =
    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

public fun j_2.setComposeContent(
    parent: r_2? = null,
    content: @Composable () -> Unit
) {
    val androidContentView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
    // A ComposeView already set as the first child is reused, so a second call replaces the
    // content instead of adding another view.
    val existingComposeView = androidContentView.getChildAt(0) as? ComposeView

    if (existingComposeView != null) {
        with(existingComposeView) {
            setParentCompositionContext(parent)
            setContent(content)
        }
    } else {
        val view = ComposeView(this).apply {
            // Set content and parent **before** setContentView
            setParentCompositionContext(parent)
            setContent(content)
        }

        // Owners must be on the decor view before setContentView attaches the ComposeView.
        ensureViewTreeOwners()

        setContentView(view, wrapContentParams)
    }
}


private fun j_2.ensureViewTreeOwners() {
    val decorView = window.decorView

    // An owner is set only when none exists, so any set earlier is kept.
    if (h0_2.a(decorView) == null) {
        h0_2.b(decorView, this)
    }

    if (i0_2.a(decorView) == null) {
        i0_2.b(decorView, this)
    }

    if (g_2.a(decorView) == null) {
        g_2.b(decorView, this)
    }
}
