/*
 * ViewGroup helpers that obtain a LayoutInflater from the group's context and inflate a layout
 * with the group as root.
 */
package app.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

val ViewGroup.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

fun ViewGroup.inflate(@LayoutRes layoutResId: Int, attachToRoot: Boolean = false): View {
    // The group supplies layout params; with attachToRoot true, inflate returns this group instead
    // of the new view.
    return LayoutInflater.from(context).inflate(layoutResId, this, attachToRoot)
}
