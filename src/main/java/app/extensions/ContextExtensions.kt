/*
 * Context helpers for building and starting activity intents, reaching the dependency component,
 * inflating layouts, opening this app's system settings page and converting between px, dp and sp.
 */
package app.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.work.ListenableWorker
import di.ApplicationComponent
import org.fenvanix.application.HealthApplication
import kotlin.math.roundToInt
import kotlin.reflect.KClass

fun Context.canResolve(intent: Intent): Boolean {
    // resolveActivity returns null when no activity matches, so this is false in that case.
    return intent.resolveActivity(packageManager) != null
}

fun Context.createIntent(
        activityClass: KClass<*>,
        clearTop: Boolean,
): Intent {
    val intent = Intent(this, activityClass.java)

    if (clearTop) {
        // With CLEAR_TOP, if the target already runs in the task, the activities above it are
        // finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    return intent
}

val Context.applicationComponent: ApplicationComponent
    get() = (applicationContext as HealthApplication).component

/**
 * Throws ClassCastException unless getApplicationContext() returns a HealthApplication.
 */
val ListenableWorker.applicationComponent: ApplicationComponent
    get() = (applicationContext as HealthApplication).applicationComponent

fun Context.inflate(
    @LayoutRes layoutResId: Int,
    root: ViewGroup?,
    attachToRoot: Boolean = false,
): View {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned view.
    return LayoutInflater.from(this).inflate(layoutResId, root, attachToRoot)
}

fun Context.openAppSettings() {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", packageName, null),
    ).apply {
        // Assigning flags replaces any earlier ones; NEW_TASK lets a non-activity Context start
        // the activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        addCategory(Intent.CATEGORY_DEFAULT)
    }

    startActivity(intent)
}

fun Context.pxToDp(px: Int): Float {
    // Converting with unit PX returns px unchanged, so the result is px / density, e.g. 300 px at
    // density 3.0 gives 100 dp.
    val dp = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PX,
        px.toFloat(),
        resources.displayMetrics,
    ) / resources.displayMetrics.density

    return dp
}

fun Context.spToPx(sp: Float): Int {
    // The sp value is scaled by density and the user's font scale, then rounded, e.g. 14 sp at
    // density 2.0 and font scale 1.0 gives 28 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics).roundToInt()
}

fun Context.startActivity(
        activityClass: KClass<*>,
        clearTop: Boolean = false,
) {
    startActivity(createIntent(activityClass, clearTop))
}
