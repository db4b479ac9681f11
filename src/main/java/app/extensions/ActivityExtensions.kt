/*
 * Extension helpers for activities: they reach the application's dependency component, navigate up
 * to the parent declared in the manifest, finish with a back slide animation or a cancelled
 * result, and hand a back press to the activity's dispatcher. Up navigation either rebuilds the
 * parent's task stack or just finishes, depending on where the parent sits.
 */
package app.extensions

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import di.ApplicationComponent
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import org.fenvanix.application.HealthApplication

/**
 * Casts the Application to HealthApplication, so it throws ClassCastException in any process whose
 * Application is another class.
 */
val Activity.applicationComponent: ApplicationComponent
    get() = (application as HealthApplication).component

/**
 * Navigates up to a parent activity or finishes current one
 */
fun AppCompatActivity.navigateUpToParent() {
    // Throws IllegalArgumentException when the manifest gives this activity no parent.
    val upIntent = NavUtils.getParentActivityIntent(this)
        ?: throw IllegalArgumentException("Parent intent not found. Did you add parent to activity in AndroidManifest?")

    when {
        // If the parent belongs to another task, or this activity is the task root, finishing
        // would leave no parent below it, so the parent's back stack is built and started as a new
        // task. Otherwise finish() reveals the parent that is already underneath.
        NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot -> TaskStackBuilder.create(this)
            .addNextIntentWithParentStack(upIntent)
            .startActivities()
        else -> finish()
    }
}

/**
 * Same steps as the AppCompatActivity version; for an AppCompatActivity receiver Kotlin picks that
 * more specific overload.
 */
fun FragmentActivity.navigateUpToParent() {
    val upIntent = NavUtils.getParentActivityIntent(this)
        ?: throw IllegalArgumentException("Parent intent not found. Did you add parent to activity in AndroidManifest?")

    when {
        NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot -> TaskStackBuilder.create(this)
            .addNextIntentWithParentStack(upIntent)
            .startActivities()
        else -> finish()
    }
}

/**
 * Animates a finish as going back: the previous screen slides in from the left.
 */
fun Activity.applyBackTransition() {
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
}

fun Activity.closeActivity() {
    finish()
    // Called right after finish() so the override applies to this closing transition.
    applyBackTransition()
}

fun finishWithNoResult(activity: Activity) {
    // The result is set before finish() so the caller receives RESULT_CANCELED.
    activity.setResult(Activity.RESULT_CANCELED)
    activity.finish()
}

/**
 * Goes back as the system back button does.
 */
fun ComponentActivity.navigateBack() {
    // Runs any enabled back callbacks; with none enabled the activity's default back handling
    // applies.
    onBackPressedDispatcher.onBackPressed()
}
