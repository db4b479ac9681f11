/*
 * Gives Context and Fragment a getApplicationComponent() function that returns their
 * applicationComponent property.
 */
package app.extensions

import android.content.Context
import androidx.fragment.app.Fragment
import di.ApplicationComponent

fun Context.getApplicationComponent(): ApplicationComponent = applicationComponent

fun Fragment.getApplicationComponent(): ApplicationComponent = applicationComponent
