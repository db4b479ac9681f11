/*
 * Installs Compose content as an activity's content view, reusing a ComposeView already at the
 * first child of the content container or else creating one. On both paths the optional parent
 * CompositionContext is applied before the content. Only when a new view is created are the decor
 * view's lifecycle, view-model-store and saved-state owners filled in, and this happens before
 * setContentView attaches the view.
 */
package app.compose

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionContext
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * A single params instance reused for every newly created view, sizing it to wrap its content.
 */
private val wrapContentParams =
    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

public fun ComponentActivity.setComposeContent(
    parent: CompositionContext? = null,
    content: @Composable () -> Unit
) {
    val androidContentView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
    // Only the first child is checked, so any other view there leads to a new ComposeView
    // replacing the content.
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

        // Runs before setContentView so the owners are already on the tree when the view is
        // attached.
        ensureViewTreeOwners()

        setContentView(view, wrapContentParams)
    }
}


/**
 * Each owner is set to this activity only if none is found, so owners already present are kept.
 */
private fun ComponentActivity.ensureViewTreeOwners() {
    val decorView = window.decorView

    if (decorView.findViewTreeLifecycleOwner() == null) {
        decorView.setViewTreeLifecycleOwner(this)
    }

    if (decorView.findViewTreeViewModelStoreOwner() == null) {
        decorView.setViewTreeViewModelStoreOwner(this)
    }

    if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
        decorView.setViewTreeSavedStateRegistryOwner(this)
    }
}
